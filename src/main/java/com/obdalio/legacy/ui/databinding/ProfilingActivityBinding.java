/*
 * Declares the typed view fields of the profiling screen on top of ViewDataBinding and leaves the
 * binding work to a concrete subclass. The inflate and bind entry points come in pairs. The
 * variants without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated variants that take one, which call into ViewDataBinding with
 * R.layout.profiling_activity. The subclass constructor fills the fields through the constructor
 * here.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public abstract class ProfilingActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final TypefaceTextView profilingNoButton;

  @NonNull
  public final TypefaceTextView profilingPrivacyButton;

  @NonNull
  public final TypefaceButton profilingYesButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches; the
   * view arguments are stored as given.
   */
  protected ProfilingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout background, TypefaceTextView profilingNoButton,
      TypefaceTextView profilingPrivacyButton, TypefaceButton profilingYesButton,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.profilingNoButton = profilingNoButton;
    this.profilingPrivacyButton = profilingPrivacyButton;
    this.profilingYesButton = profilingYesButton;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ProfilingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.profiling_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ProfilingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.profiling_activity and returns its binding; attachToRoot
    // is passed straight to the inflation, unlike the view-binding classes, which attach by hand.
    return ViewDataBinding.<ProfilingActivityBinding>inflateInternal(inflater, R.layout.profiling_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ProfilingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.profiling_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ProfilingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfilingActivityBinding>inflateInternal(inflater, R.layout.profiling_activity, null, false, component);
  }

  public static ProfilingActivityBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ProfilingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the layout id and casts the result to this type.
    return (ProfilingActivityBinding)bind(component, view, R.layout.profiling_activity);
  }
}
