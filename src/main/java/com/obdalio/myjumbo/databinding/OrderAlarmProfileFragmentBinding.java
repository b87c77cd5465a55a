/*
 * Binds the order_alarm_profile_fragment layout, rooted at a ConstraintLayout, to two TextViews
 * and three MaterialButtons. Each inflate call ends in bind, which looks up all five children in a
 * fixed order and either returns a binding holding them or throws naming the first id not found.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obdalio.myjumbo.R;

public final class OrderAlarmProfileFragmentBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root has no id lookup of its own; bind supplies it by casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton editOrderAlarm;

  @NonNull
  public final TextView orderAlarmText;

  @NonNull
  public final TextView orderAlarmTitle;

  @NonNull
  public final MaterialButton removeOrderAlarm;

  @NonNull
  public final MaterialButton setOrderAlarm;

  private OrderAlarmProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton editOrderAlarm, @NonNull TextView orderAlarmText,
      @NonNull TextView orderAlarmTitle, @NonNull MaterialButton removeOrderAlarm,
      @NonNull MaterialButton setOrderAlarm) {
    this.rootView = rootView;
    this.editOrderAlarm = editOrderAlarm;
    this.orderAlarmText = orderAlarmText;
    this.orderAlarmTitle = orderAlarmTitle;
    this.removeOrderAlarm = removeOrderAlarm;
    this.setOrderAlarm = setOrderAlarm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAlarmProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAlarmProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the fragment root, which bind requires;
    // addView then attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.order_alarm_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAlarmProfileFragmentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The order is edit, text, title, remove, set, so a layout missing both remove_order_alarm
      // and set_order_alarm reports only remove_order_alarm.
      id = R.id.edit_order_alarm;
      MaterialButton editOrderAlarm = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAlarm == null) {
        break missingId;
      }

      id = R.id.order_alarm_text;
      TextView orderAlarmText = ViewBindings.findChildViewById(rootView, id);
      if (orderAlarmText == null) {
        break missingId;
      }

      id = R.id.order_alarm_title;
      TextView orderAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderAlarmTitle == null) {
        break missingId;
      }

      id = R.id.remove_order_alarm;
      MaterialButton removeOrderAlarm = ViewBindings.findChildViewById(rootView, id);
      if (removeOrderAlarm == null) {
        break missingId;
      }

      id = R.id.set_order_alarm;
      MaterialButton setOrderAlarm = ViewBindings.findChildViewById(rootView, id);
      if (setOrderAlarm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even with all
      // five children present.
      return new OrderAlarmProfileFragmentBinding((ConstraintLayout) rootView, editOrderAlarm,
          orderAlarmText, orderAlarmTitle, removeOrderAlarm, setOrderAlarm);
    }
    // Reached only after a break, so id names the failed lookup; getResourceName turns it into a
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
