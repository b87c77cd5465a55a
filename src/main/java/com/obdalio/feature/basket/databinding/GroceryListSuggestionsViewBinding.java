/*
 * Declares the binding for the grocery-list suggestions layout, holding the suggestion carousel,
 * the bottom triangle pattern view and a bindable SuggestionCellViewModel whose setter a concrete
 * subclass supplies. The static inflate and bind overloads all target the
 * grocery_list_suggestions_view layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obdalio.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.instorebasket.SuggestionCellViewModel;
import com.obdalio.uicomponent.views.listcarousel.SuggestionCarouselView;
import com.obdalio.uicomponent.views.pattern.TriangleWithRoundedCornersPatternView;

public abstract class GroceryListSuggestionsViewBinding extends ViewDataBinding {
  @NonNull
  public final SuggestionCarouselView suggestionCarousel;

  @NonNull
  public final TriangleWithRoundedCornersPatternView vBottomTriangles;

  @Bindable
  protected SuggestionCellViewModel mViewModel;

  /**
   * Stores the two views found in the inflated tree; the local field count tells the base class
   * how many observed fields the subclass registers.
   */
  protected GroceryListSuggestionsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuggestionCarouselView suggestionCarousel,
      TriangleWithRoundedCornersPatternView vBottomTriangles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suggestionCarousel = suggestionCarousel;
    this.vBottomTriangles = vBottomTriangles;
  }

  public abstract void setViewModel(@Nullable SuggestionCellViewModel viewModel);

  @Nullable
  public SuggestionCellViewModel getViewModel() {
    // Returns mViewModel, which stays null until a subclass stores one.
    return mViewModel;
  }

  @NonNull
  public static GroceryListSuggestionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroceryListSuggestionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path goes through inflateInternal with this layout id, which picks the
    // matching binding class for the inflated views.
    return ViewDataBinding.<GroceryListSuggestionsViewBinding>inflateInternal(inflater, R.layout.grocery_list_suggestions_view, root, attachToRoot, component);
  }

  @NonNull
  public static GroceryListSuggestionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroceryListSuggestionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroceryListSuggestionsViewBinding>inflateInternal(inflater, R.layout.grocery_list_suggestions_view, null, false, component);
  }

  public static GroceryListSuggestionsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroceryListSuggestionsViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class is created, and the result is cast to this type.
    return (GroceryListSuggestionsViewBinding)bind(component, view, R.layout.grocery_list_suggestions_view);
  }
}
