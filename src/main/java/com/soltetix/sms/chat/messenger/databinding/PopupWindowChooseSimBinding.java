/*
 * Binds the views of the popup_window_choose_sim layout, whose root is a FrameLayout holding one
 * RadioGroup. Either inflate overload creates the view tree and hands it to bind. bind looks up
 * the required child by id and throws if it is absent, so a returned binding always has every
 * field set. The public root field and the private rootView are the same FrameLayout, because bind
 * casts the root rather than searching for it.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

public final class PopupWindowChooseSimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final FrameLayout root;

  private PopupWindowChooseSimBinding(@NonNull FrameLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowChooseSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowChooseSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false but with a real parent lets the parent supply layout params. Attaching
    // is done separately below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.popup_window_choose_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowChooseSimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      return new PopupWindowChooseSimBinding((FrameLayout) rootView, radioGroup, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
