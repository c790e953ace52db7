/*
 * Wraps the line_horizontal_detail_contact layout, which has no child views bound, so the binding
 * holds only the root as a plain View, and getRoot returns it.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetix.sms.chat.messenger.R;

public final class LineHorizontalDetailContactBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LineHorizontalDetailContactBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineHorizontalDetailContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineHorizontalDetailContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent calls addView on parent, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.line_horizontal_detail_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineHorizontalDetailContactBinding bind(@NonNull View rootView) {
    // With no lookups or cast to fail on null, this check is what keeps a null root from being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineHorizontalDetailContactBinding(rootView);
  }
}
