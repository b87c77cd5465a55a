/*
 * Typed binding for the time slot selection screen, holding its app bar, its toolbar and a
 * TimeSlotSelectionViewModel. Both views are passed to the constructor once and kept in final
 * fields. The static inflate and bind overloads resolve to ViewDataBinding calls with
 * R.layout.activity_time_slot_selection. DataBindingUtil's default component is used when the
 * caller gives none.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obdalio.feature.checkout.R;

/**
 * Base binding for activity_time_slot_selection; the views are handed in by ActivityTimeSlotSelectionBindingImpl.
 */
public abstract class ActivityTimeSlotSelectionBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Holds the view model last handed to setViewModel; null until then.
   */
  @Bindable
  protected com.obdalio.feature.checkout.timeslotselection.TimeSlotSelectionViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable values the subclass will register.
   */
  protected ActivityTimeSlotSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appbar
      , androidx.appcompat.widget.Toolbar toolbar
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model reaches the layout.
   */
  public abstract void setViewModel(@Nullable com.obdalio.feature.checkout.timeslotselection.TimeSlotSelectionViewModel viewModel);

  @Nullable
  public com.obdalio.feature.checkout.timeslotselection.TimeSlotSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTimeSlotSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeSlotSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params and the caller
    // attaches the view.
    return androidx.databinding.ViewDataBinding.<ActivityTimeSlotSelectionBinding>inflateInternal(inflater, R.layout.activity_time_slot_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimeSlotSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeSlotSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityTimeSlotSelectionBinding>inflateInternal(inflater, R.layout.activity_time_slot_selection, null, false, component);
  }

  @NonNull
  public static ActivityTimeSlotSelectionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeSlotSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_time_slot_selection; the
    // layout id selects the binding class to build.
    return (ActivityTimeSlotSelectionBinding)bind(component, view, R.layout.activity_time_slot_selection);
  }
}
