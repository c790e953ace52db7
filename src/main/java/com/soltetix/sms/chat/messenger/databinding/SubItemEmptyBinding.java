/*
 * Binds the sub_item_empty layout: a LinearLayout root holding two RelativeLayoutRatio rows,
 * add_email and add_phone, plus an email icon, an email label and a phone icon. bind fetches the
 * five children in field order and constructs the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the absent id. The inflate overloads differ only in whether
 * a parent is supplied and whether the new tree is added to it.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

import vn.com.fensarel.widget.RelativeLayoutRatio;

public final class SubItemEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayoutRatio addEmail;

  @NonNull
  public final RelativeLayoutRatio addPhone;

  @NonNull
  public final ImageButton emailIcon;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageButton phoneIcon;

  private SubItemEmptyBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayoutRatio addEmail,
      @NonNull RelativeLayoutRatio addPhone, @NonNull ImageButton emailIcon,
      @NonNull TextView emailText, @NonNull ImageButton phoneIcon) {
    this.rootView = rootView;
    this.addEmail = addEmail;
    this.addPhone = addPhone;
    this.emailIcon = emailIcon;
    this.emailText = emailText;
    this.phoneIcon = phoneIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching keeps inflation from adding the view, so the explicit
    // addView below adds it exactly once. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.sub_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubItemEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run add_email, add_phone, email_icon, email_text, then phone_icon. If two views are
      // missing, the error names the earlier one, for example add_email before phone_icon.
      id = R.id.add_email;
      RelativeLayoutRatio addEmail = ViewBindings.findChildViewById(rootView, id);
      if (addEmail == null) {
        break missingId;
      }

      id = R.id.add_phone;
      RelativeLayoutRatio addPhone = ViewBindings.findChildViewById(rootView, id);
      if (addPhone == null) {
        break missingId;
      }

      id = R.id.email_icon;
      ImageButton emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageButton phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      return new SubItemEmptyBinding((LinearLayout) rootView, addEmail, addPhone, emailIcon,
          emailText, phoneIcon);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns that id into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
