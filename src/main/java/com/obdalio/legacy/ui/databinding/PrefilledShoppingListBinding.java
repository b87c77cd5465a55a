/*
 * Declares the data binding for the prefilled shopping list layout: seven public view fields, set
 * once through the protected constructor, on top of ViewDataBinding's rebinding machinery. The
 * static factories inflate or bind through the data binding library, which builds the concrete
 * subclass that fills these fields. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent; the deprecated ones take the component explicitly.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public abstract class PrefilledShoppingListBinding extends ViewDataBinding {
  @NonNull
  public final TypefaceTextView addAllButton;

  @NonNull
  public final ConstraintLayout prefilledShoppingListLayout;

  @NonNull
  public final View psbHBreakLine;

  @NonNull
  public final TypefaceTextView psbHeaderTitle;

  @NonNull
  public final TypefaceTextView psbHeaderTitleNumber;

  @NonNull
  public final TypefaceTextView psbSubheader;

  @NonNull
  public final RecyclerView sbpList;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes the views already cast to these field types.
   */
  protected PrefilledShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefaceTextView addAllButton, ConstraintLayout prefilledShoppingListLayout,
      View psbHBreakLine, TypefaceTextView psbHeaderTitle, TypefaceTextView psbHeaderTitleNumber,
      TypefaceTextView psbSubheader, RecyclerView sbpList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAllButton = addAllButton;
    this.prefilledShoppingListLayout = prefilledShoppingListLayout;
    this.psbHBreakLine = psbHBreakLine;
    this.psbHeaderTitle = psbHeaderTitle;
    this.psbHeaderTitleNumber = psbHeaderTitleNumber;
    this.psbSubheader = psbSubheader;
    this.sbpList = sbpList;
  }

  @NonNull
  public static PrefilledShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the plain view bindings, attaching to parent is handled inside inflateInternal, and
    // the result is the binding rather than the inflated view.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrefilledShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PrefilledShoppingListBinding>inflateInternal(inflater, R.layout.prefilled_shopping_list, parent, attachToParent, component);
  }

  @NonNull
  public static PrefilledShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attach set to false, so the root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrefilledShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrefilledShoppingListBinding>inflateInternal(inflater, R.layout.prefilled_shopping_list, null, false, component);
  }

  @NonNull
  public static PrefilledShoppingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrefilledShoppingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id; the result is cast to this
    // type, so view must be the root of a prefilled_shopping_list layout.
    return (PrefilledShoppingListBinding)bind(component, view, R.layout.prefilled_shopping_list);
  }
}
