/*
 * Abstract data binding for the inbox_notification_fragment layout. It holds the app bar, the
 * toolbar, a RecyclerView for messages and the binding of the included empty-state layout,
 * together with one bindable InboxNotificationViewModel. The concrete binding implements
 * setViewModel and writes mViewModel, which getViewModel returns. Factories either inflate the
 * layout or bind an existing root, and the short overloads pass DataBindingUtil's default
 * component to the deprecated ones.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.inbox.InboxNotificationViewModel;

public abstract class InboxNotificationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * The included empty-state layout is exposed as its own binding rather than as a plain view, so
   * its isVisible and isNotificationButtonVisible setters are reachable through this field.
   */
  @NonNull
  public final InboxNotificationEmptyViewBinding layoutEmptyState;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel is called; getViewModel returns the last value set, null included.
   */
  @Bindable
  protected InboxNotificationViewModel mViewModel;

  protected InboxNotificationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar,
      InboxNotificationEmptyViewBinding layoutEmptyState, RecyclerView rvMessages,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.layoutEmptyState = layoutEmptyState;
    this.rvMessages = rvMessages;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must assign mViewModel so that getViewModel sees the new value.
   */
  public abstract void setViewModel(@Nullable InboxNotificationViewModel viewModel);

  @Nullable
  public InboxNotificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InboxNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root right away; with false, root is used only
    // for layout params.
    return ViewDataBinding.<InboxNotificationFragmentBinding>inflateInternal(inflater, R.layout.inbox_notification_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InboxNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<InboxNotificationFragmentBinding>inflateInternal(inflater, R.layout.inbox_notification_fragment, null, false, component);
  }

  @NonNull
  public static InboxNotificationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxNotificationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an inbox_notification_fragment layout; the result is cast to
    // this type.
    return (InboxNotificationFragmentBinding)bind(component, view, R.layout.inbox_notification_fragment);
  }
}
