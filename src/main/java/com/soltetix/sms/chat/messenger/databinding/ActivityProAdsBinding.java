/*
 * Binds the activity_pro_ads layout. Its RelativeLayout root holds an ImageView and two
 * SurfaceView children, exposed as final fields. inflate creates the tree and calls bind, which
 * resolves the three children by ID in order. bind returns a binding only when all three exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

public final class ActivityProAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView proAdsButtonClose;

  /**
   * Typed as SurfaceView, so the view under pro_ads_button_download must be a SurfaceView; any
   * other widget there fails the implicit cast of the generic lookup in bind.
   */
  @NonNull
  public final SurfaceView proAdsButtonDownload;

  @NonNull
  public final SurfaceView proAdsSurfaceview;

  private ActivityProAdsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView proAdsButtonClose, @NonNull SurfaceView proAdsButtonDownload,
      @NonNull SurfaceView proAdsSurfaceview) {
    this.rootView = rootView;
    this.proAdsButtonClose = proAdsButtonClose;
    this.proAdsButtonDownload = proAdsButtonDownload;
    this.proAdsSurfaceview = proAdsSurfaceview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; a given parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_pro_ads, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that call needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProAdsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // If the close view resolves but pro_ads_button_download does not, id is left at that second
      // constant and the message names it.
      id = R.id.pro_ads_button_close;
      ImageView proAdsButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (proAdsButtonClose == null) {
        break missingId;
      }

      id = R.id.pro_ads_button_download;
      SurfaceView proAdsButtonDownload = ViewBindings.findChildViewById(rootView, id);
      if (proAdsButtonDownload == null) {
        break missingId;
      }

      id = R.id.pro_ads_surfaceview;
      SurfaceView proAdsSurfaceview = ViewBindings.findChildViewById(rootView, id);
      if (proAdsSurfaceview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout with any other root type fails with a
      // ClassCastException.
      return new ActivityProAdsBinding((RelativeLayout) rootView, proAdsButtonClose,
          proAdsButtonDownload, proAdsSurfaceview);
    }
    // The numeric id becomes its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
