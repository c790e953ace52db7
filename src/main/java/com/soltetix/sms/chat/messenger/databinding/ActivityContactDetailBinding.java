/*
 * Binds the views of the activity_contact_detail layout into one object whose public final fields
 * give typed access to its child views. Callers either inflate the layout through one of the two
 * inflate methods or pass an existing root to bind, and both routes end in bind. bind looks up 31
 * required child ids under the root in a fixed order and stops at the first one it cannot find.
 * The root must be a RelativeLayout and is exposed both through getRoot and through the rlAll
 * field. Once built, the object holds only these view references, all from the one hierarchy.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

import vn.com.fensarel.widget.AvatarView;
import vn.com.fensarel.widget.LinearLayoutRatio;

/**
 * The constructor is private, so instances come only from bind and have passed every lookup,
 * leaving none of their fields null.
 */
public final class ActivityContactDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; it is the same object as rlAll.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout anotherInfo;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final LinearLayoutRatio avatarLayout;

  @NonNull
  public final LinearLayout bottomTools;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final LinearLayout callFacetime;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout deleteContact;

  @NonNull
  public final TextView descMail;

  @NonNull
  public final ImageView email;

  @NonNull
  public final TextView etNote;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llRecent;

  @NonNull
  public final TextView locationw;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout newContact;

  @NonNull
  public final TextView note;

  @NonNull
  public final LinearLayout phoneEmail;

  @NonNull
  public final LinearLayout recents;

  @NonNull
  public final RelativeLayout rlActionbar;

  /**
   * Not looked up by id: bind fills it with the root view itself, so rlAll and getRoot() are the
   * same view for every instance.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rootAdBanner;

  @NonNull
  public final TextView saveedit;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout sendSms;

  @NonNull
  public final LinearLayout shareContact;

  @NonNull
  public final LinearLayout sms;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view as given and does no checks of its own, relying on bind having resolved all
   * of them first.
   */
  private ActivityContactDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout anotherInfo, @NonNull AvatarView avatar,
      @NonNull LinearLayoutRatio avatarLayout, @NonNull LinearLayout bottomTools,
      @NonNull LinearLayout call, @NonNull LinearLayout callFacetime,
      @NonNull FrameLayout container, @NonNull LinearLayout deleteContact,
      @NonNull TextView descMail, @NonNull ImageView email, @NonNull TextView etNote,
      @NonNull ImageView ivBack, @NonNull LinearLayout llEmail, @NonNull LinearLayout llFavorite,
      @NonNull LinearLayout llNote, @NonNull LinearLayout llRecent, @NonNull TextView locationw,
      @NonNull TextView name, @NonNull LinearLayout newContact, @NonNull TextView note,
      @NonNull LinearLayout phoneEmail, @NonNull LinearLayout recents,
      @NonNull RelativeLayout rlActionbar, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rootAdBanner, @NonNull TextView saveedit,
      @NonNull NestedScrollView scroll, @NonNull LinearLayout sendSms,
      @NonNull LinearLayout shareContact, @NonNull LinearLayout sms, @NonNull TextView tvFavorite,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.anotherInfo = anotherInfo;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.bottomTools = bottomTools;
    this.call = call;
    this.callFacetime = callFacetime;
    this.container = container;
    this.deleteContact = deleteContact;
    this.descMail = descMail;
    this.email = email;
    this.etNote = etNote;
    this.ivBack = ivBack;
    this.llEmail = llEmail;
    this.llFavorite = llFavorite;
    this.llNote = llNote;
    this.llRecent = llRecent;
    this.locationw = locationw;
    this.name = name;
    this.newContact = newContact;
    this.note = note;
    this.phoneEmail = phoneEmail;
    this.recents = recents;
    this.rlActionbar = rlActionbar;
    this.rlAll = rlAll;
    this.rootAdBanner = rootAdBanner;
    this.saveedit = saveedit;
    this.scroll = scroll;
    this.sendSms = sendSms;
    this.shareContact = shareContact;
    this.sms = sms;
    this.tvFavorite = tvFavorite;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the returned root
   * is not placed in any view tree.
   */
  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // then casts to RelativeLayout; a non-null parent still supplies layout parameters at this
    // step.
    View root = inflater.inflate(R.layout.activity_contact_detail, parent, false);
    // attachToParent needs a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing view still throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Resolves every required child id of the layout and returns the filled binding, or throws
   * NullPointerException naming the first id that could not be found.
   */
  @NonNull
  public static ActivityContactDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it with id
    // still set to the id that failed; only a complete pass reaches the return inside the block.
    missingId: {
      // The lookups run in this order, so the reported id is the earliest missing one: if
      // another_info is found but avatar is not, id holds R.id.avatar when the block is left and
      // the message names avatar.
      id = R.id.another_info;
      // findChildViewById searches the root's children rather than the root itself, which is why
      // the root's own entry is taken by a cast further down.
      LinearLayout anotherInfo = ViewBindings.findChildViewById(rootView, id);
      if (anotherInfo == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      LinearLayoutRatio avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_tools;
      LinearLayout bottomTools = ViewBindings.findChildViewById(rootView, id);
      if (bottomTools == null) {
        break missingId;
      }

      id = R.id.call;
      LinearLayout call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.call_facetime;
      LinearLayout callFacetime = ViewBindings.findChildViewById(rootView, id);
      if (callFacetime == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delete_contact;
      LinearLayout deleteContact = ViewBindings.findChildViewById(rootView, id);
      if (deleteContact == null) {
        break missingId;
      }

      id = R.id.desc_mail;
      TextView descMail = ViewBindings.findChildViewById(rootView, id);
      if (descMail == null) {
        break missingId;
      }

      id = R.id.email;
      ImageView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.et_note;
      TextView etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llFavorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_recent;
      LinearLayout llRecent = ViewBindings.findChildViewById(rootView, id);
      if (llRecent == null) {
        break missingId;
      }

      id = R.id.locationw;
      TextView locationw = ViewBindings.findChildViewById(rootView, id);
      if (locationw == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.new_contact;
      LinearLayout newContact = ViewBindings.findChildViewById(rootView, id);
      if (newContact == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.phone_email;
      LinearLayout phoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (phoneEmail == null) {
        break missingId;
      }

      id = R.id.recents;
      LinearLayout recents = ViewBindings.findChildViewById(rootView, id);
      if (recents == null) {
        break missingId;
      }

      id = R.id.rlActionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so this step cannot take the missing-id path; a
      // root that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rootAdBanner;
      RelativeLayout rootAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rootAdBanner == null) {
        break missingId;
      }

      id = R.id.saveedit;
      TextView saveedit = ViewBindings.findChildViewById(rootView, id);
      if (saveedit == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.send_sms;
      LinearLayout sendSms = ViewBindings.findChildViewById(rootView, id);
      if (sendSms == null) {
        break missingId;
      }

      id = R.id.share_contact;
      LinearLayout shareContact = ViewBindings.findChildViewById(rootView, id);
      if (shareContact == null) {
        break missingId;
      }

      id = R.id.sms;
      LinearLayout sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 31 lookups succeed; the root is cast the same way as for rlAll, so
      // both fields refer to one view.
      return new ActivityContactDetailBinding((RelativeLayout) rootView, anotherInfo, avatar,
          avatarLayout, bottomTools, call, callFacetime, container, deleteContact, descMail, email,
          etNote, ivBack, llEmail, llFavorite, llNote, llRecent, locationw, name, newContact, note,
          phoneEmail, recents, rlActionbar, rlAll, rootAdBanner, saveedit, scroll, sendSms,
          shareContact, sms, tvFavorite, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/name, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate always get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
