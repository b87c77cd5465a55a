/*
 * Defines the abstract binding for fragment_custom_dialog and exposes its title, message and
 * confirm button. Callers provide a ConfirmDialogViewModel through setViewModel, which the
 * concrete subclass implements to store the model and schedule a rebind that fills the three views
 * from its config and wires the button to the model. getViewModel returns the last model stored,
 * possibly null. Static inflate and bind methods create instances, forwarding to DataBindingUtil's
 * default component when none is given.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.R;

/**
 * Base binding for fragment_custom_dialog: a title, a message and one confirm button, all taken from the view model's config.
 * FragmentCustomDialogBindingImpl supplies the setters.
 */
public abstract class FragmentCustomDialogBinding extends ViewDataBinding {
  /**
   * Button whose text and click action both come from the view model.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btDialogConfirm;

  /**
   * Shows the config's message.
   */
  @NonNull
  public final android.widget.TextView tvDialogMessage;

  /**
   * Shows the config's title.
   */
  @NonNull
  public final android.widget.TextView tvDialogTitle;

  @Bindable
  protected com.obdalio.uicomponent.confirmdialog.ConfirmDialogViewModel mViewModel;

  /**
   * Parameters come in alphabetical order of the field names, not in the order the views sit in
   * the layout.
   */
  protected FragmentCustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btDialogConfirm,
      android.widget.TextView tvDialogMessage,
      android.widget.TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDialogConfirm = btDialogConfirm;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * Null is accepted; the subclass then clears the texts and removes the button's click listener.
   */
  public abstract void setViewModel(@Nullable com.obdalio.uicomponent.confirmdialog.ConfirmDialogViewModel viewModel);

  @Nullable
  public com.obdalio.uicomponent.confirmdialog.ConfirmDialogViewModel getViewModel() {
    // Returns the stored model only; it does not reflect changes inside the model's config.
    return mViewModel;
  }

  @NonNull
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params and the dialog view is not
    // added to it.
    return ViewDataBinding.<FragmentCustomDialogBinding>inflateInternal(inflater, R.layout.fragment_custom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, a common case for dialog content that sets its own view.
    return ViewDataBinding.<FragmentCustomDialogBinding>inflateInternal(inflater, R.layout.fragment_custom_dialog, null, false, component);
  }

  public static FragmentCustomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is fragment_custom_dialog.
    return (FragmentCustomDialogBinding)bind(component, view, R.layout.fragment_custom_dialog);
  }
}
