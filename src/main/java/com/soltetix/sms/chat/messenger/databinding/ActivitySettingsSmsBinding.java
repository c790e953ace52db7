/*
 * Binds the layout R.layout.activity_settings_sms to typed references so callers can reach its
 * views without repeated lookups. A caller gets an instance either from inflate, which builds the
 * view tree and hands it to bind, or by calling bind on a tree it already has. bind looks up each
 * required view under the given root in a fixed order and stops at the first one that is absent.
 * Only when every view is found does it call the private constructor, which stores each reference
 * in a final field. The object keeps no other state, and getRoot returns the top RelativeLayout
 * for setContentView or a parent.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

import vn.talvelor.base.view.TextViewExt;

/**
 * Instances come only from bind, so every public field refers to a view that was present when
 * binding happened.
 */
public final class ActivitySettingsSmsBinding implements ViewBinding {
  /**
   * This is the top view of the bound tree; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnUpToPro;

  @NonNull
  public final AppCompatCheckBox cbDark;

  @NonNull
  public final AppCompatCheckBox cbLight;

  @NonNull
  public final ImageView ivData;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDark;

  @NonNull
  public final LinearLayout llLight;

  @NonNull
  public final LinearLayout llMoreApps;

  @NonNull
  public final LinearLayout llMoreAppsPro;

  @NonNull
  public final LinearLayout moreAppsList;

  @NonNull
  public final LinearLayout moreAppsListPro;

  /**
   * This is the same RelativeLayout object as rootView, because bind takes it from the root itself
   * instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlRate;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rootAdBanner;

  @NonNull
  public final RelativeLayout screenRoot;

  @NonNull
  public final ImageView settingIsPro;

  @NonNull
  public final Switch swAuto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextViewExt tvAuto;

  @NonNull
  public final TextViewExt tvAutoMsg;

  /**
   * Only bind calls this, and only after confirming each argument is non-null, so nothing is
   * checked again here.
   */
  private ActivitySettingsSmsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnUpToPro, @NonNull AppCompatCheckBox cbDark,
      @NonNull AppCompatCheckBox cbLight, @NonNull ImageView ivData, @NonNull ImageView ivLanguage,
      @NonNull ImageView ivPrivacy, @NonNull ImageView ivRate, @NonNull ImageView ivShare,
      @NonNull View line, @NonNull LinearLayout llContent, @NonNull LinearLayout llDark,
      @NonNull LinearLayout llLight, @NonNull LinearLayout llMoreApps,
      @NonNull LinearLayout llMoreAppsPro, @NonNull LinearLayout moreAppsList,
      @NonNull LinearLayout moreAppsListPro, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlData, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlPrivacy, @NonNull RelativeLayout rlRate,
      @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rootAdBanner,
      @NonNull RelativeLayout screenRoot, @NonNull ImageView settingIsPro, @NonNull Switch swAuto,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout topBar, @NonNull TextViewExt tvAuto,
      @NonNull TextViewExt tvAutoMsg) {
    this.rootView = rootView;
    this.btnUpToPro = btnUpToPro;
    this.cbDark = cbDark;
    this.cbLight = cbLight;
    this.ivData = ivData;
    this.ivLanguage = ivLanguage;
    this.ivPrivacy = ivPrivacy;
    this.ivRate = ivRate;
    this.ivShare = ivShare;
    this.line = line;
    this.llContent = llContent;
    this.llDark = llDark;
    this.llLight = llLight;
    this.llMoreApps = llMoreApps;
    this.llMoreAppsPro = llMoreAppsPro;
    this.moreAppsList = moreAppsList;
    this.moreAppsListPro = moreAppsListPro;
    this.rlAll = rlAll;
    this.rlData = rlData;
    this.rlLanguage = rlLanguage;
    this.rlPrivacy = rlPrivacy;
    this.rlRate = rlRate;
    this.rlShare = rlShare;
    this.rootAdBanner = rootAdBanner;
    this.screenRoot = screenRoot;
    this.settingIsPro = settingIsPro;
    this.swAuto = swAuto;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.tvAuto = tvAuto;
    this.tvAutoMsg = tvAutoMsg;
  }

  /**
   * For inflate this is the newly inflated tree, which is attached to the parent or not depending
   * on the flag passed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This is the three-argument form with no parent and no attaching, so the caller must place
   * getRoot() somewhere itself.
   */
  @NonNull
  public static ActivitySettingsSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit parent, while the
    // attach is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_settings_sms, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree goes through the same checks as any tree handed to bind, so a layout that
    // lacks a required view fails here rather than later.
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first missing view. A found view of the wrong class
   * fails with a ClassCastException on its typed assignment, and so does a root that is not a
   * RelativeLayout.
   */
  @NonNull
  public static ActivitySettingsSmsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The checks run in the order written, so if several views are absent only the earliest in
    // this sequence is reported. The return at the end of the block is the only way to skip the
    // throw below.
    missingId: {
      // id is written before each lookup rather than after a failure, so at any break it already
      // holds the id of the view that was not found.
      id = R.id.btn_up_to_pro;
      RelativeLayout btnUpToPro = ViewBindings.findChildViewById(rootView, id);
      if (btnUpToPro == null) {
        break missingId;
      }

      id = R.id.cbDark;
      AppCompatCheckBox cbDark = ViewBindings.findChildViewById(rootView, id);
      if (cbDark == null) {
        break missingId;
      }

      id = R.id.cbLight;
      AppCompatCheckBox cbLight = ViewBindings.findChildViewById(rootView, id);
      if (cbLight == null) {
        break missingId;
      }

      id = R.id.ivData;
      ImageView ivData = ViewBindings.findChildViewById(rootView, id);
      if (ivData == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivPrivacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ivRate;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDark;
      LinearLayout llDark = ViewBindings.findChildViewById(rootView, id);
      if (llDark == null) {
        break missingId;
      }

      id = R.id.llLight;
      LinearLayout llLight = ViewBindings.findChildViewById(rootView, id);
      if (llLight == null) {
        break missingId;
      }

      id = R.id.llMoreApps;
      LinearLayout llMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (llMoreApps == null) {
        break missingId;
      }

      id = R.id.llMoreApps_pro;
      LinearLayout llMoreAppsPro = ViewBindings.findChildViewById(rootView, id);
      if (llMoreAppsPro == null) {
        break missingId;
      }

      id = R.id.moreAppsList;
      LinearLayout moreAppsList = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsList == null) {
        break missingId;
      }

      id = R.id.moreAppsList_pro;
      LinearLayout moreAppsListPro = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsListPro == null) {
        break missingId;
      }

      // The root itself serves as rlAll, so it needs no lookup and can never be reported missing.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rlData;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rlLanguage;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rlPrivacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rlRate;
      RelativeLayout rlRate = ViewBindings.findChildViewById(rootView, id);
      if (rlRate == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      RelativeLayout rootAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      id = R.id.screen_root;
      RelativeLayout screenRoot = ViewBindings.findChildViewById(rootView, id);
      if (screenRoot == null) {
        break missingId;
      }

      id = R.id.setting_is_pro;
      ImageView settingIsPro = ViewBindings.findChildViewById(rootView, id);
      if (settingIsPro == null) {
        break missingId;
      }

      id = R.id.swAuto;
      Switch swAuto = ViewBindings.findChildViewById(rootView, id);
      if (swAuto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvAuto;
      TextViewExt tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tvAutoMsg;
      TextViewExt tvAutoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoMsg == null) {
        break missingId;
      }

      // Both the private root and rlAll receive rootView, so the two fields end up pointing at the
      // same object.
      return new ActivitySettingsSmsBinding((RelativeLayout) rootView, btnUpToPro, cbDark, cbLight,
          ivData, ivLanguage, ivPrivacy, ivRate, ivShare, line, llContent, llDark, llLight,
          llMoreApps, llMoreAppsPro, moreAppsList, moreAppsListPro, rlAll, rlData, rlLanguage,
          rlPrivacy, rlRate, rlShare, rootAdBanner, screenRoot, settingIsPro, swAuto, toolbar,
          topBar, tvAuto, tvAutoMsg);
    }
    // getResourceName turns the numeric id into its package-qualified name. For example, if
    // btn_up_to_pro and cbDark are found but cbLight is absent, the name ends in id/cbLight.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw leaves bind before any binding object is built, so a partly filled binding never
    // exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
