/*
 * Connects the store_finder_timetable layout to typed fields: its LinearLayout root and seven
 * LinearLayout rows, one per day. The inflate methods build the layout and pass its root to bind.
 * bind casts that root, then looks up the seven rows by id in a fixed order and fails on the first
 * one that is absent. The root is stored twice, as rootView and as sfTimetable, so both fields
 * always refer to the same view.
 */
package com.obdalio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.more.R;

public final class StoreFinderTimetableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout sfTimetable;

  @NonNull
  public final LinearLayout sfTimetableDayFive;

  @NonNull
  public final LinearLayout sfTimetableDayFour;

  @NonNull
  public final LinearLayout sfTimetableDayOne;

  @NonNull
  public final LinearLayout sfTimetableDaySeven;

  @NonNull
  public final LinearLayout sfTimetableDaySix;

  @NonNull
  public final LinearLayout sfTimetableDayThree;

  @NonNull
  public final LinearLayout sfTimetableDayTwo;

  private StoreFinderTimetableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sfTimetable, @NonNull LinearLayout sfTimetableDayFive,
      @NonNull LinearLayout sfTimetableDayFour, @NonNull LinearLayout sfTimetableDayOne,
      @NonNull LinearLayout sfTimetableDaySeven, @NonNull LinearLayout sfTimetableDaySix,
      @NonNull LinearLayout sfTimetableDayThree, @NonNull LinearLayout sfTimetableDayTwo) {
    this.rootView = rootView;
    this.sfTimetable = sfTimetable;
    this.sfTimetableDayFive = sfTimetableDayFive;
    this.sfTimetableDayFour = sfTimetableDayFour;
    this.sfTimetableDayOne = sfTimetableDayOne;
    this.sfTimetableDaySeven = sfTimetableDaySeven;
    this.sfTimetableDaySix = sfTimetableDaySix;
    this.sfTimetableDayThree = sfTimetableDayThree;
    this.sfTimetableDayTwo = sfTimetableDayTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFinderTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFinderTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when attachToParent is true the root is added
    // by hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.store_finder_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFinderTimetableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException before any id is checked.
      LinearLayout sfTimetable = (LinearLayout) rootView;
      // The rows are looked up in alphabetical order of their names (five, four, one, seven, six,
      // three, two), not in day order. That order decides which id is reported when several are
      // missing; for example, if rows one and five are both absent, five is named.
      id = R.id.sf_timetable_day_five;
      LinearLayout sfTimetableDayFive = ViewBindings.findChildViewById(rootView, id);
      if (sfTimetableDayFive == null) {
        break missingId;
      }

      id = R.id.sf_timetable_day_four;
      LinearLayout sfTimetableDayFour = ViewBindings.findChildViewById(rootView, id);
      if (sfTimetableDayFour == null) {
        break missingId;
      }

      id = R.id.sf_timetable_day_one;
      LinearLayout sfTimetableDayOne = ViewBindings.findChildViewById(rootView, id);
      if (sfTimetableDayOne == null) {
        break missingId;
      }

      id = R.id.sf_timetable_day_seven;
      LinearLayout sfTimetableDaySeven = ViewBindings.findChildViewById(rootView, id);
      if (sfTimetableDaySeven == null) {
        break missingId;
      }

      id = R.id.sf_timetable_day_six;
      LinearLayout sfTimetableDaySix = ViewBindings.findChildViewById(rootView, id);
      if (sfTimetableDaySix == null) {
        break missingId;
      }

      id = R.id.sf_timetable_day_three;
      LinearLayout sfTimetableDayThree = ViewBindings.findChildViewById(rootView, id);
      if (sfTimetableDayThree == null) {
        break missingId;
      }

      id = R.id.sf_timetable_day_two;
      LinearLayout sfTimetableDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (sfTimetableDayTwo == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as sfTimetable; the cast repeats the one done
      // above and cannot fail at this point.
      return new StoreFinderTimetableBinding((LinearLayout) rootView, sfTimetable,
          sfTimetableDayFive, sfTimetableDayFour, sfTimetableDayOne, sfTimetableDaySeven,
          sfTimetableDaySix, sfTimetableDayThree, sfTimetableDayTwo);
    }
    // id holds the id of the lookup that just failed, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
