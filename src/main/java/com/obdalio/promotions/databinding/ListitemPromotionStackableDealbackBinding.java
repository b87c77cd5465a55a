/*
 * Wraps the stackable-dealback section row and exposes its four margin guidelines, two images,
 * title and subtitle views, together with one StackableDealbackSection model. inflate builds
 * R.layout.listitem_promotion_stackable_dealback, and bind attaches to a view already built from
 * that layout. Both routes end in ViewDataBinding, which picks the concrete binding, and that
 * binding implements setViewModel and fills the text views from the model.
 */
package com.obdalio.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.R;
import com.obdalio.promotions.tabs.PromotionListItemViewModel;

public abstract class ListitemPromotionStackableDealbackBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivStapelkorting;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PromotionListItemViewModel.StackableDealbackSection mViewModel;

  /**
   * Every view reference is assigned once here from views the subclass located in the inflated
   * hierarchy.
   */
  protected ListitemPromotionStackableDealbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineBottomMargin, Guideline guidelineLeftMargin,
      Guideline guidelineRightMargin, Guideline guidelineTopMargin, ImageView ivArrow,
      ImageView ivStapelkorting, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.ivArrow = ivArrow;
    this.ivStapelkorting = ivStapelkorting;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is accepted; the concrete binding then shows both text views with no text.
   */
  public abstract void setViewModel(@Nullable PromotionListItemViewModel.StackableDealbackSection viewModel);

  @Nullable
  public PromotionListItemViewModel.StackableDealbackSection getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemPromotionStackableDealbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and leaves the actual inflation to the overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPromotionStackableDealbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout params for the row's root view, as
    // with LayoutInflater.
    return ViewDataBinding.<ListitemPromotionStackableDealbackBinding>inflateInternal(inflater, R.layout.listitem_promotion_stackable_dealback, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemPromotionStackableDealbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must add the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPromotionStackableDealbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the row's root gets no layout params until it is added to a
    // container.
    return ViewDataBinding.<ListitemPromotionStackableDealbackBinding>inflateInternal(inflater, R.layout.listitem_promotion_stackable_dealback, null, false, component);
  }

  public static ListitemPromotionStackableDealbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemPromotionStackableDealbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a listitem_promotion_stackable_dealback hierarchy, because the
    // layout id decides which binding ViewDataBinding creates and the cast expects that one.
    return (ListitemPromotionStackableDealbackBinding)bind(component, view, R.layout.listitem_promotion_stackable_dealback);
  }
}
