/*
 * Wraps the item_emoji layout, whose root is itself the emoji button. bind therefore does no child
 * lookups: it only checks for null and casts the root, and the emoji field and getRoot return the
 * same object.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetix.sms.chat.messenger.R;

import vn.com.fensarel.widget.SquareWidthButton;

public final class ItemEmojiBinding implements ViewBinding {
  @NonNull
  private final SquareWidthButton rootView;

  @NonNull
  public final SquareWidthButton emoji;

  private ItemEmojiBinding(@NonNull SquareWidthButton rootView, @NonNull SquareWidthButton emoji) {
    this.rootView = rootView;
    this.emoji = emoji;
  }

  @Override
  @NonNull
  public SquareWidthButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a binding holding nulls would be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; a root of another type throws ClassCastException here.
    SquareWidthButton emoji = (SquareWidthButton) rootView;

    return new ItemEmojiBinding((SquareWidthButton) rootView, emoji);
  }
}
