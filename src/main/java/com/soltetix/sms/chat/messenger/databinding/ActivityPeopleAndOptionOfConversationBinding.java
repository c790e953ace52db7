/*
 * Holds typed references to the views of the activity_people_and_option_of_conversation layout: an
 * AvatarView, a CircleImageView, two Switch toggles, several text labels and layouts, and a
 * toolbar. inflate creates the tree and delegates to bind. bind finds the eleven child views by ID
 * one after another and throws on the first absent one, so it never returns a binding with an
 * unresolved field. The root LinearLayout is exposed twice, through getRoot and as llAll.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.com.fensarel.widget.AvatarView;

public final class ActivityPeopleAndOptionOfConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final CircleImageView color;

  @NonNull
  public final TextView labelVibrate;

  @NonNull
  public final RelativeLayout layoutChangeColor;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final Switch onOffNotification;

  @NonNull
  public final Switch onOffVibrate;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rootAdBanner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContactName;

  private ActivityPeopleAndOptionOfConversationBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatar, @NonNull CircleImageView color, @NonNull TextView labelVibrate,
      @NonNull RelativeLayout layoutChangeColor, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llBlock, @NonNull Switch onOffNotification,
      @NonNull Switch onOffVibrate, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rootAdBanner, @NonNull Toolbar toolbar,
      @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.color = color;
    this.labelVibrate = labelVibrate;
    this.layoutChangeColor = layoutChangeColor;
    this.llAll = llAll;
    this.llBlock = llBlock;
    this.onOffNotification = onOffNotification;
    this.onOffVibrate = onOffVibrate;
    this.rlAll = rlAll;
    this.rootAdBanner = rootAdBanner;
    this.toolbar = toolbar;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeopleAndOptionOfConversationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeopleAndOptionOfConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; a given parent only supplies layout parameters, and
    // attaching happens below if requested.
    View root = inflater.inflate(R.layout.activity_people_and_option_of_conversation, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that call needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeopleAndOptionOfConversationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported. If avatar and color resolve but
      // label_vibrate does not, the break leaves id at R.id.label_vibrate and the exception names
      // it.
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.color;
      CircleImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.label_vibrate;
      TextView labelVibrate = ViewBindings.findChildViewById(rootView, id);
      if (labelVibrate == null) {
        break missingId;
      }

      id = R.id.layout_change_color;
      RelativeLayout layoutChangeColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeColor == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never trigger the missing-view exception;
      // the cast needs a LinearLayout root.
      LinearLayout llAll = (LinearLayout) rootView;

      // The R.id constants mix naming styles, such as llBlock beside on_off_notification; each
      // must match the ID in the layout exactly, or the lookup returns null and bind throws.
      id = R.id.llBlock;
      LinearLayout llBlock = ViewBindings.findChildViewById(rootView, id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.on_off_notification;
      Switch onOffNotification = ViewBindings.findChildViewById(rootView, id);
      if (onOffNotification == null) {
        break missingId;
      }

      id = R.id.on_off_vibrate;
      Switch onOffVibrate = ViewBindings.findChildViewById(rootView, id);
      if (onOffVibrate == null) {
        break missingId;
      }

      id = R.id.rlAll;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rootAdBanner;
      RelativeLayout rootAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // The eleven looked-up views and the root reach the constructor in the same order as its
      // parameters; reordering either side would swap same-typed fields without a compile error.
      return new ActivityPeopleAndOptionOfConversationBinding((LinearLayout) rootView, avatar,
          color, labelVibrate, layoutChangeColor, llAll, llBlock, onOffNotification, onOffVibrate,
          rlAll, rootAdBanner, toolbar, tvContactName);
    }
    // The numeric id is turned into its package:id/entry name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
