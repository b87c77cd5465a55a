/*
 * Gives typed access to the three text views of one inbox row and holds the row's view model,
 * which the subclass pushes into those views. Rows come from inflate, which resolves
 * R.layout.notification_item_row, or from bind on an existing view. The overloads without a
 * component pass DataBindingUtil's default component. Callers set the model with setViewModel and
 * read it back with getViewModel.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.R;

/**
 * Row of the inbox list: title, message and relative time of one notification.
 */
public abstract class NotificationItemRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvMessage;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.obdalio.myjumbo.inbox.InboxItemViewModel mViewModel;

  /**
   * The views arrive already cast, in alphabetical order: date, message, title.
   */
  protected NotificationItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvDate, android.widget.TextView tvMessage, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable com.obdalio.myjumbo.inbox.InboxItemViewModel viewModel);

  @Nullable
  public com.obdalio.myjumbo.inbox.InboxItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the row is
    // also added to it.
    return ViewDataBinding.<NotificationItemRowBinding>inflateInternal(inflater, R.layout.notification_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotificationItemRowBinding>inflateInternal(inflater, R.layout.notification_item_row, null, false, component);
  }

  public static NotificationItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.notification_item_row.
    return (NotificationItemRowBinding)bind(component, view, R.layout.notification_item_row);
  }
}
