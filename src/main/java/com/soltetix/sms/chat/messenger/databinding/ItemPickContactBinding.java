/*
 * Binds the item_pick_contact layout, collecting an AvatarView, name and phone-number TextViews,
 * and the LinearLayout root. bind resolves avatar, name and phone_number by id in that order, then
 * casts the root, so a missing child is reported before any check of the root's type. The same
 * root object is stored twice, as rootView and as root.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

import vn.com.fensarel.widget.AvatarView;

public final class ItemPickContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView name;

  /**
   * Resolved from R.id.phone_number, whose spelling differs from this field's name.
   */
  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final LinearLayout root;

  private ItemPickContactBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar,
      @NonNull TextView name, @NonNull TextView phoneNumber, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pick_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // Done after all three lookups, so the cast runs only once every child is present.
      LinearLayout root = (LinearLayout) rootView;

      return new ItemPickContactBinding((LinearLayout) rootView, avatar, name, phoneNumber, root);
    }
    // Converts the failing int id into its resource name, so the message is readable rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
