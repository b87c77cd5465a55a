/*
 * Wraps the promotion section row layout and gives callers typed access to its guidelines, its
 * title view and one Section view model, on top of Android data binding's ViewDataBinding. Callers
 * get an instance from inflate, which builds R.layout.listitem_promotion_section, or from bind,
 * which attaches to a view already built from it. Setting the model is abstract here; the concrete
 * subclass in this package stores it and schedules the view update.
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
import com.obdalio.promotions.tabs.PromotionListItemViewModel;

public abstract class ListitemPromotionSectionBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected PromotionListItemViewModel.Section mViewModel;

  /**
   * The subclass passes in views it has already found in the inflated hierarchy; the fields are
   * final, so these references stay fixed for the life of the binding.
   */
  protected ListitemPromotionSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineLeftMargin, Guideline guidelineRightMargin, Guideline guidelineTopMargin,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is accepted, so a recycled row can be detached from its model.
   */
  public abstract void setViewModel(@Nullable PromotionListItemViewModel.Section viewModel);

  @Nullable
  public PromotionListItemViewModel.Section getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemPromotionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so any binding adapters registered as
    // the default take part.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPromotionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: true adds the row to root, and false only uses
    // root for layout params.
    return ViewDataBinding.<ListitemPromotionSectionBinding>inflateInternal(inflater, R.layout.listitem_promotion_section, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemPromotionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPromotionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until something adds it to a container.
    return ViewDataBinding.<ListitemPromotionSectionBinding>inflateInternal(inflater, R.layout.listitem_promotion_section, null, false, component);
  }

  public static ListitemPromotionSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemPromotionSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view, so view must be the
    // root of a listitem_promotion_section hierarchy for the cast to hold.
    return (ListitemPromotionSectionBinding)bind(component, view, R.layout.listitem_promotion_section);
  }
}
