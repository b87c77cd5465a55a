/*
 * Exposes the views of the collapsible medicine layout as final fields and holds the medicine list
 * item view model that drives them. The static inflate methods create the layout through
 * inflateInternal, and the bind methods attach to a view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component. A subclass fills the view fields
 * through the constructor and supplies setViewModel, which stores mViewModel.
 */
package com.obdalio.productdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.productdetail.R;
import com.obdalio.productdetail.collapsible.MedicineCollapsibleListItemVM;
import com.obdalio.uicomponent.views.collapse.CollapsibleChevron;
import com.obdalio.uicomponent.views.collapse.CollapsibleLayout;

@SuppressWarnings("unchecked")
public abstract class ViewCollapsibleMedicineBinding extends ViewDataBinding {
  @NonNull
  public final CollapsibleLayout descriptionCollapsible;

  @NonNull
  public final View divider;

  @NonNull
  public final CollapsibleChevron ivChevron;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MedicineCollapsibleListItemVM mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The views arrive already
   * cast from the subclass's binding array and stay fixed once the constructor returns.
   */
  protected ViewCollapsibleMedicineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsibleLayout descriptionCollapsible, View divider, CollapsibleChevron ivChevron,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionCollapsible = descriptionCollapsible;
    this.divider = divider;
    this.ivChevron = ivChevron;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable MedicineCollapsibleListItemVM viewModel);

  /**
   * Returns null until a view model is set, and again after setViewModel(null).
   */
  @Nullable
  public MedicineCollapsibleListItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCollapsibleMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCollapsibleMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewCollapsibleMedicineBinding)inflateInternal(inflater, R.layout.view_collapsible_medicine, root, attachToRoot, component));
  }

  @NonNull
  public static ViewCollapsibleMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCollapsibleMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root unattached, so the caller
    // must add binding.getRoot() to a container itself.
    return ((ViewCollapsibleMedicineBinding)inflateInternal(inflater, R.layout.view_collapsible_medicine, null, false, component));
  }

  public static ViewCollapsibleMedicineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCollapsibleMedicineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout structure to expect; the result is cast to
    // this binding type.
    return (ViewCollapsibleMedicineBinding)bind(component, view, R.layout.view_collapsible_medicine);
  }
}
