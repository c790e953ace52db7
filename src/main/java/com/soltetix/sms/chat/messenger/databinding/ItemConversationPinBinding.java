/*
 * Holds typed references to the views of the item_conversation_pin layout so a caller can reach
 * them without its own lookups. Both inflate overloads inflate that layout and pass the result to
 * bind. bind looks up nine child views by id in a fixed order and hands them, with the root, to
 * the private constructor. If any of those nine is absent, bind stops at the first missing one and
 * throws a NullPointerException that names its resource id; the root itself is cast to
 * RelativeLayout.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

import vn.com.fensarel.widget.AvatarView;
import vn.talvelor.base.view.TextViewExt;

public final class ItemConversationPinBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object is also exposed as roooot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final CardView constraintLayoutTextBubble;

  @NonNull
  public final ImageView imHomeDelMessage;

  @NonNull
  public final TextViewExt name;

  @NonNull
  public final RelativeLayout relauyot;

  @NonNull
  public final RelativeLayout rlLayout;

  /**
   * Not looked up as a child: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout roooot;

  @NonNull
  public final TextView snippet;

  @NonNull
  public final ImageView tichxanh;

  @NonNull
  public final View viewDownArrow;

  private ItemConversationPinBinding(@NonNull RelativeLayout rootView, @NonNull AvatarView avatar,
      @NonNull CardView constraintLayoutTextBubble, @NonNull ImageView imHomeDelMessage,
      @NonNull TextViewExt name, @NonNull RelativeLayout relauyot,
      @NonNull RelativeLayout rlLayout, @NonNull RelativeLayout roooot, @NonNull TextView snippet,
      @NonNull ImageView tichxanh, @NonNull View viewDownArrow) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.constraintLayoutTextBubble = constraintLayoutTextBubble;
    this.imHomeDelMessage = imHomeDelMessage;
    this.name = name;
    this.relauyot = relauyot;
    this.rlLayout = rlLayout;
    this.roooot = roooot;
    this.snippet = snippet;
    this.tichxanh = tichxanh;
    this.viewDownArrow = viewDownArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemConversationPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. The parent, when given, is still
    // used to build the root's layout params, and attaching is done by hand below so that the
    // returned view stays the layout's own root.
    View root = inflater.inflate(R.layout.item_conversation_pin, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationPinBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup breaks out of the block, it still holds the id
    // that was not found.
    int id;
    // Each lookup that returns null breaks out of this block to the error path below; reaching the
    // return inside means all nine were found.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTextBubble;
      CardView constraintLayoutTextBubble = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTextBubble == null) {
        break missingId;
      }

      id = R.id.imHomeDelMessage;
      ImageView imHomeDelMessage = ViewBindings.findChildViewById(rootView, id);
      if (imHomeDelMessage == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewExt name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.relauyot;
      RelativeLayout relauyot = ViewBindings.findChildViewById(rootView, id);
      if (relauyot == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      // Cast, not looked up; a root of another type fails here with a ClassCastException.
      RelativeLayout roooot = (RelativeLayout) rootView;

      id = R.id.snippet;
      TextView snippet = ViewBindings.findChildViewById(rootView, id);
      if (snippet == null) {
        break missingId;
      }

      id = R.id.tichxanh;
      ImageView tichxanh = ViewBindings.findChildViewById(rootView, id);
      if (tichxanh == null) {
        break missingId;
      }

      id = R.id.viewDownArrow;
      View viewDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewDownArrow == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded, so every field of the new binding is
      // non-null.
      return new ItemConversationPinBinding((RelativeLayout) rootView, avatar,
          constraintLayoutTextBubble, imHomeDelMessage, name, relauyot, rlLayout, roooot, snippet,
          tichxanh, viewDownArrow);
    }
    // For example, if snippet is missing, the six lookups before it have passed and id still holds
    // R.id.snippet, so its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
