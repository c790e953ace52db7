/*
 * Binds the layout R.layout.compose_view to typed references for its root LinearLayout and twelve
 * required child views. inflate builds the tree and passes it to bind, and bind can also be called
 * on an existing tree. bind finds each child by id in a fixed order, stops at the first one
 * missing and throws with its resource name. Otherwise it passes every view to the private
 * constructor, which stores them in final fields.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

public final class ComposeViewBinding implements ViewBinding {
  /**
   * This is the only field that refers to the root; every public field holds a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final FrameLayout containerContent;

  @NonNull
  public final ImageView iconScheduleMessage;

  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final ImageButton insert;

  @NonNull
  public final ImageButton insertContact;

  @NonNull
  public final ImageButton insertEmoji;

  @NonNull
  public final RelativeLayout insertLayoutContainer;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageButton schedule;

  @NonNull
  public final TextView simIndex;

  @NonNull
  public final FrameLayout simLayout;

  private ComposeViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull FrameLayout containerContent, @NonNull ImageView iconScheduleMessage,
      @NonNull EditText inputMessage, @NonNull ImageButton insert,
      @NonNull ImageButton insertContact, @NonNull ImageButton insertEmoji,
      @NonNull RelativeLayout insertLayoutContainer, @NonNull ImageView ivSend,
      @NonNull ImageButton schedule, @NonNull TextView simIndex, @NonNull FrameLayout simLayout) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.containerContent = containerContent;
    this.iconScheduleMessage = iconScheduleMessage;
    this.inputMessage = inputMessage;
    this.insert = insert;
    this.insertContact = insertContact;
    this.insertEmoji = insertEmoji;
    this.insertLayoutContainer = insertLayoutContainer;
    this.ivSend = ivSend;
    this.schedule = schedule;
    this.simIndex = simIndex;
    this.simLayout = simLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // the attach, if requested, happens once below.
    View root = inflater.inflate(R.layout.compose_view, parent, false);
    // A true attachToParent with a null parent throws here, so any caller passing true must supply
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // All twelve lookups must succeed in this order before the constructor runs. A miss leaves the
    // block with id still holding the id of that lookup.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.container_content;
      FrameLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.icon_schedule_message;
      ImageView iconScheduleMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconScheduleMessage == null) {
        break missingId;
      }

      id = R.id.input_message;
      EditText inputMessage = ViewBindings.findChildViewById(rootView, id);
      if (inputMessage == null) {
        break missingId;
      }

      id = R.id.insert;
      ImageButton insert = ViewBindings.findChildViewById(rootView, id);
      if (insert == null) {
        break missingId;
      }

      id = R.id.insert_contact;
      ImageButton insertContact = ViewBindings.findChildViewById(rootView, id);
      if (insertContact == null) {
        break missingId;
      }

      id = R.id.insert_emoji;
      ImageButton insertEmoji = ViewBindings.findChildViewById(rootView, id);
      if (insertEmoji == null) {
        break missingId;
      }

      id = R.id.insert_layout_container;
      RelativeLayout insertLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (insertLayoutContainer == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.schedule;
      ImageButton schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.sim_index;
      TextView simIndex = ViewBindings.findChildViewById(rootView, id);
      if (simIndex == null) {
        break missingId;
      }

      id = R.id.sim_layout;
      FrameLayout simLayout = ViewBindings.findChildViewById(rootView, id);
      if (simLayout == null) {
        break missingId;
      }

      // The cast assumes the top element of the layout is a LinearLayout and throws a
      // ClassCastException otherwise, even after every child has been found.
      return new ComposeViewBinding((LinearLayout) rootView, bottomBar, containerContent,
          iconScheduleMessage, inputMessage, insert, insertContact, insertEmoji,
          insertLayoutContainer, ivSend, schedule, simIndex, simLayout);
    }
    // For example, if sim_layout is absent but all earlier views are present, id is
    // R.id.sim_layout and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
