/*
 * Base class of the data binding for the retail set button layout. It exposes two guidelines, a
 * plus image, a text view and one bindable variable, a Kotlin click callback. The setter is
 * abstract and is implemented by ViewRetailSetButtonBindingImpl. The inflate and bind overloads
 * that take no component pass DataBindingUtil's default component to the deprecated overloads.
 * Those call ViewDataBinding.inflateInternal or bind with R.layout.view_retail_set_button, and the
 * framework turns that layout ID into the concrete binding.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.legacy_uicomponent.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ViewRetailSetButtonBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final AppCompatTextView tvSet;

  /**
   * Written by the subclass's setOnClickListener and null until set; the getter returns the last
   * value stored.
   */
  @Bindable
  protected Function1<View, Unit> mOnClickListener;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0
   * because it observes none.
   */
  protected ViewRetailSetButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineLeftMargin, Guideline guidelineRightMargin, ImageView ivPlus,
      AppCompatTextView tvSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.ivPlus = ivPlus;
    this.tvSet = tvSet;
  }

  public abstract void setOnClickListener(@Nullable Function1<View, Unit> onClickListener);

  @Nullable
  public Function1<View, Unit> getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ViewRetailSetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form resolves the default component here, so callers never touch the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRetailSetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding created for this layout ID.
    return ViewDataBinding.<ViewRetailSetButtonBinding>inflateInternal(inflater, R.layout.view_retail_set_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRetailSetButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRetailSetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add getRoot to a container itself.
    return ViewDataBinding.<ViewRetailSetButtonBinding>inflateInternal(inflater, R.layout.view_retail_set_button, null, false, component);
  }

  public static ViewRetailSetButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRetailSetButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for the layout ID, so the cast narrows it to
    // this type.
    return (ViewRetailSetButtonBinding)bind(component, view, R.layout.view_retail_set_button);
  }
}
