/*
 * Binds the sub_item_phone_number layout: a RelativeLayoutRatio root with a call ImageView, the
 * number and type_number TextViews and an sms ImageButton. The constructor is private, so
 * instances come only from inflate or bind. bind guarantees all four fields are non-null by
 * throwing before construction if any child is absent.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

import vn.com.fensarel.widget.RelativeLayoutRatio;

public final class SubItemPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayoutRatio rootView;

  @NonNull
  public final ImageView call;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageButton sms;

  @NonNull
  public final TextView typeNumber;

  private SubItemPhoneNumberBinding(@NonNull RelativeLayoutRatio rootView, @NonNull ImageView call,
      @NonNull TextView number, @NonNull ImageButton sms, @NonNull TextView typeNumber) {
    this.rootView = rootView;
    this.call = call;
    this.number = number;
    this.sms = sms;
    this.typeNumber = typeNumber;
  }

  @Override
  @NonNull
  public RelativeLayoutRatio getRoot() {
    return rootView;
  }

  @NonNull
  public static SubItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When asked, the tree is attached by the addView
    // call that follows.
    View root = inflater.inflate(R.layout.sub_item_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubItemPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run call, number, sms, then type_number. On the first null the break leaves id set
      // to that view's id, so a layout missing both sms and number reports number.
      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.sms;
      ImageButton sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.type_number;
      TextView typeNumber = ViewBindings.findChildViewById(rootView, id);
      if (typeNumber == null) {
        break missingId;
      }

      return new SubItemPhoneNumberBinding((RelativeLayoutRatio) rootView, call, number, sms,
          typeNumber);
    }
    // The labelled block and this local String both use the name missingId, which Java allows
    // because labels live apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
