/*
 * Binds R.layout.content_add_messenger_app, from which no child views are referenced here, so the
 * binding only wraps the root ConstraintLayout returned by getRoot. inflate builds the tree and
 * passes it to bind, which checks the root and casts it.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soltetix.sms.chat.messenger.R;

public final class ContentAddMessengerAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentAddMessengerAppBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddMessengerAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddMessengerAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_add_messenger_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddMessengerAppBinding bind(@NonNull View rootView) {
    // This check exists because there are no child lookups, so nothing else would reject a null
    // root; casting null succeeds and would store it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a ConstraintLayout.
    return new ContentAddMessengerAppBinding((ConstraintLayout) rootView);
  }
}
