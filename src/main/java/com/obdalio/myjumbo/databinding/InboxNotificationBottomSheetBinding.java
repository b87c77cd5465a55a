/*
 * Abstract data binding for the inbox_notification_bottom_sheet layout, exposing its two
 * MaterialButton views and two bindable variables: a BottomSheetDialog and a BottomSheetActions.
 * The setters are abstract and left to the concrete binding, which stores each value in the
 * protected field that the getters here read back. The static factories inflate the layout or bind
 * an existing view. The short overloads forward the default DataBindingUtil component to the
 * deprecated ones.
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.inbox.BottomSheetActions;

public abstract class InboxNotificationBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btDeleteAllMessages;

  @NonNull
  public final MaterialButton btMarkAllMessagesAsRead;

  @Bindable
  protected BottomSheetDialog mDialog;

  /**
   * Null until setViewModel is called; the getter returns whatever was last set, including null.
   */
  @Bindable
  protected BottomSheetActions mViewModel;

  protected InboxNotificationBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btDeleteAllMessages,
      MaterialButton btMarkAllMessagesAsRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDeleteAllMessages = btDeleteAllMessages;
    this.btMarkAllMessagesAsRead = btMarkAllMessagesAsRead;
  }

  /**
   * Implementations must store the value in mDialog, because getDialog reads that field directly.
   */
  public abstract void setDialog(@Nullable BottomSheetDialog dialog);

  @Nullable
  public BottomSheetDialog getDialog() {
    return mDialog;
  }

  public abstract void setViewModel(@Nullable BottomSheetActions viewModel);

  @Nullable
  public BottomSheetActions getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InboxNotificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxNotificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the binding from the layout id; with attachToRoot true, the inflated view is added
    // to root at once.
    return ViewDataBinding.<InboxNotificationBottomSheetBinding>inflateInternal(inflater, R.layout.inbox_notification_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static InboxNotificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxNotificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InboxNotificationBottomSheetBinding>inflateInternal(inflater, R.layout.inbox_notification_bottom_sheet, null, false, component);
  }

  @NonNull
  public static InboxNotificationBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxNotificationBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an inbox_notification_bottom_sheet layout; the result is cast
    // to this type.
    return (InboxNotificationBottomSheetBinding)bind(component, view, R.layout.inbox_notification_bottom_sheet);
  }
}
