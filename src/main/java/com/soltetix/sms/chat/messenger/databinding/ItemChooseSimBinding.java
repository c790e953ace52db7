/*
 * Wraps the item_choose_sim layout, whose only view is its RadioButton root. inflate creates the
 * button, and bind checks it for null and casts it, so callers get the RadioButton from getRoot
 * without a lookup.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetix.sms.chat.messenger.R;

public final class ItemChooseSimBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ItemChooseSimBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseSimBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast silently and the binding would hold a null
    // root, so it is rejected here with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException, so bind only accepts views whose top
    // element is a RadioButton.
    return new ItemChooseSimBinding((RadioButton) rootView);
  }
}
