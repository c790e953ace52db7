/*
 * Binds the pick_time_schedule layout by inflating it directly into a required parent and then
 * binding that parent, so the parent, not a new view, becomes the root returned by getRoot. bind
 * finds the date and time EditTexts and an unschedule Button under that root, in that order. It
 * throws a NullPointerException naming the first id not found.
 */
package com.soltetix.sms.chat.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltetix.sms.chat.messenger.R;

public final class PickTimeScheduleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText date;

  @NonNull
  public final EditText time;

  @NonNull
  public final Button unschedule;

  private PickTimeScheduleBinding(@NonNull View rootView, @NonNull EditText date,
      @NonNull EditText time, @NonNull Button unschedule) {
    this.rootView = rootView;
    this.date = date;
    this.time = time;
    this.unschedule = unschedule;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here: the layout is always inflated into a parent, never standalone.
   */
  @NonNull
  public static PickTimeScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so the children are then looked up
    // under parent.
    inflater.inflate(R.layout.pick_time_schedule, parent);
    return bind(parent);
  }

  @NonNull
  public static PickTimeScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      EditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.time;
      EditText time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unschedule;
      Button unschedule = ViewBindings.findChildViewById(rootView, id);
      if (unschedule == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as root.
      return new PickTimeScheduleBinding(rootView, date, time, unschedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
