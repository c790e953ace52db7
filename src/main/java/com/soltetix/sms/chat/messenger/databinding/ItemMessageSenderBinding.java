/*
 * Binds the item_message_sender layout: the date, text and tvNotDelivered TextViews, the ivError
 * ImageView, and the LinearLayout root, which is exposed both through getRoot and through the root
 * field. Both inflate overloads inflate the layout and call bind, which checks four ids in the
 * order date, ivError, text, tvNotDelivered. The first one not found stops the checks and is named
 * in a NullPointerException.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

public final class ItemMessageSenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView ivError;

  /**
   * Not a separate child: bind sets it to the root view cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvNotDelivered;

  private ItemMessageSenderBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull ImageView ivError, @NonNull LinearLayout root, @NonNull TextView text,
      @NonNull TextView tvNotDelivered) {
    this.rootView = rootView;
    this.date = date;
    this.ivError = ivError;
    this.root = root;
    this.text = text;
    this.tvNotDelivered = tvNotDelivered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root for bind; with a true
    // attachToParent the parent must be non-null.
    View root = inflater.inflate(R.layout.item_message_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSenderBinding bind(@NonNull View rootView) {
    // Updated just before each lookup. For instance, with date and ivError present but text
    // missing, the block exits with id equal to R.id.text, and tvNotDelivered is never checked.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvNotDelivered;
      TextView tvNotDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDelivered == null) {
        break missingId;
      }

      return new ItemMessageSenderBinding((LinearLayout) rootView, date, ivError, root, text,
          tvNotDelivered);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
