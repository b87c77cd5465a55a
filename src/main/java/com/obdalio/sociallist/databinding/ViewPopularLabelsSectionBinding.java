/*
 * Declares the binding type for the view_popular_labels_section layout: it holds the
 * PopularLabelsSectionView and the bindable view model, and offers static factories that inflate
 * or bind that layout. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its overload that takes one. Storing the view model and
 * pushing it into the view is left to the subclass through setViewModel.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.mylists.PopularLabelsSectionView;
import com.obdalio.sociallist.view.mylists.PopularLabelsSectionViewViewModel;

public abstract class ViewPopularLabelsSectionBinding extends ViewDataBinding {
  /**
   * The only bound view, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final PopularLabelsSectionView cvPopularLabels;

  /**
   * Written only by setViewModel in the subclass; getViewModel returns it, null until one is set.
   */
  @Bindable
  protected PopularLabelsSectionViewViewModel mViewModel;

  protected ViewPopularLabelsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PopularLabelsSectionView cvPopularLabels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPopularLabels = cvPopularLabels;
  }

  public abstract void setViewModel(@Nullable PopularLabelsSectionViewViewModel viewModel);

  @Nullable
  public PopularLabelsSectionViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewPopularLabelsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPopularLabelsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ViewPopularLabelsSectionBinding>inflateInternal(inflater, R.layout.view_popular_labels_section, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPopularLabelsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPopularLabelsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ViewPopularLabelsSectionBinding>inflateInternal(inflater, R.layout.view_popular_labels_section, null, false, component);
  }

  @NonNull
  public static ViewPopularLabelsSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPopularLabelsSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view_popular_labels_section layout; the result is cast to this
    // type.
    return (ViewPopularLabelsSectionBinding)bind(component, view, R.layout.view_popular_labels_section);
  }
}
