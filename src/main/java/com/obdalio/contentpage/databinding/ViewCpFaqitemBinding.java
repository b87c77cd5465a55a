/*
 * Abstract binding for the FAQ item layout. It exposes the layout's three guidelines, chevron
 * image and two text views as final fields, and holds a bindable FaqViewModel whose setter a
 * subclass supplies. The static inflate and bind overloads build an instance for
 * R.layout.view_cp_faqitem, and the shorter ones fill in the default DataBindingComponent.
 */
package com.obdalio.contentpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.R;
import com.obdalio.contentpage.views.faq.FaqViewModel;

public abstract class ViewCpFaqitemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written by the subclass's setViewModel. It stays null until a model is set.
   */
  @Bindable
  protected FaqViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The view arguments must be
   * taken from the subclass's mapped binding array in the right slots.
   */
  protected ViewCpFaqitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineLeftMargin, Guideline guidelineRightMargin, Guideline guidelineTopMargin,
      ImageView ivChevron, AppCompatTextView tvDescription, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.ivChevron = ivChevron;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable FaqViewModel viewModel);

  @Nullable
  public FaqViewModel getViewModel() {
    // Returns the last model set, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static ViewCpFaqitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpFaqitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters when it is not null. The result is the binding, not the
    // view; call getRoot for the view.
    return ViewDataBinding.<ViewCpFaqitemBinding>inflateInternal(inflater, R.layout.view_cp_faqitem, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCpFaqitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpFaqitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot to a parent
    // itself.
    return ViewDataBinding.<ViewCpFaqitemBinding>inflateInternal(inflater, R.layout.view_cp_faqitem, null, false, component);
  }

  public static ViewCpFaqitemBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example one reused by a list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCpFaqitemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The result is then cast
    // to this type.
    return (ViewCpFaqitemBinding)bind(component, view, R.layout.view_cp_faqitem);
  }
}
