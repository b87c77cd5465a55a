/*
 * Declares the typed binding for the barcode scanner fragment layout. Final fields hold the
 * toolbar, camera preview, torch icon, product list, text views and the grey views around the scan
 * box, and mViewModel holds the bound BarcodeScannerViewModel. The class is abstract: setViewModel
 * is left to a subclass, which stores the variable and schedules the rebind. Every inflate and
 * bind overload ends in ViewDataBinding, passing this layout's resource id, so the layout and
 * these fields must stay in step; the forms without a component fall back to DataBindingUtil's
 * default component.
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
import com.obdalio.feature.barcodescanner.BarcodeScannerViewModel;
import com.obdalio.feature.barcodescanner.R;

public abstract class FragmentAtbBarcodeScannerBinding extends ViewDataBinding {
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

  @Bindable
  protected BarcodeScannerViewModel mViewModel;

  protected FragmentAtbBarcodeScannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ImageView ivTorch, RecyclerView rvProductList,
      Toolbar toolbar, AppCompatTextView tvDescription, MaterialTextView tvTip, View viewBox,
      PreviewView viewFinder, View viewGreyBottom, View viewGreyLeft, View viewGreyRight,
      View viewGreyTop) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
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

  public abstract void setViewModel(@Nullable BarcodeScannerViewModel viewModel);

  @Nullable
  public BarcodeScannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAtbBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtbBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that takes an explicit binding component; it inflates
    // fragment_atb_barcode_scanner into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentAtbBarcodeScannerBinding>inflateInternal(inflater, R.layout.fragment_atb_barcode_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtbBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtbBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated layout has no parent and the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentAtbBarcodeScannerBinding>inflateInternal(inflater, R.layout.fragment_atb_barcode_scanner, null, false, component);
  }

  public static FragmentAtbBarcodeScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAtbBarcodeScannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the base bind builds the binding for this
    // layout id, and the cast expects it to be of this type.
    return (FragmentAtbBarcodeScannerBinding)bind(component, view, R.layout.fragment_atb_barcode_scanner);
  }
}
