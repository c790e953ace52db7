/*
 * Binds the activity_main layout to a typed holder. inflate turns the layout into a view tree and
 * hands its root to bind. bind looks up the single FrameLayout child and wraps both views in an
 * ActivityMainBinding. Callers reach the tree through getRoot and the child through the public
 * framelayout field; if the child is absent, bind throws rather than return a partial binding.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayout) {
    this.rootView = rootView;
    this.framelayout = framelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here; a non-null parent only supplies its layout
    // parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type makes bind
      // fail with a ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, framelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
