/*
 * Binds R.layout.custom_dialog_bottom to typed references: three RelativeLayout sections, three
 * TextViews, a plain View, and the root, which is also exposed as relativeTouch. inflate builds
 * the tree and passes it to bind. bind finds each required child by id in a fixed order and throws
 * a NullPointerException naming the first one absent; otherwise it builds the object through the
 * private constructor. No state is kept besides the final view references.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

public final class CustomDialogBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeBlur;

  @NonNull
  public final RelativeLayout relativeDelete;

  @NonNull
  public final RelativeLayout relativeTitle;

  /**
   * This is the same object as rootView and getRoot(). bind takes it from the root instead of
   * looking it up, so it is never reported missing.
   */
  @NonNull
  public final RelativeLayout relativeTouch;

  @NonNull
  public final TextView txtCancelDialog;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtYes;

  @NonNull
  public final View view1;

  private CustomDialogBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeBlur, @NonNull RelativeLayout relativeDelete,
      @NonNull RelativeLayout relativeTitle, @NonNull RelativeLayout relativeTouch,
      @NonNull TextView txtCancelDialog, @NonNull TextView txtMessage, @NonNull TextView txtYes,
      @NonNull View view1) {
    this.rootView = rootView;
    this.relativeBlur = relativeBlur;
    this.relativeDelete = relativeDelete;
    this.relativeTitle = relativeTitle;
    this.relativeTouch = relativeTouch;
    this.txtCancelDialog = txtCancelDialog;
    this.txtMessage = txtMessage;
    this.txtYes = txtYes;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params of the root here. Adding to it happens below and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBottomBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run through relative_blur, relative_delete and relative_title, then the TextViews,
    // then view_1. So a layout lacking both txt_yes and view_1 reports txt_yes.
    missingId: {
      id = R.id.relative_blur;
      RelativeLayout relativeBlur = ViewBindings.findChildViewById(rootView, id);
      if (relativeBlur == null) {
        break missingId;
      }

      id = R.id.relative_delete;
      RelativeLayout relativeDelete = ViewBindings.findChildViewById(rootView, id);
      if (relativeDelete == null) {
        break missingId;
      }

      id = R.id.relative_title;
      RelativeLayout relativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the top element is not a RelativeLayout,
      // before the remaining children are checked.
      RelativeLayout relativeTouch = (RelativeLayout) rootView;

      id = R.id.txt_cancel_dialog;
      TextView txtCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelDialog == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_yes;
      TextView txtYes = ViewBindings.findChildViewById(rootView, id);
      if (txtYes == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new CustomDialogBottomBinding((RelativeLayout) rootView, relativeBlur, relativeDelete,
          relativeTitle, relativeTouch, txtCancelDialog, txtMessage, txtYes, view1);
    }
    // id still holds the last lookup attempted, which is the missing one, and getResourceName
    // turns it into a readable package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
