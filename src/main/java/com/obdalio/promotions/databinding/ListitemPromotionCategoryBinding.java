/*
 * Binding contract for the promotion category header layout. It exposes four guidelines and a
 * title text view, and holds a Category as its bindable view model. Static factories inflate
 * R.layout.listitem_promotion_category or bind to a view that already exists. The overloads
 * without a component fetch DataBindingUtil's default component and pass it on. The concrete
 * subclass stores the Category and writes its title into tvTitle.
 */
package com.obdalio.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.R;
import com.obdalio.promotions.tabs.PromotionListItemViewModel.Category;

public abstract class ListitemPromotionCategoryBinding extends ViewDataBinding {
  /**
   * The guidelines only position content; no value is bound to them.
   */
  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  /**
   * The only view that receives data; it shows the category's title.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected Category mViewModel;

  /**
   * _localFieldCount is the number of observable fields tracked; the subclass passes 0.
   */
  protected ListitemPromotionCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineBottomMargin, Guideline guidelineLeftMargin,
      Guideline guidelineRightMargin, Guideline guidelineTopMargin, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation marks the item dirty and schedules a rebind; the title is not updated
   * within this call.
   */
  public abstract void setViewModel(@Nullable Category viewModel);

  @Nullable
  public Category getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemPromotionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false uses root only for layout params, leaving the caller to add the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for Java compatibility.
   */
  @Deprecated
  @NonNull
  public static ListitemPromotionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemPromotionCategoryBinding>inflateInternal(inflater, R.layout.listitem_promotion_category, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static ListitemPromotionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for Java compatibility.
   */
  @Deprecated
  @NonNull
  public static ListitemPromotionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemPromotionCategoryBinding>inflateInternal(inflater, R.layout.listitem_promotion_category, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ListitemPromotionCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for Java compatibility.
   */
  @Deprecated
  @NonNull
  public static ListitemPromotionCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever the base class binds for this view and layout id.
    return (ListitemPromotionCategoryBinding)bind(component, view, R.layout.listitem_promotion_category);
  }
}
