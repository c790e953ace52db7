/*
 * Gives typed access to the views of the custom_dialog_dot layout. inflate builds the view tree
 * from the layout resource and hands it to bind, which looks up each required child by id and
 * either returns a binding holding them or throws, naming the first id it could not find. The root
 * must be a RelativeLayout, and relativeTouch is that same root object, not a separate child.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

public final class CustomDialogDotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so it
   * can never cause the missing-id error.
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

  private CustomDialogDotBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout relativeTouch, @NonNull TextView txtCancelDialog,
      @NonNull TextView txtMessage, @NonNull TextView txtYes, @NonNull View view1) {
    this.rootView = rootView;
    this.llContent = llContent;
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
  public static CustomDialogDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so the root receives layout parameters suited to it, and
    // attaching is left to the next step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogDotBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labeled block leaves id
    // at the first missing view; with both txt_message and txt_yes absent, the error names
    // txt_message because it is checked first.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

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

      return new CustomDialogDotBinding((RelativeLayout) rootView, llContent, relativeTouch,
          txtCancelDialog, txtMessage, txtYes, view1);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
