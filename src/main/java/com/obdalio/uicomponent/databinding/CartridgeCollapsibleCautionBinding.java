/*
 * Declares the data-binding contract for the cartridge_collapsible_caution layout: four view
 * references passed up by the subclass, a bindable view-model slot, and static inflate and bind
 * factories. Every factory routes to the data binding library, which returns a binding for that
 * layout, cast here to this type. The overloads without a component argument supply the default
 * component. getViewModel reads the field that the subclass's setViewModel writes.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.lister.cartridges.richtext.CollapsibleRichTextCautionCartridge;
import com.obdalio.uicomponent.views.collapse.CollapsibleChevron;
import com.obdalio.uicomponent.views.collapse.CollapsibleLayout;

public abstract class CartridgeCollapsibleCautionBinding extends ViewDataBinding {
  @NonNull
  public final CollapsibleLayout collapsibleSection;

  @NonNull
  public final CollapsibleChevron ivChevron;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Read by getViewModel and by the subclass's bindings and click callbacks. Only the subclass's
   * setViewModel assigns it.
   */
  @Bindable
  protected CollapsibleRichTextCautionCartridge mViewModel;

  protected CartridgeCollapsibleCautionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollapsibleLayout collapsibleSection, CollapsibleChevron ivChevron,
      ImageView ivWarning, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsibleSection = collapsibleSection;
    this.ivChevron = ivChevron;
    this.ivWarning = ivWarning;
    this.tvTitle = tvTitle;
  }

  /**
   * The shown subclass stores the value, marks it dirty and schedules a rebind, so the views
   * change only on the next binding pass.
   */
  public abstract void setViewModel(@Nullable CollapsibleRichTextCautionCartridge viewModel);

  @Nullable
  public CollapsibleRichTextCautionCartridge getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CartridgeCollapsibleCautionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartridgeCollapsibleCautionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one call, passing root and attachToRoot
    // through unchanged.
    return ViewDataBinding.<CartridgeCollapsibleCautionBinding>inflateInternal(inflater, R.layout.cartridge_collapsible_caution, root, attachToRoot, component);
  }

  @NonNull
  public static CartridgeCollapsibleCautionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartridgeCollapsibleCautionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.<CartridgeCollapsibleCautionBinding>inflateInternal(inflater, R.layout.cartridge_collapsible_caution, null, false, component);
  }

  public static CartridgeCollapsibleCautionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartridgeCollapsibleCautionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id. The cast assumes the view was inflated from
    // cartridge_collapsible_caution.
    return (CartridgeCollapsibleCautionBinding)bind(component, view, R.layout.cartridge_collapsible_caution);
  }
}
