/*
 * Gives typed access to the views of the listitem_grocery_list_vague_term layout (a button, a
 * checkbox, a text view and two guidelines) and holds the GroceryVagueCellViewModel bound to them.
 * Every inflate and bind factory resolves to a ViewDataBinding call with that layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The view model is
 * replaced only through the abstract setViewModel, which is left to a concrete subclass.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.instorebasket.GroceryVagueCellViewModel;

public abstract class ListitemGroceryListVagueTermBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btVagueTermReplace;

  @NonNull
  public final MaterialCheckBox cbCheckVagueTerm;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final TextView tvVagueTerm;

  @Bindable
  protected GroceryVagueCellViewModel mViewModel;

  /**
   * The base class receives the local field count from the subclass; the views are stored once and
   * never reassigned.
   */
  protected ListitemGroceryListVagueTermBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btVagueTermReplace, MaterialCheckBox cbCheckVagueTerm,
      Guideline glBottom, Guideline glTop, TextView tvVagueTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btVagueTermReplace = btVagueTermReplace;
    this.cbCheckVagueTerm = cbCheckVagueTerm;
    this.glBottom = glBottom;
    this.glTop = glTop;
    this.tvVagueTerm = tvVagueTerm;
  }

  public abstract void setViewModel(@Nullable GroceryVagueCellViewModel viewModel);

  @Nullable
  public GroceryVagueCellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemGroceryListVagueTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root takes the parent's layout params but is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemGroceryListVagueTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemGroceryListVagueTermBinding>inflateInternal(inflater, R.layout.listitem_grocery_list_vague_term, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemGroceryListVagueTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemGroceryListVagueTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated root has no container layout params.
    return ViewDataBinding.<ListitemGroceryListVagueTermBinding>inflateInternal(inflater, R.layout.listitem_grocery_list_vague_term, null, false, component);
  }

  @NonNull
  public static ListitemGroceryListVagueTermBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated listitem_grocery_list_vague_term layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemGroceryListVagueTermBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListitemGroceryListVagueTermBinding)bind(component, view, R.layout.listitem_grocery_list_vague_term);
  }
}
