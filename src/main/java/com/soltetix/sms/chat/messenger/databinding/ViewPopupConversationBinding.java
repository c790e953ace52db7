/*
 * Binds the view_popup_conversation layout: a FrameLayout root containing two CardViews, a
 * ListMessageView, a BlurView, two RelativeLayouts and four rows bound with
 * ViewPopupConversationItemBinding. bind resolves plain children by id. For each of the four rows
 * it finds the row's root View and hands it to ViewPopupConversationItemBinding.bind, so rlAlerts,
 * rlDelete, rlPin and rlRead are nested bindings exposing ivIcon and tvLabel. The root is exposed
 * twice, through getRoot and as flContainer. A missing child at either level throws a
 * NullPointerException naming its id.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

import vn.com.renviren.BlurView;
import vn.com.fensarel.widget.ListMessageView;

public final class ViewPopupConversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvConversation;

  @NonNull
  public final CardView cvPopup;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ListMessageView rcViewConversation;

  /**
   * Nested binding for the rlAlerts row. Its own fields give the row's icon and label, and its
   * getRoot returns the row view found by id.
   */
  @NonNull
  public final ViewPopupConversationItemBinding rlAlerts;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final ViewPopupConversationItemBinding rlDelete;

  @NonNull
  public final RelativeLayout rlLayo;

  @NonNull
  public final ViewPopupConversationItemBinding rlPin;

  @NonNull
  public final ViewPopupConversationItemBinding rlRead;

  @NonNull
  public final BlurView tbCategory;

  private ViewPopupConversationBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvConversation, @NonNull CardView cvPopup,
      @NonNull FrameLayout flContainer, @NonNull ListMessageView rcViewConversation,
      @NonNull ViewPopupConversationItemBinding rlAlerts, @NonNull RelativeLayout rlAll,
      @NonNull ViewPopupConversationItemBinding rlDelete, @NonNull RelativeLayout rlLayo,
      @NonNull ViewPopupConversationItemBinding rlPin, @NonNull ViewPopupConversationItemBinding rlRead,
      @NonNull BlurView tbCategory) {
    this.rootView = rootView;
    this.cvConversation = cvConversation;
    this.cvPopup = cvPopup;
    this.flContainer = flContainer;
    this.rcViewConversation = rcViewConversation;
    this.rlAlerts = rlAlerts;
    this.rlAll = rlAll;
    this.rlDelete = rlDelete;
    this.rlLayo = rlLayo;
    this.rlPin = rlPin;
    this.rlRead = rlRead;
    this.tbCategory = tbCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are split so that addView runs only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_popup_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupConversationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, cvConversation through tbCategory. id is set before each one,
      // so a break reports the first view that is absent.
      id = R.id.cvConversation;
      CardView cvConversation = ViewBindings.findChildViewById(rootView, id);
      if (cvConversation == null) {
        break missingId;
      }

      id = R.id.cvPopup;
      CardView cvPopup = ViewBindings.findChildViewById(rootView, id);
      if (cvPopup == null) {
        break missingId;
      }

      // flContainer is the root cast to FrameLayout, not a lookup, so it and rootView are the same
      // object. A root of another type throws ClassCastException here.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.rcViewConversation;
      ListMessageView rcViewConversation = ViewBindings.findChildViewById(rootView, id);
      if (rcViewConversation == null) {
        break missingId;
      }

      id = R.id.rlAlerts;
      View rlAlerts = ViewBindings.findChildViewById(rootView, id);
      if (rlAlerts == null) {
        break missingId;
      }
      // The row's own bind runs right after its root is found. A row missing ivIcon or tvLabel
      // therefore throws from the nested bind with that inner id, before later outer lookups such
      // as rlAll or tbCategory are tried.
      ViewPopupConversationItemBinding binding_rlAlerts = ViewPopupConversationItemBinding.bind(rlAlerts);

      id = R.id.rlAll;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      View rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }
      ViewPopupConversationItemBinding binding_rlDelete = ViewPopupConversationItemBinding.bind(rlDelete);

      id = R.id.rl_layo;
      RelativeLayout rlLayo = ViewBindings.findChildViewById(rootView, id);
      if (rlLayo == null) {
        break missingId;
      }

      id = R.id.rlPin;
      View rlPin = ViewBindings.findChildViewById(rootView, id);
      if (rlPin == null) {
        break missingId;
      }
      ViewPopupConversationItemBinding binding_rlPin = ViewPopupConversationItemBinding.bind(rlPin);

      id = R.id.rlRead;
      View rlRead = ViewBindings.findChildViewById(rootView, id);
      if (rlRead == null) {
        break missingId;
      }
      ViewPopupConversationItemBinding binding_rlRead = ViewPopupConversationItemBinding.bind(rlRead);

      id = R.id.tbCategory;
      BlurView tbCategory = ViewBindings.findChildViewById(rootView, id);
      if (tbCategory == null) {
        break missingId;
      }

      return new ViewPopupConversationBinding((FrameLayout) rootView, cvConversation, cvPopup,
          flContainer, rcViewConversation, binding_rlAlerts, rlAll, binding_rlDelete, rlLayo,
          binding_rlPin, binding_rlRead, tbCategory);
    }
    // id here can only be an outer id. Failures inside a row's nested bind throw their own
    // exception and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
