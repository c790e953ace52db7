/*
 * Holds typed references to the views of the fragment_list_thread_sms layout so that callers reach
 * them through fields instead of repeated id lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind searches below that root for twenty-three required ids in a
 * fixed order and stops with an exception at the first one that is absent. When every lookup
 * succeeds, the private constructor stores each view in a final field, so one binding always
 * refers to the views of the single tree it was built from.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.soltetix.sms.chat.messenger.R;

import vn.com.fensarel.ui.view.PopupConversation;

public final class FragmentListThreadSmsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Typed as EditText while edtSearchThreadMessagechinh below is only a TextView. The generic
   * lookup in bind casts on assignment, so a view of a different class in the layout fails there
   * with ClassCastException rather than with the missing-id error.
   */
  @NonNull
  public final EditText edtSearchThreadMessage;

  @NonNull
  public final TextView edtSearchThreadMessagechinh;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgSearch1;

  @NonNull
  public final ImageView imgSearch1chinh;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutSearchchinh;

  /**
   * Must be the SwipeMenuRecyclerView class from the com.aitsuki.swipe library, or a subclass of
   * it, for the assignment in bind to succeed.
   */
  @NonNull
  public final SwipeMenuRecyclerView list;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final ImageView newMessage;

  /**
   * A view class from the vn.com.fensarel.ui.view package. Like every field here, it is found by
   * id and so must sit somewhere below the root.
   */
  @NonNull
  public final PopupConversation popupConversation;

  @NonNull
  public final RelativeLayout relativeSearch;

  @NonNull
  public final RelativeLayout relativeToolBar;

  @NonNull
  public final RelativeLayout rlHomeCancel;

  @NonNull
  public final FrameLayout searchContent;

  @NonNull
  public final RelativeLayout tabHome;

  @NonNull
  public final ImageView tvHomeDel;

  @NonNull
  public final TextView tvTabCancel;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null. The constructor itself only stores them.
   */
  private FragmentListThreadSmsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull CoordinatorLayout coordinator, @NonNull EditText edtSearchThreadMessage,
      @NonNull TextView edtSearchThreadMessagechinh, @NonNull ImageView imgCancel,
      @NonNull ImageView imgSearch1, @NonNull ImageView imgSearch1chinh, @NonNull ImageView ivMore,
      @NonNull RelativeLayout layoutSearch, @NonNull RelativeLayout layoutSearchchinh,
      @NonNull SwipeMenuRecyclerView list, @NonNull LinearLayout llChange,
      @NonNull ImageView newMessage, @NonNull PopupConversation popupConversation,
      @NonNull RelativeLayout relativeSearch, @NonNull RelativeLayout relativeToolBar,
      @NonNull RelativeLayout rlHomeCancel, @NonNull FrameLayout searchContent,
      @NonNull RelativeLayout tabHome, @NonNull ImageView tvHomeDel,
      @NonNull TextView tvTabCancel, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsing = collapsing;
    this.coordinator = coordinator;
    this.edtSearchThreadMessage = edtSearchThreadMessage;
    this.edtSearchThreadMessagechinh = edtSearchThreadMessagechinh;
    this.imgCancel = imgCancel;
    this.imgSearch1 = imgSearch1;
    this.imgSearch1chinh = imgSearch1chinh;
    this.ivMore = ivMore;
    this.layoutSearch = layoutSearch;
    this.layoutSearchchinh = layoutSearchchinh;
    this.list = list;
    this.llChange = llChange;
    this.newMessage = newMessage;
    this.popupConversation = popupConversation;
    this.relativeSearch = relativeSearch;
    this.relativeToolBar = relativeToolBar;
    this.rlHomeCancel = rlHomeCancel;
    this.searchContent = searchContent;
    this.tabHome = tabHome;
    this.tvHomeDel = tvHomeDel;
    this.tvTabCancel = tvTabCancel;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_ attributes on the XML root are not resolved against any
   * container. Use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static FragmentListThreadSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListThreadSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand keeps the returned value
    // the layout's own root. With true, inflate would return the parent instead, and bind would
    // cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_list_thread_sms, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException, so
    // callers that pass true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListThreadSmsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out past the return to the error path below,
    // leaving id set to the view that was not found.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById looks through the root's children and their descendants, never the root
      // itself, and returns null when nothing below carries the id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      // Checks run in declaration order and stop at the first miss. For example, if collapsing is
      // absent, the exception names its id, and coordinator and all later ids are never searched.
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.edt_search_thread_message;
      EditText edtSearchThreadMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchThreadMessage == null) {
        break missingId;
      }

      id = R.id.edt_search_thread_messagechinh;
      TextView edtSearchThreadMessagechinh = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchThreadMessagechinh == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_search_1;
      ImageView imgSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch1 == null) {
        break missingId;
      }

      id = R.id.img_search_1chinh;
      ImageView imgSearch1chinh = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch1chinh == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_searchchinh;
      RelativeLayout layoutSearchchinh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchchinh == null) {
        break missingId;
      }

      id = R.id.list;
      SwipeMenuRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llChange;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.new_message;
      ImageView newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.popupConversation;
      PopupConversation popupConversation = ViewBindings.findChildViewById(rootView, id);
      if (popupConversation == null) {
        break missingId;
      }

      id = R.id.relative_search;
      RelativeLayout relativeSearch = ViewBindings.findChildViewById(rootView, id);
      if (relativeSearch == null) {
        break missingId;
      }

      id = R.id.relative_tool_bar;
      RelativeLayout relativeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (relativeToolBar == null) {
        break missingId;
      }

      id = R.id.rlHomeCancel;
      RelativeLayout rlHomeCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeCancel == null) {
        break missingId;
      }

      id = R.id.search_content;
      FrameLayout searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.tabHome;
      RelativeLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tvHomeDel;
      ImageView tvHomeDel = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDel == null) {
        break missingId;
      }

      id = R.id.tvTabCancel;
      TextView tvTabCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCancel == null) {
        break missingId;
      }

      id = R.id.tvTabTitle;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout. Any other root type
      // throws ClassCastException, but only after all twenty-three lookups have succeeded.
      return new FragmentListThreadSmsBinding((RelativeLayout) rootView, appBarLayout, collapsing,
          coordinator, edtSearchThreadMessage, edtSearchThreadMessagechinh, imgCancel, imgSearch1,
          imgSearch1chinh, ivMore, layoutSearch, layoutSearchchinh, list, llChange, newMessage,
          popupConversation, relativeSearch, relativeToolBar, rlHomeCancel, searchContent, tabHome,
          tvHomeDel, tvTabCancel, tvTabTitle);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry. For a
    // missing collapsing view, the message therefore ends with :id/collapsing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
