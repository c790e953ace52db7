/*
 * Binds the item_conversation layout: a SwipeLayout root holding an avatar, texts and several
 * icons. Either inflate overload builds the tree and calls bind, which looks up fifteen child ids
 * in declaration order and reuses the root as swipeLayout. The first id not found ends the lookup
 * with a NullPointerException naming it. Only after all checks pass does the private constructor
 * store the views, so a returned binding never holds a null field.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeLayout;
import com.soltetix.sms.chat.messenger.R;

import vn.com.fensarel.widget.AvatarView;
import vn.talvelor.base.view.TextViewExt;

public final class ItemConversationBinding implements ViewBinding {
  /**
   * Same object as swipeLayout, exposed through getRoot typed as SwipeLayout from the
   * com.aitsuki.swipe library.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final AvatarView avatar;

  /**
   * TextViewExt comes from the vn.talvelor.base.view package. The view with this id in the layout
   * must be that class for bind's assignment to succeed.
   */
  @NonNull
  public final TextViewExt date;

  @NonNull
  public final ImageView imHomeDelMessage;

  @NonNull
  public final ImageView imNext;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivRead;

  /**
   * Declared as plain View, so any view class carrying this id is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextViewExt name;

  @NonNull
  public final RelativeLayout relauyot;

  /**
   * A child RelativeLayout whose id is named root. It is found below rootView by lookup and is a
   * different object from the SwipeLayout returned by getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView snippet;

  /**
   * Holds the same reference as rootView, because bind casts the root rather than searching for
   * it.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ImageView tichxanh;

  /**
   * Private: only bind calls it, after every reference has been checked for null.
   */
  private ItemConversationBinding(@NonNull SwipeLayout rootView, @NonNull AvatarView avatar,
      @NonNull TextViewExt date, @NonNull ImageView imHomeDelMessage, @NonNull ImageView imNext,
      @NonNull ImageView ivAlert, @NonNull ImageView ivDelete, @NonNull ImageView ivPin,
      @NonNull ImageView ivRead, @NonNull View line, @NonNull LinearLayout llText,
      @NonNull TextViewExt name, @NonNull RelativeLayout relauyot, @NonNull RelativeLayout root,
      @NonNull TextView snippet, @NonNull SwipeLayout swipeLayout, @NonNull ImageView tichxanh) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.imHomeDelMessage = imHomeDelMessage;
    this.imNext = imNext;
    this.ivAlert = ivAlert;
    this.ivDelete = ivDelete;
    this.ivPin = ivPin;
    this.ivRead = ivRead;
    this.line = line;
    this.llText = llText;
    this.name = name;
    this.relauyot = relauyot;
    this.root = root;
    this.snippet = snippet;
    this.swipeLayout = swipeLayout;
    this.tichxanh = tichxanh;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually, so the returned view stays the SwipeLayout root. A
    // true flag requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block whose exit skips the return. id always holds the last id tried, which the
    // error path reports.
    missingId: {
      id = R.id.avatar;
      // The lookup searches only below the root. A view of the wrong class under this id throws
      // ClassCastException on this assignment instead of reaching the missing-id path.
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewExt date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imHomeDelMessage;
      ImageView imHomeDelMessage = ViewBindings.findChildViewById(rootView, id);
      if (imHomeDelMessage == null) {
        break missingId;
      }

      id = R.id.imNext;
      ImageView imNext = ViewBindings.findChildViewById(rootView, id);
      if (imNext == null) {
        break missingId;
      }

      id = R.id.ivAlert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ivRead;
      ImageView ivRead = ViewBindings.findChildViewById(rootView, id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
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

      // Looks up a descendant whose id is named root. The outer rootView itself can never match
      // here, because the helper does not test the view it is given.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.snippet;
      TextView snippet = ViewBindings.findChildViewById(rootView, id);
      if (snippet == null) {
        break missingId;
      }

      // The root is cast rather than looked up. This happens between two lookups, so a root that
      // is not a SwipeLayout throws ClassCastException here before tichxanh is checked.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tichxanh;
      ImageView tichxanh = ViewBindings.findChildViewById(rootView, id);
      if (tichxanh == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so rootView and swipeLayout end
      // up as the same reference.
      return new ItemConversationBinding((SwipeLayout) rootView, avatar, date, imHomeDelMessage,
          imNext, ivAlert, ivDelete, ivPin, ivRead, line, llText, name, relauyot, root, snippet,
          swipeLayout, tichxanh);
    }
    // Produces a name of the form package:id/entry. For example, a missing ivPin yields a message
    // ending in :id/ivPin, and the later ids from ivRead onward were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
