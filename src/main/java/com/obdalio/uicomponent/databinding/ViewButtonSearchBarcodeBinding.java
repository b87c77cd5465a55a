/*
 * Binds the view_button_search_barcode layout to a search button, a barcode button and the
 * FrameLayout that holds them. It also keeps four bindable values: a search click handler, a
 * barcode click handler, a title and a barcode-visibility flag. Subclasses implement the setters,
 * which must both store the value and schedule the views to update. The getters simply return what
 * was last stored, so they can be null. Each inflate and bind entry point reaches ViewDataBinding
 * with this layout's resource id, and the non-deprecated overloads pass DataBindingUtil's default
 * component.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.uicomponent.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ViewButtonSearchBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btBarcode;

  @NonNull
  public final MaterialButton btSearch;

  @NonNull
  public final FrameLayout llSearchButtons;

  /**
   * A no-argument callback for the search button. Null is allowed and means a click does nothing.
   */
  @Bindable
  protected Function0<Unit> mOnSearchClick;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Function0<Unit> mOnBarcodeClick;

  /**
   * Boxed, so it can hold null as well as true or false. The implementation unboxes it before
   * applying it to the barcode button.
   */
  @Bindable
  protected Boolean mIsBarcodeVisible;

  /**
   * Subclasses pass in views already found in the inflated layout, plus the count of observable
   * local fields that ViewDataBinding should track.
   */
  protected ViewButtonSearchBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btBarcode, MaterialButton btSearch, FrameLayout llSearchButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBarcode = btBarcode;
    this.btSearch = btSearch;
    this.llSearchButtons = llSearchButtons;
  }

  public abstract void setOnSearchClick(@Nullable Function0<Unit> onSearchClick);

  @Nullable
  public Function0<Unit> getOnSearchClick() {
    return mOnSearchClick;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnBarcodeClick(@Nullable Function0<Unit> onBarcodeClick);

  @Nullable
  public Function0<Unit> getOnBarcodeClick() {
    return mOnBarcodeClick;
  }

  public abstract void setIsBarcodeVisible(@Nullable Boolean isBarcodeVisible);

  @Nullable
  public Boolean getIsBarcodeVisible() {
    return mIsBarcodeVisible;
  }

  /**
   * If attachToRoot is true, the inflated layout is added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ViewButtonSearchBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewButtonSearchBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the component creates for
    // it.
    return ViewDataBinding.<ViewButtonSearchBarcodeBinding>inflateInternal(inflater, R.layout.view_button_search_barcode, root, attachToRoot, component);
  }

  @NonNull
  public static ViewButtonSearchBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewButtonSearchBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned layout is not added to any parent, so
    // the caller must add it.
    return ViewDataBinding.<ViewButtonSearchBarcodeBinding>inflateInternal(inflater, R.layout.view_button_search_barcode, null, false, component);
  }

  @NonNull
  public static ViewButtonSearchBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewButtonSearchBarcodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_button_search_barcode.
    return (ViewButtonSearchBarcodeBinding)bind(component, view, R.layout.view_button_search_barcode);
  }
}
