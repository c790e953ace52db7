/*
 * Gives typed access to the views of the dialog_more_app layout. inflate creates the tree from the
 * layout resource, optionally adds it to a parent, and passes it to bind. bind resolves ten child
 * views by id in a fixed order and stores them with the root in a new binding, or throws a
 * NullPointerException naming the first id it could not resolve. rlAll is the root RelativeLayout
 * itself, so rlAll and getRoot() return one object.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetix.sms.chat.messenger.R;

import vn.talvelor.base.view.TextViewExt;

public final class DialogMoreAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView draweeThumbnail;

  @NonNull
  public final FrameLayout flThumbnail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextViewExt tvDes;

  @NonNull
  public final TextViewExt tvDownload;

  @NonNull
  public final TextViewExt tvInstall;

  @NonNull
  public final TextViewExt tvLabel;

  private DialogMoreAppBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView draweeThumbnail, @NonNull FrameLayout flThumbnail,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull ImageView ivThumbnail,
      @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlContent, @NonNull TextViewExt tvDes,
      @NonNull TextViewExt tvDownload, @NonNull TextViewExt tvInstall,
      @NonNull TextViewExt tvLabel) {
    this.rootView = rootView;
    this.draweeThumbnail = draweeThumbnail;
    this.flThumbnail = flThumbnail;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivThumbnail = ivThumbnail;
    this.rlAll = rlAll;
    this.rlContent = rlContent;
    this.tvDes = tvDes;
    this.tvDownload = tvDownload;
    this.tvInstall = tvInstall;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters and stays
   * detached.
   */
  @NonNull
  public static DialogMoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false to the inflater keeps layout parameters from the
    // parent, but leaves attaching to the addView below, which runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_more_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreAppBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error code with id still
    // holding the identifier that failed; if ivClose and tvLabel are both absent, ivClose is
    // reported because it is checked first.
    missingId: {
      id = R.id.draweeThumbnail;
      // findChildViewById searches beneath rootView and takes its result type from the assignment,
      // so a view with the right id but a different class fails here with ClassCastException
      // rather than the missing-id error.
      SimpleDraweeView draweeThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (draweeThumbnail == null) {
        break missingId;
      }

      id = R.id.flThumbnail;
      FrameLayout flThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (flThumbnail == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root that is not a RelativeLayout fails
      // with ClassCastException before the remaining ids are checked.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextViewExt tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextViewExt tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvInstall;
      TextViewExt tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextViewExt tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new DialogMoreAppBinding((RelativeLayout) rootView, draweeThumbnail, flThumbnail,
          ivClose, ivIcon, ivThumbnail, rlAll, rlContent, tvDes, tvDownload, tvInstall, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
