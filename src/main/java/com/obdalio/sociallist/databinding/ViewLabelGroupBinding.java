/*
 * Declares the data-binding contract for the view_label_group layout: one LabelListView reference
 * and two bindable variables, a visibility flag and a label list view model. Subclasses supply the
 * setters, while the getters here only return the stored fields. The static inflate and bind
 * factories build an instance either by inflating the layout or by wrapping a view that already
 * exists, and they pass the default binding component when the caller gives none.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.label.LabelListView;
import com.obdalio.sociallist.view.label.LabelListViewModel;

public abstract class ViewLabelGroupBinding extends ViewDataBinding {
  @NonNull
  public final LabelListView labelFlowView;

  /**
   * Boxed so it can be null; the subclass shows the view when it is null.
   */
  @Bindable
  protected Boolean mIsVisible;

  @Bindable
  protected LabelListViewModel mViewModel;

  protected ViewLabelGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelListView labelFlowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelFlowView = labelFlowView;
  }

  /**
   * Subclasses store the value, mark it dirty and schedule a rebind, so the view changes on the
   * next binding pass rather than at once.
   */
  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  public abstract void setViewModel(@Nullable LabelListViewModel viewModel);

  @Nullable
  public LabelListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ViewLabelGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLabelGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLabelGroupBinding>inflateInternal(inflater, R.layout.view_label_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ViewLabelGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLabelGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLabelGroupBinding>inflateInternal(inflater, R.layout.view_label_group, null, false, component);
  }

  /**
   * The view must have been inflated from view_label_group, because the result is cast to this
   * type.
   */
  public static ViewLabelGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLabelGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLabelGroupBinding)bind(component, view, R.layout.view_label_group);
  }
}
