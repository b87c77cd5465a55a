/*
 * Declares the typed handle for the view_collapsible_ingredients layout. It holds the named views
 * as public final fields, the bindable IngredientsCollapsibleListItemVM, and static inflate and
 * bind factories that pass the layout id to ViewDataBinding. A subclass looks up the views, hands
 * them to the protected constructor and implements setViewModel.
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

import com.google.android.material.button.MaterialButton;
import com.obdalio.productdetail.R;
import com.obdalio.productdetail.collapsible.IngredientsCollapsibleListItemVM;
import com.obdalio.uicomponent.views.collapse.CollapsibleChevron;
import com.obdalio.uicomponent.views.collapse.CollapsibleLayout;

public abstract class ViewCollapsibleIngredientsBinding extends ViewDataBinding {
  /**
   * View fields are filled once by the constructor from the views the subclass found in the
   * layout, and callers may use them directly.
   */
  @NonNull
  public final MaterialButton btnAllergenSelectionScreenTrigger;

  @NonNull
  public final CollapsibleLayout descriptionCollapsible;

  @NonNull
  public final View divider;

  @NonNull
  public final CollapsibleChevron ivChevron;

  @NonNull
  public final AppCompatTextView tvAllergenTrigger;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Set by setViewModel and read back by getViewModel; null until a model is bound.
   */
  @Bindable
  protected IngredientsCollapsibleListItemVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the ingredients
   * subclass passes 1.
   */
  protected ViewCollapsibleIngredientsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnAllergenSelectionScreenTrigger,
      CollapsibleLayout descriptionCollapsible, View divider, CollapsibleChevron ivChevron,
      AppCompatTextView tvAllergenTrigger, AppCompatTextView tvDescription,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllergenSelectionScreenTrigger = btnAllergenSelectionScreenTrigger;
    this.descriptionCollapsible = descriptionCollapsible;
    this.divider = divider;
    this.ivChevron = ivChevron;
    this.tvAllergenTrigger = tvAllergenTrigger;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable IngredientsCollapsibleListItemVM viewModel);

  @Nullable
  public IngredientsCollapsibleListItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCollapsibleIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component and forwards to the deprecated overload
    // that does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCollapsibleIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, adding it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ViewCollapsibleIngredientsBinding>inflateInternal(inflater, R.layout.view_collapsible_ingredients, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCollapsibleIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCollapsibleIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller places the returned root itself.
    return ViewDataBinding.<ViewCollapsibleIngredientsBinding>inflateInternal(inflater, R.layout.view_collapsible_ingredients, null, false, component);
  }

  @NonNull
  public static ViewCollapsibleIngredientsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCollapsibleIngredientsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the layout id tells the library which
    // binding to create.
    return (ViewCollapsibleIngredientsBinding)bind(component, view, R.layout.view_collapsible_ingredients);
  }
}
