/*
 * Binds the popup_window_contact_picker layout: a LinearLayout root with cancel and done buttons,
 * a search EditText, a RecipientLayout and a RecyclerView named contacts. Every inflate call
 * finishes through bind, which resolves the five children in a fixed order and stops at the first
 * absent one. Callers reach the widgets through the public final fields and the root through
 * getRoot.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

import vn.com.fensarel.widget.RecipientLayout;

public final class PopupWindowContactPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final RecyclerView contacts;

  @NonNull
  public final ImageButton done;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecipientLayout recipientLayout;

  private PopupWindowContactPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton cancel, @NonNull RecyclerView contacts, @NonNull ImageButton done,
      @NonNull EditText inputSearch, @NonNull RecipientLayout recipientLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contacts = contacts;
    this.done = done;
    this.inputSearch = inputSearch;
    this.recipientLayout = recipientLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowContactPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowContactPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here. The parent, when given, only shapes the layout params,
    // and attaching happens in the next step.
    View root = inflater.inflate(R.layout.popup_window_contact_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowContactPickerBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a lookup fails and control breaks out of the
    // labelled block, it still names the missing view. The label and the String below both use the
    // name missingId without clashing, because Java keeps labels and variables apart.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.contacts;
      RecyclerView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.done;
      ImageButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.recipient_layout;
      RecipientLayout recipientLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipientLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of another type passed to bind
      // throws ClassCastException here, after all five children were found.
      return new PopupWindowContactPickerBinding((LinearLayout) rootView, cancel, contacts, done,
          inputSearch, recipientLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
