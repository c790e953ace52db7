/*
 * Gives typed access to the views of the emoji_layout layout, rooted in a RelativeLayout. inflate
 * builds the tree and passes it to bind, which resolves five children by id in a fixed order: an
 * ImageButton, a LinearLayout, a plain View, a PagerSlidingTabStrip and a ViewPager. The first id
 * not found stops the lookups and is named in a thrown NullPointerException; otherwise all five
 * are stored with the root in a new binding.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.soltetix.sms.chat.messenger.R;

public final class EmojiLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backspace;

  @NonNull
  public final LinearLayout bottomEmoji;

  @NonNull
  public final View divider;

  @NonNull
  public final PagerSlidingTabStrip tabLayoutEmoji;

  @NonNull
  public final ViewPager viewpagerEmoji;

  private EmojiLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backspace,
      @NonNull LinearLayout bottomEmoji, @NonNull View divider,
      @NonNull PagerSlidingTabStrip tabLayoutEmoji, @NonNull ViewPager viewpagerEmoji) {
    this.rootView = rootView;
    this.backspace = backspace;
    this.bottomEmoji = bottomEmoji;
    this.divider = divider;
    this.tabLayoutEmoji = tabLayoutEmoji;
    this.viewpagerEmoji = viewpagerEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so the root is added to parent only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backspace;
      ImageButton backspace = ViewBindings.findChildViewById(rootView, id);
      if (backspace == null) {
        break missingId;
      }

      id = R.id.bottom_emoji;
      LinearLayout bottomEmoji = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmoji == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_layout_emoji;
      // findChildViewById takes its return type from this assignment, so a view with this id that
      // is not a PagerSlidingTabStrip fails with ClassCastException rather than the missing-id
      // error.
      PagerSlidingTabStrip tabLayoutEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutEmoji == null) {
        break missingId;
      }

      id = R.id.viewpager_emoji;
      ViewPager viewpagerEmoji = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerEmoji == null) {
        break missingId;
      }

      return new EmojiLayoutBinding((RelativeLayout) rootView, backspace, bottomEmoji, divider,
          tabLayoutEmoji, viewpagerEmoji);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
