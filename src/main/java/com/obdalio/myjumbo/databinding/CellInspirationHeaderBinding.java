/*
 * Abstract data-binding class for the cell_inspiration_header layout, exposing its CardView and a
 * Guideline and holding the header view model. setViewModel and applying bindings are left to a
 * subclass. The static methods inflate or bind through ViewDataBinding, using either
 * DataBindingUtil's default component or one passed in.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.cells.inspirationheader.MyJumboInspirationHeaderViewModel;

public abstract class CellInspirationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvInspirationHeader;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn; the reference lets code read or
   * move its position.
   */
  @NonNull
  public final Guideline glCenter;

  /**
   * Null until setViewModel is called; getViewModel returns it as is.
   */
  @Bindable
  protected MyJumboInspirationHeaderViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the two views arrive
   * already found.
   */
  protected CellInspirationHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvInspirationHeader, Guideline glCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvInspirationHeader = cvInspirationHeader;
    this.glCenter = glCenter;
  }

  public abstract void setViewModel(@Nullable MyJumboInspirationHeaderViewModel viewModel);

  @Nullable
  public MyJumboInspirationHeaderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, which is null when none has been registered; attaching requires a
   * non-null parent.
   */
  @NonNull
  public static CellInspirationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellInspirationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding instance created for it.
    return ViewDataBinding.<CellInspirationHeaderBinding>inflateInternal(inflater, R.layout.cell_inspiration_header, parent, attachToParent, component);
  }

  @NonNull
  public static CellInspirationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellInspirationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellInspirationHeaderBinding>inflateInternal(inflater, R.layout.cell_inspiration_header, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static CellInspirationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellInspirationHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id and the result is cast to this type.
    return (CellInspirationHeaderBinding)bind(component, view, R.layout.cell_inspiration_header);
  }
}
