/*
 * Exposes the views of the collapsible safety layout as final fields: the title, chevron, a
 * collapsible content area, description and warning texts, a warning icon and a more-info button.
 * It also holds the safety list item view model. inflate creates view_collapsible_safety through
 * inflateInternal, and bind attaches to a view that is already inflated. The overloads without a
 * component fall back to DataBindingUtil's default. A subclass supplies the views through the
 * constructor and implements setViewModel.
 */
package com.obdalio.productdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.productdetail.R;
import com.obdalio.productdetail.collapsible.SafetyCollapsibleListItemVM;
import com.obdalio.uicomponent.views.collapse.CollapsibleChevron;
import com.obdalio.uicomponent.views.collapse.CollapsibleLayout;

@SuppressWarnings("unchecked")
public abstract class ViewCollapsibleSafetyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btMoreInfo;

  @NonNull
  public final View divider;

  @NonNull
  public final CollapsibleChevron ivChevron;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final CollapsibleLayout safetyContentCollapsible;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWarning;

  @Bindable
  protected SafetyCollapsibleListItemVM mViewModel;

  /**
   * The eight views arrive already cast, in the order of the parameters here. _localFieldCount
   * tells the base class how many observable fields the subclass tracks.
   */
  protected ViewCollapsibleSafetyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btMoreInfo, View divider, CollapsibleChevron ivChevron, ImageView ivWarning,
      CollapsibleLayout safetyContentCollapsible, AppCompatTextView tvDescription,
      AppCompatTextView tvTitle, AppCompatTextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btMoreInfo = btMoreInfo;
    this.divider = divider;
    this.ivChevron = ivChevron;
    this.ivWarning = ivWarning;
    this.safetyContentCollapsible = safetyContentCollapsible;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  public abstract void setViewModel(@Nullable SafetyCollapsibleListItemVM viewModel);

  /**
   * Returns null before any view model is set, or after setViewModel(null).
   */
  @Nullable
  public SafetyCollapsibleListItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCollapsibleSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attachToRoot unchanged, so the parent can still supply layout
    // parameters when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCollapsibleSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewCollapsibleSafetyBinding)inflateInternal(inflater, R.layout.view_collapsible_safety, root, attachToRoot, component));
  }

  @NonNull
  public static ViewCollapsibleSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCollapsibleSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is not attached anywhere; the caller
    // must add it to a container.
    return ((ViewCollapsibleSafetyBinding)inflateInternal(inflater, R.layout.view_collapsible_safety, null, false, component));
  }

  public static ViewCollapsibleSafetyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCollapsibleSafetyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding is done against the safety layout id, and the result is cast to this binding type.
    return (ViewCollapsibleSafetyBinding)bind(component, view, R.layout.view_collapsible_safety);
  }
}
