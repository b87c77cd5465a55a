/*
 * Abstract data-binding base for the user-feedback screen layout, exposing seven typed views and
 * no bindable variables. Every inflate and bind overload ends in ViewDataBinding's inflateInternal
 * or bind with the user_feedback_activity layout id, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public abstract class UserFeedbackActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final TypefaceTextView bodyTextView;

  @NonNull
  public final TypefaceTextView cancelTextView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TypefaceTextView headerTextView;

  @NonNull
  public final TypefaceTextView rateappNevereverTextView;

  @NonNull
  public final TypefaceTextView sendFeedbackTextView;

  /**
   * _localFieldCount is passed through to ViewDataBinding; the generated subclass supplies 0
   * because nothing is observed.
   */
  protected UserFeedbackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout background, TypefaceTextView bodyTextView, TypefaceTextView cancelTextView,
      LinearLayout contentView, TypefaceTextView headerTextView,
      TypefaceTextView rateappNevereverTextView, TypefaceTextView sendFeedbackTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bodyTextView = bodyTextView;
    this.cancelTextView = cancelTextView;
    this.contentView = contentView;
    this.headerTextView = headerTextView;
    this.rateappNevereverTextView = rateappNevereverTextView;
    this.sendFeedbackTextView = sendFeedbackTextView;
  }

  @NonNull
  public static UserFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its generated binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<UserFeedbackActivityBinding>inflateInternal(inflater, R.layout.user_feedback_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form; the component-taking overload below does the work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent to take layout parameters from.
    return ViewDataBinding.<UserFeedbackActivityBinding>inflateInternal(inflater, R.layout.user_feedback_activity, null, false, component);
  }

  public static UserFeedbackActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFeedbackActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the feedback layout; bind is keyed on
    // that layout id.
    return (UserFeedbackActivityBinding)bind(component, view, R.layout.user_feedback_activity);
  }
}
