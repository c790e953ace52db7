/*
 * Binds the sub_item_mail layout, whose root is a RelativeLayoutRatio holding an email icon
 * button, the email text and a type_email label. inflate creates the tree, optionally adds it to a
 * parent and passes it to bind. bind resolves the three children and fails fast with the missing
 * id's name.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

import vn.com.fensarel.widget.RelativeLayoutRatio;

public final class SubItemMailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayoutRatio rootView;

  @NonNull
  public final ImageButton emailIcon;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView typeEmail;

  private SubItemMailBinding(@NonNull RelativeLayoutRatio rootView, @NonNull ImageButton emailIcon,
      @NonNull TextView emailText, @NonNull TextView typeEmail) {
    this.rootView = rootView;
    this.emailIcon = emailIcon;
    this.emailText = emailText;
    this.typeEmail = typeEmail;
  }

  @Override
  @NonNull
  public RelativeLayoutRatio getRoot() {
    return rootView;
  }

  @NonNull
  public static SubItemMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubItemMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The boolean only decides whether addView
    // runs, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.sub_item_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubItemMailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup. A null result breaks out with id still set, which
      // lets the code after the block report the right view.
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

      id = R.id.type_email;
      TextView typeEmail = ViewBindings.findChildViewById(rootView, id);
      if (typeEmail == null) {
        break missingId;
      }

      // rootView must be a RelativeLayoutRatio. Binding a View of any other type throws
      // ClassCastException here.
      return new SubItemMailBinding((RelativeLayoutRatio) rootView, emailIcon, emailText,
          typeEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
