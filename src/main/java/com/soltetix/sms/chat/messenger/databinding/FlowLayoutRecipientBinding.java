/*
 * Wraps the flow_layout_recipient layout, whose root is a FlowLayout with no children bound by id,
 * so bind only checks for null and casts the root.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetix.sms.chat.messenger.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FlowLayoutRecipientBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  private FlowLayoutRecipientBinding(@NonNull FlowLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowLayoutRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowLayoutRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flow_layout_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowLayoutRecipientBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null argument into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new FlowLayoutRecipientBinding((FlowLayout) rootView);
  }
}
