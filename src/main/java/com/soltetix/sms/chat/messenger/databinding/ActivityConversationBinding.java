/*
 * Binds the views of the activity_conversation layout into one object with a typed public field
 * for each child view, including custom widgets such as AvatarView, ComposeView, ListMessageView,
 * PopupMessage and a TagsEditText. Both inflate methods create the layout and then call bind,
 * which looks up 19 required ids under the root in turn and throws on the first one missing. The
 * root must be a FrameLayout and appears both as getRoot and as flAll. The finished object holds
 * only these view references.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import mabbas007.tagsedittext.TagsEditText;

import vn.com.fensarel.ui.view.PopupMessage;
import vn.com.fensarel.widget.AvatarView;
import vn.com.fensarel.widget.ComposeView;
import vn.com.fensarel.widget.ListMessageView;
import vn.talvelor.base.view.TextViewExt;

/**
 * The private constructor means instances come only from bind, so each one has all its views
 * resolved.
 */
public final class ActivityConversationBinding implements ViewBinding {
  /**
   * Same object as flAll; both are the inflated root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton addContact;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ComposeView composeView;

  /**
   * Filled with the root itself rather than a looked-up child, so flAll and getRoot() are one
   * view.
   */
  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView left;

  /**
   * Typed as plain View, so any widget carrying the line0 id satisfies the lookup in bind.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final ListMessageView list;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llReSend;

  @NonNull
  public final TextView numberMess;

  @NonNull
  public final PopupMessage popupMessage;

  @NonNull
  public final TagsEditText recipients;

  @NonNull
  public final RelativeLayout recipientsLayout;

  @NonNull
  public final TextView resendTvCancel;

  @NonNull
  public final TextView resendTvTryAgain;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlReSend;

  @NonNull
  public final TextViewExt tvName;

  private ActivityConversationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton addContact, @NonNull AvatarView avatar,
      @NonNull ComposeView composeView, @NonNull FrameLayout flAll, @NonNull ImageView ivBack,
      @NonNull TextView left, @NonNull View line0, @NonNull ListMessageView list,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llName,
      @NonNull LinearLayout llReSend, @NonNull TextView numberMess,
      @NonNull PopupMessage popupMessage, @NonNull TagsEditText recipients,
      @NonNull RelativeLayout recipientsLayout, @NonNull TextView resendTvCancel,
      @NonNull TextView resendTvTryAgain, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlReSend, @NonNull TextViewExt tvName) {
    this.rootView = rootView;
    this.addContact = addContact;
    this.avatar = avatar;
    this.composeView = composeView;
    this.flAll = flAll;
    this.ivBack = ivBack;
    this.left = left;
    this.line0 = line0;
    this.list = list;
    this.llContent = llContent;
    this.llName = llName;
    this.llReSend = llReSend;
    this.numberMess = numberMess;
    this.popupMessage = popupMessage;
    this.recipients = recipients;
    this.recipientsLayout = recipientsLayout;
    this.resendTvCancel = resendTvCancel;
    this.resendTvTryAgain = resendTvTryAgain;
    this.rlHeader = rlHeader;
    this.rlReSend = rlReSend;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own FrameLayout root, which
    // bind casts; a given parent only supplies layout parameters at this step.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a lookup failure still throws while the root is already attached
    // to parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every required id is found under rootView; otherwise throws
   * NullPointerException naming the first missing id.
   */
  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each failed lookup leaves the labeled block early with id still holding the id being sought,
    // which is what the code after the block reports.
    missingId: {
      // The order of these checks decides which id is reported when several are missing: with both
      // add_contact and avatar absent, the first check fails on add_contact and avatar is never
      // tried.
      id = R.id.add_contact;
      ImageButton addContact = ViewBindings.findChildViewById(rootView, id);
      if (addContact == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is cast, not searched for, because the child search does not match the root
      // itself; a root of another type throws ClassCastException here rather than the missing-id
      // error.
      FrameLayout flAll = (FrameLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.list;
      ListMessageView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llReSend;
      LinearLayout llReSend = ViewBindings.findChildViewById(rootView, id);
      if (llReSend == null) {
        break missingId;
      }

      id = R.id.number_mess;
      TextView numberMess = ViewBindings.findChildViewById(rootView, id);
      if (numberMess == null) {
        break missingId;
      }

      id = R.id.popupMessage;
      PopupMessage popupMessage = ViewBindings.findChildViewById(rootView, id);
      if (popupMessage == null) {
        break missingId;
      }

      id = R.id.recipients;
      TagsEditText recipients = ViewBindings.findChildViewById(rootView, id);
      if (recipients == null) {
        break missingId;
      }

      id = R.id.recipients_layout;
      RelativeLayout recipientsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipientsLayout == null) {
        break missingId;
      }

      id = R.id.resend_tvCancel;
      TextView resendTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (resendTvCancel == null) {
        break missingId;
      }

      id = R.id.resend_tvTryAgain;
      TextView resendTvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (resendTvTryAgain == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlReSend;
      RelativeLayout rlReSend = ViewBindings.findChildViewById(rootView, id);
      if (rlReSend == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextViewExt tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reachable after all 19 lookups succeed; the root is cast again for rootView, matching
      // flAll.
      return new ActivityConversationBinding((FrameLayout) rootView, addContact, avatar,
          composeView, flAll, ivBack, left, line0, list, llContent, llName, llReSend, numberMess,
          popupMessage, recipients, recipientsLayout, resendTvCancel, resendTvTryAgain, rlHeader,
          rlReSend, tvName);
    }
    // The id is turned into its full resource name so the message identifies the layout entry, not
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
