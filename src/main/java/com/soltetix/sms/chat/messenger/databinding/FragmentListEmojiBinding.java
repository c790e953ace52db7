/*
 * Wraps the fragment_list_emoji layout, whose root is itself a RecyclerView, so bind needs no id
 * lookups and only checks for null before casting.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetix.sms.chat.messenger.R;

public final class FragmentListEmojiBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView and getRoot(), so changes through either reference affect the single
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView gridview;

  private FragmentListEmojiBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView gridview) {
    this.rootView = rootView;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListEmojiBinding bind(@NonNull View rootView) {
    // The runtime null check is needed because @NonNull is only an annotation; a null root gives a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast rather than found by id, so a root that is not a RecyclerView fails with
    // ClassCastException.
    RecyclerView gridview = (RecyclerView) rootView;

    return new FragmentListEmojiBinding((RecyclerView) rootView, gridview);
  }
}
