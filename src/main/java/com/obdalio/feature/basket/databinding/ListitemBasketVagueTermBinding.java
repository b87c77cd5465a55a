/*
 * Declares the binding type for the listitem_basket_vague_term layout: the term text, the replace
 * button and a view model slot typed as the general ListItemViewModel. That wide type lets two
 * different BasketVagueTermViewModel classes share this row, and the implementation checks which
 * one it holds. The inflate and bind overloads all go to ViewDataBinding with
 * R.layout.listitem_basket_vague_term. They use DataBindingUtil's default component unless one is
 * passed.
 */
package com.obdalio.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.basket.R;

/**
 * One vague term in the basket, with the button that searches a product to replace it. Both the basket screen and the older basket list bind their own vague term view model here.
 */
public abstract class ListitemBasketVagueTermBinding extends ViewDataBinding {
  /**
   * Its click listener is installed by the implementation and forwards to whichever vague term
   * view model is bound at click time.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btnReplace;

  @NonNull
  public final android.widget.TextView tvTerm;

  /**
   * Can hold any ListItemViewModel; a type that matches neither vague term class gives no term and
   * a button that does nothing.
   */
  @Bindable
  protected com.obdalio.base.core.ListItemViewModel mViewModel;

  /**
   * Takes the button before the text, the reverse of their index order in the implementation's
   * mapping.
   */
  protected ListitemBasketVagueTermBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnReplace, android.widget.TextView tvTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReplace = btnReplace;
    this.tvTerm = tvTerm;
  }

  public abstract void setViewModel(@Nullable com.obdalio.base.core.ListItemViewModel viewModel);

  @Nullable
  public com.obdalio.base.core.ListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemBasketVagueTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemBasketVagueTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemBasketVagueTermBinding>inflateInternal(inflater, R.layout.listitem_basket_vague_term, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemBasketVagueTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemBasketVagueTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to attach to.
    return ViewDataBinding.<ListitemBasketVagueTermBinding>inflateInternal(inflater, R.layout.listitem_basket_vague_term, null, false, component);
  }

  public static ListitemBasketVagueTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemBasketVagueTermBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListitemBasketVagueTermBinding)bind(component, view, R.layout.listitem_basket_vague_term);
  }
}
