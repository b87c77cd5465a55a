/*
 * Typed handle for the listitem_zoom_image layout. It holds the bindable ZoomImageViewModel, and
 * its static inflate and bind factories pass the layout id to ViewDataBinding, while a subclass
 * supplies setViewModel and the view updates.
 */
package com.obdalio.productdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.productdetail.R;
import com.obdalio.productdetail.zoom.ZoomImageViewModel;

public abstract class ListitemZoomImageBinding extends ViewDataBinding {
  /**
   * Set through setViewModel; null until a model is set.
   */
  @Bindable
  protected ZoomImageViewModel mViewModel;

  protected ListitemZoomImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ZoomImageViewModel viewModel);

  @Nullable
  public ZoomImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component and forward to the
    // deprecated overload that does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ListitemZoomImageBinding>inflateInternal(inflater, R.layout.listitem_zoom_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root to a
    // parent itself.
    return ViewDataBinding.<ListitemZoomImageBinding>inflateInternal(inflater, R.layout.listitem_zoom_image, null, false, component);
  }

  @NonNull
  public static ListitemZoomImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemZoomImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ListitemZoomImageBinding)bind(component, view, R.layout.listitem_zoom_image);
  }
}
