/*
 * Gives typed access to the views of the listitem_grocery_list_suggestion_header layout and holds
 * the SuggestionHeaderCellViewModel bound to it. The inflate and bind factories all resolve to
 * ViewDataBinding calls with that layout id. The overloads lacking a component argument pass
 * DataBindingUtil.getDefaultComponent(). View references are final and set once by the
 * constructor. The view model changes only through the abstract setViewModel, and the concrete
 * subclass turns that into view updates.
 */
package com.obdalio.feature.basket.databinding;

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

import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.instorebasket.SuggestionHeaderCellViewModel;
import com.obdalio.uicomponent.views.collapse.CollapsibleChevron;
import com.obdalio.uicomponent.views.pattern.TriangleWithRoundedCornersPatternView;

public abstract class ListitemGroceryListSuggestionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View dottedDivider;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  /**
   * Chevron whose collapsed state and click the concrete binding tie to the view model's
   * collapsible model.
   */
  @NonNull
  public final CollapsibleChevron ivChevron;

  @NonNull
  public final TextView tvTitle;

  /**
   * In the concrete binding only the bottom triangle row has its visibility bound; the top one has
   * no binding.
   */
  @NonNull
  public final TriangleWithRoundedCornersPatternView vBottomTriangles;

  @NonNull
  public final TriangleWithRoundedCornersPatternView vTopTriangles;

  @Bindable
  protected SuggestionHeaderCellViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass tracks; the
   * header subclass passes 1 for its collapsed LiveData.
   */
  protected ListitemGroceryListSuggestionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dottedDivider, Guideline guidelineLeftMargin,
      Guideline guidelineRightMargin, CollapsibleChevron ivChevron, TextView tvTitle,
      TriangleWithRoundedCornersPatternView vBottomTriangles,
      TriangleWithRoundedCornersPatternView vTopTriangles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dottedDivider = dottedDivider;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.ivChevron = ivChevron;
    this.tvTitle = tvTitle;
    this.vBottomTriangles = vBottomTriangles;
    this.vTopTriangles = vTopTriangles;
  }

  public abstract void setViewModel(@Nullable SuggestionHeaderCellViewModel viewModel);

  @Nullable
  public SuggestionHeaderCellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemGroceryListSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; a parent with attachToRoot false gives the root the parent's
    // layout params without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemGroceryListSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemGroceryListSuggestionHeaderBinding>inflateInternal(inflater, R.layout.listitem_grocery_list_suggestion_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemGroceryListSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemGroceryListSuggestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemGroceryListSuggestionHeaderBinding>inflateInternal(inflater, R.layout.listitem_grocery_list_suggestion_header, null, false, component);
  }

  @NonNull
  public static ListitemGroceryListSuggestionHeaderBinding bind(@NonNull View view) {
    // Expects the root view of a listitem_grocery_list_suggestion_header layout that is already
    // inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemGroceryListSuggestionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListitemGroceryListSuggestionHeaderBinding)bind(component, view, R.layout.listitem_grocery_list_suggestion_header);
  }
}
