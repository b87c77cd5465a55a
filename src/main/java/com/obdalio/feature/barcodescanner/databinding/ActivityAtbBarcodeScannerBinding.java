/*
 * Declares the typed binding for the activity_atb_barcode_scanner layout, which exposes each view
 * that has an id as a public final field and holds a bindable view model. The static inflate and
 * bind factories pass the layout id to ViewDataBinding, which creates the concrete subclass. That
 * subclass supplies setViewModel and the logic that pushes model state into the views.
 * getViewModel returns whatever was last stored, which may be null.
 */
package com.obdalio.feature.barcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obdalio.feature.barcodescanner.ATBBarcodeScannerViewModel;
import com.obdalio.feature.barcodescanner.R;

public abstract class ActivityAtbBarcodeScannerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final MaterialTextView tvTip;

  @NonNull
  public final View viewBox;

  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final View viewGreyBottom;

  @NonNull
  public final View viewGreyLeft;

  @NonNull
  public final View viewGreyRight;

  @NonNull
  public final View viewGreyTop;

  /**
   * Null until setViewModel is called, and written only by that method.
   */
  @Bindable
  protected ATBBarcodeScannerViewModel mViewModel;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ActivityAtbBarcodeScannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ImageView ivTorch, RecyclerView rvProductList,
      Toolbar toolbar, AppCompatTextView tvDescription, MaterialTextView tvTip, View viewBox,
      PreviewView viewFinder, View viewGreyBottom, View viewGreyLeft, View viewGreyRight,
      View viewGreyTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ivTorch = ivTorch;
    this.rvProductList = rvProductList;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvTip = tvTip;
    this.viewBox = viewBox;
    this.viewFinder = viewFinder;
    this.viewGreyBottom = viewGreyBottom;
    this.viewGreyLeft = viewGreyLeft;
    this.viewGreyRight = viewGreyRight;
    this.viewGreyTop = viewGreyTop;
  }

  public abstract void setViewModel(@Nullable ATBBarcodeScannerViewModel viewModel);

  @Nullable
  public ATBBarcodeScannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAtbBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally registered default DataBindingComponent, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAtbBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, as LayoutInflater does.
    return ViewDataBinding.<ActivityAtbBarcodeScannerBinding>inflateInternal(inflater, R.layout.activity_atb_barcode_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAtbBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAtbBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout params of the XML root are not resolved against any
    // container.
    return ViewDataBinding.<ActivityAtbBarcodeScannerBinding>inflateInternal(inflater, R.layout.activity_atb_barcode_scanner, null, false, component);
  }

  public static ActivityAtbBarcodeScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAtbBarcodeScannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding over a view hierarchy that already exists instead of inflating a new
    // one.
    return (ActivityAtbBarcodeScannerBinding)bind(component, view, R.layout.activity_atb_barcode_scanner);
  }
}
