/*
 * Abstract binding for promotion_custom_tab_view that exposes a tab name and an icon as bindable
 * variables. It has no public view fields, so its views change only through the implementation's
 * binding logic. The inflate and bind overloads resolve to ViewDataBinding helpers with that
 * layout id. The setters are abstract so the implementation can flag changes and schedule rebinds.
 */
package com.obdalio.uicomponent.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.R;

public abstract class PromotionCustomTabViewBinding extends ViewDataBinding {
  /**
   * Nullable; passed to the text view as is.
   */
  @Bindable
  protected String mTabName;

  /**
   * Nullable; the implementation hides the icon view when this is null.
   */
  @Bindable
  protected Drawable mIcon;

  /**
   * No views are passed here because none are exposed as fields.
   */
  protected PromotionCustomTabViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must flag the change and request a rebind, or the label keeps showing the old
   * text.
   */
  public abstract void setTabName(String tabName);

  public String getTabName() {
    return mTabName;
  }

  /**
   * Setting null removes the icon and collapses its view once bindings run.
   */
  public abstract void setIcon(Drawable icon);

  public Drawable getIcon() {
    return mIcon;
  }

  @NonNull
  public static PromotionCustomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionCustomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromotionCustomTabViewBinding>inflateInternal(inflater, R.layout.promotion_custom_tab_view, root, attachToRoot, component);
  }

  @NonNull
  public static PromotionCustomTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component; the caller must add the root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionCustomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PromotionCustomTabViewBinding>inflateInternal(inflater, R.layout.promotion_custom_tab_view, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated promotion_custom_tab_view layout.
   */
  public static PromotionCustomTabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionCustomTabViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PromotionCustomTabViewBinding) ViewDataBinding.bind(component, view, R.layout.promotion_custom_tab_view);
  }
}
