/*
 * Binds the popup message layout to typed fields. `inflate` builds the view tree from
 * `R.layout.view_popup_message` and hands its root to `bind`. `bind` looks up each required child
 * by ID, wraps included layouts in their own binding classes, and builds one instance with every
 * field set. If any child is missing, the lookup stops and a `NullPointerException` naming that ID
 * is thrown, so a binding is never partly filled.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

import vn.com.renviren.BlurView;

public final class ViewPopupMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvPopup;

  @NonNull
  public final FrameLayout flMessage;

  /**
   * Holds the nested binding that `ItemMessageReceiveBinding.bind` builds from the child with ID
   * `llReceive`, not a plain view.
   */
  @NonNull
  public final ItemMessageReceiveBinding llReceive;

  @NonNull
  public final ItemMessageSenderBinding llSender;

  @NonNull
  public final RelativeLayout rlAll;

  /**
   * `rlCopy`, `rlDelete`, `rlInfo` and `rlShare` share one item binding type, and each is bound
   * from its own child ID.
   */
  @NonNull
  public final ViewPopupConversationItemBinding rlCopy;

  @NonNull
  public final ViewPopupConversationItemBinding rlDelete;

  @NonNull
  public final ViewPopupConversationItemBinding rlInfo;

  @NonNull
  public final RelativeLayout rlLayo;

  @NonNull
  public final ViewPopupConversationItemBinding rlShare;

  @NonNull
  public final BlurView tbCategory;

  private ViewPopupMessageBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvPopup,
      @NonNull FrameLayout flMessage, @NonNull ItemMessageReceiveBinding llReceive,
      @NonNull ItemMessageSenderBinding llSender, @NonNull RelativeLayout rlAll,
      @NonNull ViewPopupConversationItemBinding rlCopy,
      @NonNull ViewPopupConversationItemBinding rlDelete,
      @NonNull ViewPopupConversationItemBinding rlInfo, @NonNull RelativeLayout rlLayo,
      @NonNull ViewPopupConversationItemBinding rlShare, @NonNull BlurView tbCategory) {
    this.rootView = rootView;
    this.cvPopup = cvPopup;
    this.flMessage = flMessage;
    this.llReceive = llReceive;
    this.llSender = llSender;
    this.rlAll = rlAll;
    this.rlCopy = rlCopy;
    this.rlDelete = rlDelete;
    this.rlInfo = rlInfo;
    this.rlLayo = rlLayo;
    this.rlShare = rlShare;
    this.tbCategory = tbCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the layout root's parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below, so the returned root is always the
    // layout root and never the parent; `parent` must be non-null whenever `attachToParent` is
    // true.
    View root = inflater.inflate(R.layout.view_popup_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupMessageBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still names the child that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means every required child was found.
    missingId: {
      id = R.id.cvPopup;
      CardView cvPopup = ViewBindings.findChildViewById(rootView, id);
      if (cvPopup == null) {
        break missingId;
      }

      id = R.id.flMessage;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.llReceive;
      View llReceive = ViewBindings.findChildViewById(rootView, id);
      if (llReceive == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing include is reported under
      // this ID.
      ItemMessageReceiveBinding binding_llReceive = ItemMessageReceiveBinding.bind(llReceive);

      id = R.id.llSender;
      View llSender = ViewBindings.findChildViewById(rootView, id);
      if (llSender == null) {
        break missingId;
      }
      ItemMessageSenderBinding binding_llSender = ItemMessageSenderBinding.bind(llSender);

      // The root itself serves as `rlAll`, so this step has no lookup or null check; the cast
      // throws `ClassCastException` if the root is not a `RelativeLayout`.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rlCopy;
      View rlCopy = ViewBindings.findChildViewById(rootView, id);
      if (rlCopy == null) {
        break missingId;
      }
      ViewPopupConversationItemBinding binding_rlCopy = ViewPopupConversationItemBinding.bind(rlCopy);

      id = R.id.rlDelete;
      View rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }
      ViewPopupConversationItemBinding binding_rlDelete = ViewPopupConversationItemBinding.bind(rlDelete);

      id = R.id.rlInfo;
      View rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }
      ViewPopupConversationItemBinding binding_rlInfo = ViewPopupConversationItemBinding.bind(rlInfo);

      id = R.id.rl_layo;
      RelativeLayout rlLayo = ViewBindings.findChildViewById(rootView, id);
      if (rlLayo == null) {
        break missingId;
      }

      id = R.id.rlShare;
      View rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }
      ViewPopupConversationItemBinding binding_rlShare = ViewPopupConversationItemBinding.bind(rlShare);

      id = R.id.tbCategory;
      BlurView tbCategory = ViewBindings.findChildViewById(rootView, id);
      if (tbCategory == null) {
        break missingId;
      }

      return new ViewPopupMessageBinding((RelativeLayout) rootView, cvPopup, flMessage,
          binding_llReceive, binding_llSender, rlAll, binding_rlCopy, binding_rlDelete,
          binding_rlInfo, rlLayo, binding_rlShare, tbCategory);
    }
    // `getResourceName` turns the numeric ID into its full name in the form package:id/entry, for
    // example ending in id/cvPopup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
