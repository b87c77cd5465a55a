/*
 * Holds typed references to the views of the fragment_slot_selection layout, plus the
 * SlotSelectionViewModel bound to it. Its static factories inflate that layout or wrap an existing
 * view. They pass R.layout.fragment_slot_selection to inflateInternal or bind, and the
 * data-binding runtime returns the matching concrete instance. The view fields are assigned once
 * in the constructor. The model is held in mViewModel, written by the subclass's setViewModel and
 * read through getViewModel.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obdalio.feature.checkout.R;
import com.obdalio.feature.checkout.timeslotselection.slotselection.SlotSelectionViewModel;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;

/**
 * Abstract so that a subclass supplies setViewModel along with the observation and rebinding it
 * needs. This type only fixes the public field set.
 */
public abstract class FragmentSlotSelectionBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btContinue;

  @NonNull
  public final MaterialButton btUpdateStore;

  @NonNull
  public final ConstraintLayout contentSlotSelection;

  @NonNull
  public final RecyclerView daysRecycler;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  /**
   * This is the binding of an included layout, not a view. Its own fields and view model are
   * reached through it.
   */
  @NonNull
  public final ErrorLayoutBinding layoutErrorState;

  @NonNull
  public final ProgressBar pbReserveSlot;

  @NonNull
  public final View slotsButtonDivider;

  @NonNull
  public final View slotsDaysDivider;

  @NonNull
  public final RecyclerView slotsRecycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final TextView tvScreenTitle2;

  @NonNull
  public final TextView tvStoreHeader;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Null until setViewModel runs, and getViewModel returns it unchanged, so callers must allow for
   * null.
   */
  @Bindable
  protected SlotSelectionViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the base class tracks. The views arrive
   * already cast from the mapped layout tree.
   */
  protected FragmentSlotSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, MaterialButton btContinue,
      MaterialButton btUpdateStore, ConstraintLayout contentSlotSelection,
      RecyclerView daysRecycler, Guideline guidelineLeftMargin, Guideline guidelineRightMargin,
      ErrorLayoutBinding layoutErrorState, ProgressBar pbReserveSlot, View slotsButtonDivider,
      View slotsDaysDivider, RecyclerView slotsRecycler, Toolbar toolbar, TextView tvScreenTitle,
      TextView tvScreenTitle2, TextView tvStoreHeader, TextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btContinue = btContinue;
    this.btUpdateStore = btUpdateStore;
    this.contentSlotSelection = contentSlotSelection;
    this.daysRecycler = daysRecycler;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.layoutErrorState = layoutErrorState;
    this.pbReserveSlot = pbReserveSlot;
    this.slotsButtonDivider = slotsButtonDivider;
    this.slotsDaysDivider = slotsDaysDivider;
    this.slotsRecycler = slotsRecycler;
    this.toolbar = toolbar;
    this.tvScreenTitle = tvScreenTitle;
    this.tvScreenTitle2 = tvScreenTitle2;
    this.tvStoreHeader = tvStoreHeader;
    this.tvStoreName = tvStoreName;
  }

  /**
   * Implementations are expected to store the model and request a rebind so the views reflect its
   * values.
   */
  public abstract void setViewModel(@Nullable SlotSelectionViewModel viewModel);

  @Nullable
  public SlotSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSlotSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters configured globally also apply here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSlotSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot set to false, the root only supplies layout parameters and the
    // tree stays unattached.
    return ViewDataBinding.<FragmentSlotSelectionBinding>inflateInternal(inflater, R.layout.fragment_slot_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSlotSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root-element layout parameters are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSlotSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag leave the inflated tree detached; the caller must add it to a
    // parent.
    return ViewDataBinding.<FragmentSlotSelectionBinding>inflateInternal(inflater, R.layout.fragment_slot_selection, null, false, component);
  }

  @NonNull
  public static FragmentSlotSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSlotSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_slot_selection, since the lookup is
    // keyed by that layout id.
    return (FragmentSlotSelectionBinding)bind(component, view, R.layout.fragment_slot_selection);
  }
}
