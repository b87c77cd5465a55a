/*
 * Abstract data binding for the inbox_notification_empty_view layout. It keeps final references to
 * an animation view, a settings button, two guidelines, a separator view and three text views. It
 * also holds two nullable Boolean variables that the concrete binding turns into visibility for
 * the root and the settings button. The concrete binding implements the abstract setters and
 * writes mIsVisible and mIsNotificationButtonVisible, which the getters return unchanged. Static
 * inflate and bind methods create the binding from the layout or from an existing root view, and
 * each short overload supplies DataBindingUtil's default component.
 */
package com.obdalio.myjumbo.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.obdalio.myjumbo.R;

public abstract class InboxNotificationEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animIllustration;

  @NonNull
  public final MaterialButton btSettingsNotification;

  @NonNull
  public final Guideline guidelineEndMargin;

  @NonNull
  public final Guideline guidelineStartMargin;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSettingMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null is a valid value; the concrete binding treats a null isVisible as visible.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * The concrete binding unboxes null to false, so an unset value passes false for the settings
   * button's visibility.
   */
  @Bindable
  protected Boolean mIsNotificationButtonVisible;

  /**
   * Fields are assigned once; guidelineEndMargin comes before guidelineStartMargin in the
   * parameter list, so subclasses must pass them in that order.
   */
  protected InboxNotificationEmptyViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animIllustration,
      MaterialButton btSettingsNotification, Guideline guidelineEndMargin,
      Guideline guidelineStartMargin, View lineSeparator, TextView tvMessage,
      TextView tvSettingMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animIllustration = animIllustration;
    this.btSettingsNotification = btSettingsNotification;
    this.guidelineEndMargin = guidelineEndMargin;
    this.guidelineStartMargin = guidelineStartMargin;
    this.lineSeparator = lineSeparator;
    this.tvMessage = tvMessage;
    this.tvSettingMessage = tvSettingMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the value in mIsVisible, because getIsVisible reads that field.
   */
  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  /**
   * Implementations must store the value in mIsNotificationButtonVisible, because the getter reads
   * that field.
   */
  public abstract void setIsNotificationButtonVisible(
      @Nullable Boolean isNotificationButtonVisible);

  @Nullable
  public Boolean getIsNotificationButtonVisible() {
    return mIsNotificationButtonVisible;
  }

  @NonNull
  public static InboxNotificationEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxNotificationEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root immediately; with false, root is
    // used only for layout params.
    return ViewDataBinding.<InboxNotificationEmptyViewBinding>inflateInternal(inflater, R.layout.inbox_notification_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static InboxNotificationEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxNotificationEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not applied until the view is added to a
    // container.
    return ViewDataBinding.<InboxNotificationEmptyViewBinding>inflateInternal(inflater, R.layout.inbox_notification_empty_view, null, false, component);
  }

  @NonNull
  public static InboxNotificationEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxNotificationEmptyViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an inbox_notification_empty_view layout; the result is cast
    // to this type.
    return (InboxNotificationEmptyViewBinding)bind(component, view, R.layout.inbox_notification_empty_view);
  }
}
