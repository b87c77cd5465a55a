/*
 * Holds typed references to every view in the fragment_pup_edit layout, plus the PupEditViewModel
 * bound to it. Its static factories either inflate that layout or wrap an already inflated view.
 * All of them end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_pup_edit, so
 * the data-binding runtime decides which concrete instance comes back. The view fields are set
 * once in the constructor and never reassigned. mViewModel is written by the subclass's
 * setViewModel and read back through getViewModel.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.obdalio.feature.checkout.R;
import com.obdalio.feature.checkout.timeslotselection.pupedit.PupEditViewModel;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;

/**
 * Abstract because the observing and rebinding logic behind setViewModel lives in a subclass; this
 * type only fixes the public fields and factories that callers use.
 */
public abstract class FragmentPupEditBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final ConstraintLayout contentPuoEdit;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final LottieAnimationView lavNoStoreFound;

  /**
   * This is the binding of an included layout rather than a view, so callers reach the error views
   * through its own fields.
   */
  @NonNull
  public final ErrorLayoutBinding layoutErrorState;

  @NonNull
  public final RecyclerView pupEditRecycler;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final View textBackground;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final TextView tvScreenTitle2;

  /**
   * Stays null until setViewModel is called. Code that reads it through getViewModel must handle
   * that case.
   */
  @Bindable
  protected PupEditViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to keep. The view arguments
   * arrive already cast from the subclass's mapping of the inflated tree.
   */
  protected FragmentPupEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView clearIv, ConstraintLayout contentPuoEdit,
      Guideline guidelineLeftMargin, Guideline guidelineRightMargin,
      LottieAnimationView lavNoStoreFound, ErrorLayoutBinding layoutErrorState,
      RecyclerView pupEditRecycler, EditText searchEt, ImageView searchIv, View textBackground,
      Toolbar toolbar, TextView tvNotFound, TextView tvScreenTitle, TextView tvScreenTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.clearIv = clearIv;
    this.contentPuoEdit = contentPuoEdit;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.lavNoStoreFound = lavNoStoreFound;
    this.layoutErrorState = layoutErrorState;
    this.pupEditRecycler = pupEditRecycler;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.textBackground = textBackground;
    this.toolbar = toolbar;
    this.tvNotFound = tvNotFound;
    this.tvScreenTitle = tvScreenTitle;
    this.tvScreenTitle2 = tvScreenTitle2;
  }

  /**
   * Implementations store the model and schedule a rebind so the views pick up its values.
   */
  public abstract void setViewModel(@Nullable PupEditViewModel viewModel);

  @Nullable
  public PupEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component means any binding adapters configured globally are applied to
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot keep their LayoutInflater meaning: with a root and false, the root only
   * supplies layout parameters for the inflated tree.
   */
  @Deprecated
  @NonNull
  public static FragmentPupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPupEditBinding>inflateInternal(inflater, R.layout.fragment_pup_edit, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the layout parameters of the layout's root element are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentPupEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPupEditBinding>inflateInternal(inflater, R.layout.fragment_pup_edit, null, false, component);
  }

  @NonNull
  public static FragmentPupEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPupEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_pup_edit; the base bind looks
    // the layout up by that resource id.
    return (FragmentPupEditBinding)bind(component, view, R.layout.fragment_pup_edit);
  }
}
