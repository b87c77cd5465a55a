/*
 * Holds typed references to every view and included sub-layout binding in the all-labels fragment
 * layout, plus the AllLabelsViewModel bound to it. The static inflate and bind methods create or
 * attach R.layout.fragment_all_labels through ViewDataBinding and cast the result to this type.
 * The concrete subclass returned there supplies setViewModel and the actual binding logic. Fields
 * are final and are set only once, in the constructor.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.label.AllLabelsViewModel;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;
import com.obdalio.uicomponent.databinding.ViewDividerBinding;

public abstract class FragmentAllLabelsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btAddLabels;

  @NonNull
  public final ViewDividerBinding dividerAddLabels;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final ViewDividerBinding labelGroupDivider;

  @NonNull
  public final ViewDividerBinding labelHelpMessageDivider;

  @NonNull
  public final ErrorLayoutBinding layoutErrorState;

  @NonNull
  public final LoadingLayoutBinding layoutLoadingState;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final ViewLabelGroupBinding selectedLabelGroup;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddLabelsHelpMessage;

  @NonNull
  public final TextView tvEmptySearchMessage;

  @NonNull
  public final TextView tvEmptySelectedLabelGroup;

  @NonNull
  public final TextView tvMaxSelectedLabelsMessage;

  @Bindable
  protected AllLabelsViewModel mViewModel;

  protected FragmentAllLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MaterialButton btAddLabels, ViewDividerBinding dividerAddLabels,
      Barrier labelBarrier, ViewDividerBinding labelGroupDivider,
      ViewDividerBinding labelHelpMessageDivider, ErrorLayoutBinding layoutErrorState,
      LoadingLayoutBinding layoutLoadingState, RecyclerView rvLabels,
      ViewLabelGroupBinding selectedLabelGroup, SearchView svSearch, Toolbar toolbar,
      TextView tvAddLabelsHelpMessage, TextView tvEmptySearchMessage,
      TextView tvEmptySelectedLabelGroup, TextView tvMaxSelectedLabelsMessage) {
    // _localFieldCount sizes the registry of observed fields that the subclass uses for LiveData
    // or observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btAddLabels = btAddLabels;
    this.dividerAddLabels = dividerAddLabels;
    this.labelBarrier = labelBarrier;
    this.labelGroupDivider = labelGroupDivider;
    this.labelHelpMessageDivider = labelHelpMessageDivider;
    this.layoutErrorState = layoutErrorState;
    this.layoutLoadingState = layoutLoadingState;
    this.rvLabels = rvLabels;
    this.selectedLabelGroup = selectedLabelGroup;
    this.svSearch = svSearch;
    this.toolbar = toolbar;
    this.tvAddLabelsHelpMessage = tvAddLabelsHelpMessage;
    this.tvEmptySearchMessage = tvEmptySearchMessage;
    this.tvEmptySelectedLabelGroup = tvEmptySelectedLabelGroup;
    this.tvMaxSelectedLabelsMessage = tvMaxSelectedLabelsMessage;
  }

  /**
   * Implementations store the model and schedule a rebind, as setViewModel in the add-to-list
   * binding does.
   */
  public abstract void setViewModel(@Nullable AllLabelsViewModel viewModel);

  @Nullable
  public AllLabelsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAllLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentAllLabelsBinding>inflateInternal(inflater, R.layout.fragment_all_labels, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentAllLabelsBinding>inflateInternal(inflater, R.layout.fragment_all_labels, null, false, component);
  }

  public static FragmentAllLabelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllLabelsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for a view that has already been
    // inflated; the result is cast to this type.
    return (FragmentAllLabelsBinding)bind(component, view, R.layout.fragment_all_labels);
  }
}
