/*
 * Binds the fragment_search layout, whose FrameLayout root contains an app bar and a ViewPager.
 * The inflate overloads build the tree and pass its root to bind. bind finds the two children by
 * id and takes the root itself as flAll, throwing NullPointerException that names the first absent
 * id.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.soltetix.sms.chat.messenger.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout1;

  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final ViewPager viewpager1;

  private FragmentSearchBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appbarLayout1, @NonNull FrameLayout flAll,
      @NonNull ViewPager viewpager1) {
    this.rootView = rootView;
    this.appbarLayout1 = appbarLayout1;
    this.flAll = flAll;
    this.viewpager1 = viewpager1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterward keeps the returned view the layout root
    // that bind expects. A true flag with a null parent throws here.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar_layout1;
      AppBarLayout appbarLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout1 == null) {
        break missingId;
      }

      // flAll is the root view itself. It is cast rather than searched for because the lookup
      // helper only looks below the root and would never match it.
      FrameLayout flAll = (FrameLayout) rootView;

      id = R.id.viewpager1;
      ViewPager viewpager1 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager1 == null) {
        break missingId;
      }

      // rootView and flAll are the same object, so getRoot() and the flAll field return one view.
      // A root that is not a FrameLayout already failed at the earlier cast.
      return new FragmentSearchBinding((FrameLayout) rootView, appbarLayout1, flAll, viewpager1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
