/*
 * Exposes the continue button, margin guidelines and two text views of the exceeding-products
 * warning layout, plus two bindable inputs: an int count of exceeding products and a nullable
 * WarningViewModel. The inflate and bind factories mirror each other: the overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and all of them target
 * R.layout.fragment_exceeding_products. A subclass implements both setters, which store the value
 * and schedule the views to be redrawn.
 */
package com.obdalio.feature.checkout.databinding;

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
import com.obdalio.feature.checkout.R;
import com.obdalio.feature.checkout.amendorder.warning.WarningViewModel;

public abstract class FragmentExceedingProductsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btContinue;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final TextView tvScreenDescription;

  @NonNull
  public final TextView tvScreenTitle;

  /**
   * A plain int, so it reads 0 until setExceedingProductsCount is called; the subclass uses it to
   * pick the plural title and description.
   */
  @Bindable
  protected int mExceedingProductsCount;

  @Bindable
  protected WarningViewModel mViewModel;

  /**
   * Stores the views in the order given; the subclass passes 0 as _localFieldCount because this
   * layout observes no LiveData.
   */
  protected FragmentExceedingProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btContinue, Guideline guidelineLeftMargin,
      Guideline guidelineRightMargin, TextView tvScreenDescription, TextView tvScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btContinue = btContinue;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.tvScreenDescription = tvScreenDescription;
    this.tvScreenTitle = tvScreenTitle;
  }

  public abstract void setExceedingProductsCount(int exceedingProductsCount);

  public abstract void setViewModel(@Nullable WarningViewModel viewModel);

  public int getExceedingProductsCount() {
    return mExceedingProductsCount;
  }

  @Nullable
  public WarningViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExceedingProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
   * binding for it.
   */
  @NonNull
  @Deprecated
  public static FragmentExceedingProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExceedingProductsBinding>inflateInternal(inflater, R.layout.fragment_exceeding_products, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExceedingProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExceedingProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExceedingProductsBinding>inflateInternal(inflater, R.layout.fragment_exceeding_products, null, false, component);
  }

  public static FragmentExceedingProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout instead of inflating one; the cast assumes the view came
   * from fragment_exceeding_products.
   */
  @Deprecated
  public static FragmentExceedingProductsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentExceedingProductsBinding)bind(component, view, R.layout.fragment_exceeding_products);
  }
}
