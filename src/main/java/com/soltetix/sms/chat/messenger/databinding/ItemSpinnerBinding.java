/*
 * Binds the item_spinner layout, giving a flag ImageView, a language TextView and the
 * ConstraintLayout root. The inflate overloads inflate the layout and call bind. bind looks up
 * flagImageView and then languageTextView, and only after both are found casts the root, exposing
 * it both through getRoot and as root1. A missing child raises a NullPointerException with its
 * resource name.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flagImageView;

  @NonNull
  public final TextView languageTextView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout root1;

  private ItemSpinnerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView flagImageView,
      @NonNull TextView languageTextView, @NonNull ConstraintLayout root1) {
    this.rootView = rootView;
    this.flagImageView = flagImageView;
    this.languageTextView = languageTextView;
    this.root1 = root1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root is not added anywhere, so the caller must add it
    // to a container.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out on the first null lookup; id then tells which of the two views was missing.
    missingId: {
      id = R.id.flagImageView;
      ImageView flagImageView = ViewBindings.findChildViewById(rootView, id);
      if (flagImageView == null) {
        break missingId;
      }

      id = R.id.languageTextView;
      TextView languageTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageTextView == null) {
        break missingId;
      }

      ConstraintLayout root1 = (ConstraintLayout) rootView;

      return new ItemSpinnerBinding((ConstraintLayout) rootView, flagImageView, languageTextView,
          root1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
