/*
 * Declares the data-binding contract for the view_popular_labels layout: references to a button,
 * an included error layout binding, a progress bar, a recycler view and three text views, plus one
 * bindable section view model. Subclasses implement setViewModel, and the getter returns the
 * stored field. The static inflate and bind factories either inflate the layout or wrap an
 * existing view, and they use the default binding component when the caller gives none.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.mylists.PopularLabelsSectionViewViewModel;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;

public abstract class ViewPopularLabelsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btShowAllLabels;

  @NonNull
  public final ErrorLayoutBinding layoutErrorState;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView rvPopularLabels;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvPopularLabelsSubtitle;

  @NonNull
  public final TextView tvPopularLabelsTitle;

  /**
   * Only this one variable is bindable; the subclass decides which of the views it drives.
   */
  @Bindable
  protected PopularLabelsSectionViewViewModel mViewModel;

  /**
   * Each reference is assigned once from the views the subclass maps, in this parameter order,
   * which the subclass must keep.
   */
  protected ViewPopularLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btShowAllLabels, ErrorLayoutBinding layoutErrorState,
      ProgressBar loadingIndicator, RecyclerView rvPopularLabels, TextView tvEmptyState,
      TextView tvPopularLabelsSubtitle, TextView tvPopularLabelsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btShowAllLabels = btShowAllLabels;
    this.layoutErrorState = layoutErrorState;
    this.loadingIndicator = loadingIndicator;
    this.rvPopularLabels = rvPopularLabels;
    this.tvEmptyState = tvEmptyState;
    this.tvPopularLabelsSubtitle = tvPopularLabelsSubtitle;
    this.tvPopularLabelsTitle = tvPopularLabelsTitle;
  }

  /**
   * Subclasses store the section model and apply it on a later binding pass.
   */
  public abstract void setViewModel(@Nullable PopularLabelsSectionViewViewModel viewModel);

  @Nullable
  public PopularLabelsSectionViewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ViewPopularLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPopularLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPopularLabelsBinding>inflateInternal(inflater, R.layout.view_popular_labels, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static ViewPopularLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPopularLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPopularLabelsBinding>inflateInternal(inflater, R.layout.view_popular_labels, null, false, component);
  }

  /**
   * The view must come from view_popular_labels, because the result is cast to this type.
   */
  public static ViewPopularLabelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPopularLabelsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id and casts the returned binding to this type.
    return (ViewPopularLabelsBinding)bind(component, view, R.layout.view_popular_labels);
  }
}
