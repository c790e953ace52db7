/*
 * Binds the activity_language layout, exposing an ImageView, two TextViews, a Spinner and a
 * LinearLayout as typed fields. Both inflate methods end in bind, which looks up five child ids in
 * order and throws NullPointerException with the resource name of the first one missing. The
 * RelativeLayout root is exposed twice, through getRoot and through screenRoot.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView languageTextView;

  /**
   * This is a child found by R.id.root, not the binding's root; getRoot() and screenRoot hold the
   * outer RelativeLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout screenRoot;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final TextView tvBack;

  private ActivityLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView languageTextView, @NonNull LinearLayout root,
      @NonNull RelativeLayout screenRoot, @NonNull Spinner spinner1, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.languageTextView = languageTextView;
    this.root = root;
    this.screenRoot = screenRoot;
    this.spinner1 = spinner1;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout's RelativeLayout root that bind
    // casts; with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The lookups run iv_back, languageTextView, root, spinner1, tvBack; the first null one leaves
    // the block with id naming that view for the exception.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.languageTextView;
      TextView languageTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageTextView == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Cast rather than looked up, since the child search does not match the root; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout screenRoot = (RelativeLayout) rootView;

      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((RelativeLayout) rootView, ivBack, languageTextView, root,
          screenRoot, spinner1, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
