/*
 * Holds typed references to the views of the list_suggestion_carousel_view layout and the
 * SuggestionCarouselViewModel bound to it. The layout has three margin guidelines, a ProgressBar
 * for loading, a RecyclerView for the lists and an included error layout exposed as its own
 * ErrorLayoutBinding. Static inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to deprecated twins, which call
 * ViewDataBinding.inflateInternal or bind with this layout id. The binding built for the layout
 * supplies every view through the protected constructor, and setting the model is left abstract
 * for that binding to implement.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.views.listcarousel.SuggestionCarouselViewModel;

@SuppressWarnings("unchecked")
public abstract class ListSuggestionCarouselViewBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  /**
   * The included error layout is reached through its own binding, so its inner views are accessed
   * as layoutErrorState's fields.
   */
  @NonNull
  public final ErrorLayoutBinding layoutErrorState;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView rvLists;

  @Bindable
  protected SuggestionCarouselViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views, including
   * the error layout's binding, arrive already built.
   */
  protected ListSuggestionCarouselViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineLeftMargin, Guideline guidelineRightMargin,
      Guideline guidelineTopMargin, ErrorLayoutBinding layoutErrorState, ProgressBar loadingIndicator,
      RecyclerView rvLists) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.layoutErrorState = layoutErrorState;
    this.loadingIndicator = loadingIndicator;
    this.rvLists = rvLists;
  }

  public abstract void setViewModel(@Nullable SuggestionCarouselViewModel viewModel);

  @Nullable
  public SuggestionCarouselViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListSuggestionCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments follow LayoutInflater's rules: a root that is not
    // attached to only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSuggestionCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListSuggestionCarouselViewBinding>inflateInternal(inflater, R.layout.list_suggestion_carousel_view, root, attachToRoot, component);
  }

  @NonNull
  public static ListSuggestionCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSuggestionCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ListSuggestionCarouselViewBinding>inflateInternal(inflater, R.layout.list_suggestion_carousel_view, null, false, component);
  }

  public static ListSuggestionCarouselViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListSuggestionCarouselViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this
    // layout's binding.
    return (ListSuggestionCarouselViewBinding)bind(component, view, R.layout.list_suggestion_carousel_view);
  }
}
