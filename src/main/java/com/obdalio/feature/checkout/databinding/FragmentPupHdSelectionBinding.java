/*
 * Holds the continue button, margin guidelines, a RecyclerView, title and description texts, a
 * divider view and the binding of an included error-state layout for the PupHd selection screen,
 * plus a nullable PupHdSelectionViewModel. Static inflate and bind factories build it for
 * R.layout.fragment_pup_hd_selection, with the component-free overloads filling in
 * DataBindingUtil.getDefaultComponent(). A subclass must implement setViewModel, the path by which
 * the view model reaches the layout.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obdalio.feature.checkout.R;
import com.obdalio.feature.checkout.timeslotselection.puphdselection.PupHdSelectionViewModel;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;

public abstract class FragmentPupHdSelectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btContinue;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  /**
   * A nested binding for the included error layout rather than a single view, so its views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final ErrorLayoutBinding layoutErrorState;

  @NonNull
  public final RecyclerView pupHdSelectionRecycler;

  @NonNull
  public final TextView tvScreenDescription;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final TextView tvScreenTitle2;

  @NonNull
  public final View vDivider;

  /**
   * Set through the subclass's setViewModel and read back by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected PupHdSelectionViewModel mViewModel;

  /**
   * Every argument is stored as given, so the view and nested binding references stay fixed for
   * the life of the binding.
   */
  protected FragmentPupHdSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btContinue, Guideline guidelineLeftMargin,
      Guideline guidelineRightMargin, ErrorLayoutBinding layoutErrorState,
      RecyclerView pupHdSelectionRecycler, TextView tvScreenDescription, TextView tvScreenTitle,
      TextView tvScreenTitle2, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btContinue = btContinue;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.layoutErrorState = layoutErrorState;
    this.pupHdSelectionRecycler = pupHdSelectionRecycler;
    this.tvScreenDescription = tvScreenDescription;
    this.tvScreenTitle = tvScreenTitle;
    this.tvScreenTitle2 = tvScreenTitle2;
    this.vDivider = vDivider;
  }

  public abstract void setViewModel(@Nullable PupHdSelectionViewModel viewModel);

  @Nullable
  public PupHdSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPupHdSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPupHdSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPupHdSelectionBinding>inflateInternal(inflater, R.layout.fragment_pup_hd_selection, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, leaving placement of the root to the caller.
   */
  @NonNull
  public static FragmentPupHdSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPupHdSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPupHdSelectionBinding>inflateInternal(inflater, R.layout.fragment_pup_hd_selection, null, false, component);
  }

  public static FragmentPupHdSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view of this layout; the cast assumes the view came from
   * fragment_pup_hd_selection.
   */
  @Deprecated
  public static FragmentPupHdSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPupHdSelectionBinding)bind(component, view, R.layout.fragment_pup_hd_selection);
  }
}
