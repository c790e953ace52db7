/*
 * Wraps the activity_new_conversation layout in a holder whose final fields expose its contact
 * list, search field, recipient area, send button and toolbar. inflate builds the view tree,
 * detached by default, and passes the root to bind. bind resolves each child by ID in a fixed
 * order and constructs the binding only when every one is present. The root LinearLayout fills two
 * slots: the private rootView returned by getRoot, and the public llAll field.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

import vn.com.fensarel.widget.RecipientLayout;

public final class ActivityNewConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contacts;

  @NonNull
  public final AppCompatEditText inputSearch;

  /**
   * Same object as the root view; bind takes it from rootView rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RecipientLayout recipientLayout;

  @NonNull
  public final Button sendToPhoneNumber;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNewConversationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contacts, @NonNull AppCompatEditText inputSearch,
      @NonNull LinearLayout llAll, @NonNull RecipientLayout recipientLayout,
      @NonNull Button sendToPhoneNumber, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contacts = contacts;
    this.inputSearch = inputSearch;
    this.llAll = llAll;
    this.recipientLayout = recipientLayout;
    this.sendToPhoneNumber = sendToPhoneNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation itself never adds the view; parent, when given, only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_new_conversation, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewConversationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this order, and the first missing ID ends the sequence. If contacts is
      // found but input_search is not, id still holds R.id.input_search at the break, and the
      // message names that view.
      id = R.id.contacts;
      RecyclerView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.input_search;
      AppCompatEditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is used directly; a root that is not a
      // LinearLayout fails this cast with a ClassCastException.
      LinearLayout llAll = (LinearLayout) rootView;

      id = R.id.recipient_layout;
      RecipientLayout recipientLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipientLayout == null) {
        break missingId;
      }

      id = R.id.send_to_phone_number;
      Button sendToPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (sendToPhoneNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNewConversationBinding((LinearLayout) rootView, contacts, inputSearch,
          llAll, recipientLayout, sendToPhoneNumber, toolbar);
    }
    // getResourceName yields a name of the form package:id/entry, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
