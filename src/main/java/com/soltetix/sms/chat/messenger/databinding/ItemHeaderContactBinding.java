/*
 * Binds the item_header_contact layout: the inflate overloads inflate it and call bind. bind
 * requires one child TextView with id header under a LinearLayout root, and throws a
 * NullPointerException naming that id when it is absent.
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

public final class ItemHeaderContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  private ItemHeaderContactBinding(@NonNull LinearLayout rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_header_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderContactBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup guards this block; breaking out leaves id at R.id.header for the message
    // below.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemHeaderContactBinding((LinearLayout) rootView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
