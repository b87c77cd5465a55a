/*
 * Abstract binding for the view_collapsible_text layout. It keeps the layout's views as final
 * fields and holds the bindable text view model, leaving setViewModel to the implementing
 * subclass. The static inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which go through ViewDataBinding and cast the
 * result to this type.
 */
package com.obdalio.productdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.productdetail.R;
import com.obdalio.productdetail.collapsible.TextCollapsibleListItemVM;
import com.obdalio.uicomponent.views.collapse.CollapsibleChevron;
import com.obdalio.uicomponent.views.collapse.CollapsibleLayout;

public abstract class ViewCollapsibleTextBinding extends ViewDataBinding {
  @NonNull
  public final CollapsibleLayout descriptionCollapsible;

  @NonNull
  public final View divider;

  @NonNull
  public final CollapsibleChevron ivChevron;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Protected so the implementation can assign it in setViewModel, and getViewModel returns
   * whatever was last assigned, null included.
   */
  @Bindable
  protected TextCollapsibleListItemVM mViewModel;

  /**
   * The subclass resolves the view references from the layout and passes them in, along with the
   * count of observable fields it tracks.
   */
  protected ViewCollapsibleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsibleLayout descriptionCollapsible, View divider, CollapsibleChevron ivChevron,
      AppCompatTextView tvDescription, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionCollapsible = descriptionCollapsible;
    this.divider = divider;
    this.ivChevron = ivChevron;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable TextCollapsibleListItemVM viewModel);

  @Nullable
  public TextCollapsibleListItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCollapsibleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot are passed on unchanged, so attaching follows the usual
    // LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCollapsibleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCollapsibleTextBinding>inflateInternal(inflater, R.layout.view_collapsible_text, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCollapsibleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCollapsibleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ViewCollapsibleTextBinding>inflateInternal(inflater, R.layout.view_collapsible_text, null, false, component);
  }

  @NonNull
  public static ViewCollapsibleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCollapsibleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view using the view_collapsible_text layout id and casts the
    // result to this type.
    return (ViewCollapsibleTextBinding)bind(component, view, R.layout.view_collapsible_text);
  }
}
