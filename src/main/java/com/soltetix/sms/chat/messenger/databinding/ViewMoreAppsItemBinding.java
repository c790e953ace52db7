/*
 * Binds the view_more_apps_item layout, a RelativeLayout root holding a View named line0, a
 * RoundedImageView and a TextViewExt. bind looks up the three children by id and also exposes the
 * root itself as rlAll, so rlAll and getRoot return the same RelativeLayout. Inflation always
 * routes through bind, which throws a NullPointerException naming the first missing id.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.soltetix.sms.chat.messenger.R;

import vn.talvelor.base.view.TextViewExt;

public final class ViewMoreAppsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line0;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RoundedImageView viewMoreAppsItemIv;

  @NonNull
  public final TextViewExt viewMoreAppsItemTv;

  private ViewMoreAppsItemBinding(@NonNull RelativeLayout rootView, @NonNull View line0,
      @NonNull RelativeLayout rlAll, @NonNull RoundedImageView viewMoreAppsItemIv,
      @NonNull TextViewExt viewMoreAppsItemTv) {
    this.rootView = rootView;
    this.line0 = line0;
    this.rlAll = rlAll;
    this.viewMoreAppsItemIv = viewMoreAppsItemIv;
    this.viewMoreAppsItemTv = viewMoreAppsItemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreAppsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps both overloads on one path.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_more_apps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreAppsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // line0 is typed as plain View, so any view type carrying this id satisfies the lookup.
      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      // rlAll is not looked up. It is the root cast to RelativeLayout, the same object later
      // stored as rootView, so a root of another type throws ClassCastException at this cast.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.view_more_apps_item_iv;
      RoundedImageView viewMoreAppsItemIv = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreAppsItemIv == null) {
        break missingId;
      }

      id = R.id.view_more_apps_item_tv;
      TextViewExt viewMoreAppsItemTv = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreAppsItemTv == null) {
        break missingId;
      }

      return new ViewMoreAppsItemBinding((RelativeLayout) rootView, line0, rlAll, viewMoreAppsItemIv,
          viewMoreAppsItemTv);
    }
    // Reachable only through a break, when id holds the id of line0, view_more_apps_item_iv or
    // view_more_apps_item_tv, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
