/*
 * Binds the popup_sale_up_pro layout, exposing two ImageViews and an inner RelativeLayout found by
 * id, alongside the RelativeLayout root. bind resolves popup_sale_pro_ic_pro,
 * popup_sale_pro_ic_sale and popup_sale_pro_root in that order, and the first absent id ends the
 * lookups with a NullPointerException naming it. Once all three are found, the root is cast and
 * passed with them to the private constructor.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

public final class PopupSaleUpProBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popupSaleProIcPro;

  @NonNull
  public final ImageView popupSaleProIcSale;

  /**
   * Unlike the root fields in the other bindings, this is a looked-up child with id
   * popup_sale_pro_root, and it is a different object from rootView.
   */
  @NonNull
  public final RelativeLayout popupSaleProRoot;

  private PopupSaleUpProBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popupSaleProIcPro, @NonNull ImageView popupSaleProIcSale,
      @NonNull RelativeLayout popupSaleProRoot) {
    this.rootView = rootView;
    this.popupSaleProIcPro = popupSaleProIcPro;
    this.popupSaleProIcSale = popupSaleProIcSale;
    this.popupSaleProRoot = popupSaleProRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSaleUpProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSaleUpProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_sale_up_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSaleUpProBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a failure at popup_sale_pro_ic_sale reports that id even
    // though the first lookup passed.
    missingId: {
      id = R.id.popup_sale_pro_ic_pro;
      ImageView popupSaleProIcPro = ViewBindings.findChildViewById(rootView, id);
      if (popupSaleProIcPro == null) {
        break missingId;
      }

      id = R.id.popup_sale_pro_ic_sale;
      ImageView popupSaleProIcSale = ViewBindings.findChildViewById(rootView, id);
      if (popupSaleProIcSale == null) {
        break missingId;
      }

      id = R.id.popup_sale_pro_root;
      RelativeLayout popupSaleProRoot = ViewBindings.findChildViewById(rootView, id);
      if (popupSaleProRoot == null) {
        break missingId;
      }

      return new PopupSaleUpProBinding((RelativeLayout) rootView, popupSaleProIcPro,
          popupSaleProIcSale, popupSaleProRoot);
    }
    // getResourceName gives the package:type/entry form, so the message names the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
