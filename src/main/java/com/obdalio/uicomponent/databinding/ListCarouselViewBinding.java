/*
 * Declares the binding type for list_carousel_view. The layout's views are exposed as public final
 * fields, set once by the constructor from what the concrete subclass mapped. The type also holds
 * the ListCarouselViewModel passed to setViewModel. The static inflate overloads create the view
 * tree from list_carousel_view, and bind wraps a view already inflated from it. Both use
 * DataBindingUtil's default component unless a component is given. Callers can reach the views
 * directly through the fields, while setViewModel, implemented by the subclass, decides how the
 * view model reaches them.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.R;

/**
 * Base binding for list_carousel_view; ListCarouselViewBindingImpl supplies the setters.
 */
public abstract class ListCarouselViewBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btViewMore;

  /**
   * The three Guideline fields are ConstraintLayout positioning helpers. They draw nothing and
   * only give other views an anchor line.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineLeftMargin;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineRightMargin;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineTopMargin;

  /**
   * This is not a View but the binding of the included error layout, so the error layout's own
   * view model and rebinds go through this object.
   */
  @NonNull
  public final com.obdalio.uicomponent.databinding.ErrorLayoutBinding layoutErrorState;

  @NonNull
  public final android.widget.ProgressBar loadingIndicator;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLists;

  @NonNull
  public final android.widget.TextView tvEmptyState;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel mViewModel;

  /**
   * Subclasses pass the views they found in the inflated layout, in this parameter order.
   * _localFieldCount is how many observable fields the subclass watches.
   */
  protected ListCarouselViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btViewMore,
      androidx.constraintlayout.widget.Guideline guidelineLeftMargin,
      androidx.constraintlayout.widget.Guideline guidelineRightMargin,
      androidx.constraintlayout.widget.Guideline guidelineTopMargin,
      com.obdalio.uicomponent.databinding.ErrorLayoutBinding layoutErrorState,
      android.widget.ProgressBar loadingIndicator,
      androidx.recyclerview.widget.RecyclerView rvLists,
      android.widget.TextView tvEmptyState,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btViewMore = btViewMore;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.layoutErrorState = layoutErrorState;
    this.loadingIndicator = loadingIndicator;
    this.rvLists = rvLists;
    this.tvEmptyState = tvEmptyState;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the view model here and decides which dirty bits to mark before rebinding.
   */
  public abstract void setViewModel(@Nullable com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel viewModel);

  @Nullable
  public com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListCarouselViewBinding>inflateInternal(inflater, R.layout.list_carousel_view, root, attachToRoot, component);
  }

  @NonNull
  public static ListCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is created without a parent and is not attached, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ListCarouselViewBinding>inflateInternal(inflater, R.layout.list_carousel_view, null, false, component);
  }

  public static ListCarouselViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCarouselViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base lookup which binding to build for the view, and the cast
    // narrows the result to this type.
    return (ListCarouselViewBinding)bind(component, view, R.layout.list_carousel_view);
  }
}
