/*
 * Binds the activity_permisstion layout. Its RelativeLayout root holds a button, three images, a
 * progress bar and four text views, each exposed as a final field. inflate builds the tree and
 * calls bind. bind looks up the nine children in a fixed sequence and constructs the binding only
 * if all are found; otherwise it throws a NullPointerException naming the first missing ID.
 * getRoot returns the root that bind cast from its argument.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

public final class ActivityPermisstionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btClick;

  @NonNull
  public final ImageView iconPermissionImg;

  @NonNull
  public final ImageView ivModifi2;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView textConfigAccessibility1;

  @NonNull
  public final TextView textConfigAccessibilityDesc2;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * tvPrivacy and tvPrivacy1 come from two distinct IDs, tv_privacy and tv_privacy1, and bind
   * checks each separately.
   */
  @NonNull
  public final TextView tvPrivacy1;

  private ActivityPermisstionBinding(@NonNull RelativeLayout rootView, @NonNull Button btClick,
      @NonNull ImageView iconPermissionImg, @NonNull ImageView ivModifi2,
      @NonNull ImageView ivSplash, @NonNull ProgressBar pbLoading,
      @NonNull TextView textConfigAccessibility1, @NonNull TextView textConfigAccessibilityDesc2,
      @NonNull TextView tvPrivacy, @NonNull TextView tvPrivacy1) {
    this.rootView = rootView;
    this.btClick = btClick;
    this.iconPermissionImg = iconPermissionImg;
    this.ivModifi2 = ivModifi2;
    this.ivSplash = ivSplash;
    this.pbLoading = pbLoading;
    this.textConfigAccessibility1 = textConfigAccessibility1;
    this.textConfigAccessibilityDesc2 = textConfigAccessibilityDesc2;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacy1 = tvPrivacy1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermisstionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermisstionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, when given, only sets layout parameters; attaching is
    // left to the optional step below.
    View root = inflater.inflate(R.layout.activity_permisstion, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermisstionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The checks run in this order. If bt_click and icon_permission_img are found but iv_modifi2
      // is not, id is R.id.iv_modifi2 at the break and the message names that view.
      id = R.id.bt_click;
      Button btClick = ViewBindings.findChildViewById(rootView, id);
      if (btClick == null) {
        break missingId;
      }

      id = R.id.icon_permission_img;
      ImageView iconPermissionImg = ViewBindings.findChildViewById(rootView, id);
      if (iconPermissionImg == null) {
        break missingId;
      }

      id = R.id.iv_modifi2;
      ImageView ivModifi2 = ViewBindings.findChildViewById(rootView, id);
      if (ivModifi2 == null) {
        break missingId;
      }

      id = R.id.ivSplash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The two text_config_accessibility IDs end in different suffixes (1 and desc2); each
      // constant must match the layout, or this lookup returns null and bind throws.
      id = R.id.text_config_accessibility1;
      TextView textConfigAccessibility1 = ViewBindings.findChildViewById(rootView, id);
      if (textConfigAccessibility1 == null) {
        break missingId;
      }

      id = R.id.text_config_accessibility_desc2;
      TextView textConfigAccessibilityDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (textConfigAccessibilityDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy1;
      TextView tvPrivacy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy1 == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout fails here with a
      // ClassCastException even after every child was found.
      return new ActivityPermisstionBinding((RelativeLayout) rootView, btClick, iconPermissionImg,
          ivModifi2, ivSplash, pbLoading, textConfigAccessibility1, textConfigAccessibilityDesc2,
          tvPrivacy, tvPrivacy1);
    }
    // getResourceName gives the ID as package:id/entry, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
