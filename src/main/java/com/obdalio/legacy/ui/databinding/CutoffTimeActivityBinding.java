/*
 * Unlike the other bindings, this type is an abstract ViewDataBinding for the cutoff_time_activity
 * layout, holding a FrameLayout cutoffFragment, the binding of an included loading layout, and a
 * bindable CutoffViewModel. All inflate and bind overloads pass down to ViewDataBinding helpers
 * together with a binding component, which is the default one unless given. The concrete subclass
 * behind those helpers supplies setViewModel; getViewModel reads back the stored field.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldevex.jumboclient.mvvm.order.aftersales.CutoffViewModel;
import com.obdalio.legacy.ui.R;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

public abstract class CutoffTimeActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cutoffFragment;

  @NonNull
  public final LoadingLayoutBinding loader;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns whatever is held here.
   */
  @Bindable
  protected CutoffViewModel mViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding; only the two view references are
   * kept by this class.
   */
  protected CutoffTimeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cutoffFragment, LoadingLayoutBinding loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cutoffFragment = cutoffFragment;
    this.loader = loader;
  }

  public abstract void setViewModel(@Nullable CutoffViewModel viewModel);

  @Nullable
  public CutoffViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CutoffTimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoffTimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates cutoff_time_activity and returns the concrete binding for it;
    // attaching follows attachToRoot, so with true the root must be non-null.
    return ViewDataBinding.<CutoffTimeActivityBinding>inflateInternal(inflater, R.layout.cutoff_time_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CutoffTimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must place getRoot into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoffTimeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false mean that the root's layout_* attributes are ignored and the view is
    // left unattached.
    return ViewDataBinding.<CutoffTimeActivityBinding>inflateInternal(inflater, R.layout.cutoff_time_activity, null, false, component);
  }

  public static CutoffTimeActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoffTimeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding for cutoff_time_activity is chosen; the cast holds
    // only when the view came from that layout.
    return (CutoffTimeActivityBinding)bind(component, view, R.layout.cutoff_time_activity);
  }
}
