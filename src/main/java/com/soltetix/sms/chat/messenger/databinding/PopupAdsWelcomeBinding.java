/*
 * Wraps the popup_ads_welcome layout with no bound children. The inflate overloads inflate it, and
 * bind only null-checks the root and casts it to RelativeLayout, which getRoot returns.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetix.sms.chat.messenger.R;

public final class PopupAdsWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PopupAdsWelcomeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAdsWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdsWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root. Attaching, when asked for, is
    // done afterwards by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_ads_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdsWelcomeBinding bind(@NonNull View rootView) {
    // The cast below lets null through, so this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupAdsWelcomeBinding((RelativeLayout) rootView);
  }
}
