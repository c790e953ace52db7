/*
 * Gives typed access to the views of the dialog_rate_step1 layout, whose root is a LinearLayout.
 * inflate builds the tree and hands it to bind, which resolves nine child views by id, including
 * five ImageViews numbered 0 to 4, and returns a binding holding them. If an id is not found, bind
 * stops at that first failure and throws a NullPointerException with the resource name, so no
 * partly filled binding is ever returned.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

public final class DialogRateStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogIconApp;

  @NonNull
  public final LinearLayout dialogRateStep1Cl;

  /**
   * The five ImageViews Iv0 to Iv4 are separate fields with no array or list, so code that handles
   * them as a group has to name each one.
   */
  @NonNull
  public final ImageView dialogRateStep1Iv0;

  @NonNull
  public final ImageView dialogRateStep1Iv1;

  @NonNull
  public final ImageView dialogRateStep1Iv2;

  @NonNull
  public final ImageView dialogRateStep1Iv3;

  @NonNull
  public final ImageView dialogRateStep1Iv4;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  private DialogRateStep1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogIconApp, @NonNull LinearLayout dialogRateStep1Cl,
      @NonNull ImageView dialogRateStep1Iv0, @NonNull ImageView dialogRateStep1Iv1,
      @NonNull ImageView dialogRateStep1Iv2, @NonNull ImageView dialogRateStep1Iv3,
      @NonNull ImageView dialogRateStep1Iv4, @NonNull TextView tvCancel,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.dialogIconApp = dialogIconApp;
    this.dialogRateStep1Cl = dialogRateStep1Cl;
    this.dialogRateStep1Iv0 = dialogRateStep1Iv0;
    this.dialogRateStep1Iv1 = dialogRateStep1Iv1;
    this.dialogRateStep1Iv2 = dialogRateStep1Iv2;
    this.dialogRateStep1Iv3 = dialogRateStep1Iv3;
    this.dialogRateStep1Iv4 = dialogRateStep1Iv4;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; when attachToParent is true the root is added by
    // addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rate_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateStep1Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a check breaks out, the error code below reads
    // the id that failed; with dialog_icon_app present but dialog_rate_step1_cl absent, the
    // message names dialog_rate_step1_cl and the five ImageView lookups after it never run.
    missingId: {
      id = R.id.dialog_icon_app;
      ImageView dialogIconApp = ViewBindings.findChildViewById(rootView, id);
      if (dialogIconApp == null) {
        break missingId;
      }

      id = R.id.dialog_rate_step1_cl;
      LinearLayout dialogRateStep1Cl = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateStep1Cl == null) {
        break missingId;
      }

      id = R.id.dialog_rate_step1_iv0;
      ImageView dialogRateStep1Iv0 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateStep1Iv0 == null) {
        break missingId;
      }

      id = R.id.dialog_rate_step1_iv1;
      ImageView dialogRateStep1Iv1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateStep1Iv1 == null) {
        break missingId;
      }

      id = R.id.dialog_rate_step1_iv2;
      ImageView dialogRateStep1Iv2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateStep1Iv2 == null) {
        break missingId;
      }

      id = R.id.dialog_rate_step1_iv3;
      ImageView dialogRateStep1Iv3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateStep1Iv3 == null) {
        break missingId;
      }

      id = R.id.dialog_rate_step1_iv4;
      ImageView dialogRateStep1Iv4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateStep1Iv4 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout, and getRoot returns that same object
      // typed as LinearLayout.
      return new DialogRateStep1Binding((LinearLayout) rootView, dialogIconApp, dialogRateStep1Cl,
          dialogRateStep1Iv0, dialogRateStep1Iv1, dialogRateStep1Iv2, dialogRateStep1Iv3,
          dialogRateStep1Iv4, tvCancel, tvSubmit);
    }
    // Resources.getResourceName gives the full package:type/entry form of the id, so the message
    // points at the layout's missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
