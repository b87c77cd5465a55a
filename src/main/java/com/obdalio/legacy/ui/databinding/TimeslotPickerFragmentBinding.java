/*
 * Binds the timeslot_picker_fragment layout: a LinearLayout root with two required children, a
 * LinearLayout with id pickup_time_container and a ViewPager with id view_pager_date. bind looks
 * them up in that order and throws a NullPointerException naming the first id it cannot find, so a
 * layout lacking both reports only pickup_time_container. inflate creates the tree, attaches it
 * when asked, and passes it to bind.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obdalio.legacy.ui.R;

public final class TimeslotPickerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pickupTimeContainer;

  @NonNull
  public final ViewPager viewPagerDate;

  private TimeslotPickerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pickupTimeContainer, @NonNull ViewPager viewPagerDate) {
    this.rootView = rootView;
    this.pickupTimeContainer = pickupTimeContainer;
    this.viewPagerDate = viewPagerDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeslotPickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeslotPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens separately so the method
    // still returns this layout's root, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.timeslot_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeslotPickerFragmentBinding bind(@NonNull View rootView) {
    // Shared by both lookups so each error message names the id that was being searched for when
    // it failed.
    int id;
    LinearLayout pickupTimeContainer;
    id = R.id.pickup_time_container;
    pickupTimeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (pickupTimeContainer == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    ViewPager viewPagerDate;
    id = R.id.view_pager_date;
    // Found by id among the root's descendants. The cast fails with ClassCastException if that id
    // is on a view that is not a ViewPager.
    viewPagerDate = (ViewPager) ViewBindings.findChildViewById(rootView, id);
    if (viewPagerDate == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root cast comes last, so a wrong root type is reported only after both children were
    // found.
    return new TimeslotPickerFragmentBinding((LinearLayout) rootView, pickupTimeContainer,
      viewPagerDate);
  }
}
