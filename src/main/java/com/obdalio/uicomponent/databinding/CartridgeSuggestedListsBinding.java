/*
 * Declares the data-binding contract for the cartridge_suggested_lists layout: public references
 * to its RecyclerView and title text view, plus a bindable SuggestedListsCartridgeViewModel that a
 * subclass assigns through setViewModel. The static inflate and bind overloads either take a
 * binding component or fill in DataBindingUtil's default. All of them end in ViewDataBinding's
 * inflateInternal or bind with the same layout id, which build the concrete binding registered for
 * that layout.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.lister.cartridges.lists.SuggestedListsCartridgeViewModel;

public abstract class CartridgeSuggestedListsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSuggestedLists;

  @NonNull
  public final AppCompatTextView tvSuggestedListsTitle;

  /**
   * Written only by the subclass's setViewModel and read by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected SuggestedListsCartridgeViewModel mViewModel;

  protected CartridgeSuggestedListsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSuggestedLists, AppCompatTextView tvSuggestedListsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSuggestedLists = rvSuggestedLists;
    this.tvSuggestedListsTitle = tvSuggestedListsTitle;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so views update on
   * the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable SuggestedListsCartridgeViewModel viewModel);

  @Nullable
  public SuggestedListsCartridgeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CartridgeSuggestedListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, so callers without their own
    // component all share the same one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartridgeSuggestedListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CartridgeSuggestedListsBinding>inflateInternal(inflater, R.layout.cartridge_suggested_lists, root, attachToRoot, component);
  }

  @NonNull
  public static CartridgeSuggestedListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartridgeSuggestedListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root to a view tree itself.
    return ViewDataBinding.<CartridgeSuggestedListsBinding>inflateInternal(inflater, R.layout.cartridge_suggested_lists, null, false, component);
  }

  @NonNull
  public static CartridgeSuggestedListsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartridgeSuggestedListsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated cartridge_suggested_lists layout, since the lookup
    // is keyed by that layout id.
    return (CartridgeSuggestedListsBinding)bind(component, view, R.layout.cartridge_suggested_lists);
  }
}
