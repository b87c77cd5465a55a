/*
 * Holds typed references to the views of the fragment_add_to_sociallist layout and the
 * AddToSocialListViewModel they show. Static inflate overloads build the layout from a
 * LayoutInflater, and bind overloads attach to a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component on to the overloads that take one,
 * which hand the layout id to ViewDataBinding. The constructor fixes the view fields once, while
 * the view model sits in mViewModel for the subclass's setViewModel to change.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obdalio.legacy.ui.R;
import com.obdalio.sociallist.view.mylists.AddToSocialListViewModel;

public abstract class FragmentAddToSociallistBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final MaterialButton llCreateListBottom;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvMyLists;

  @Bindable
  protected AddToSocialListViewModel mViewModel;

  /**
   * Views arrive already located and in alphabetical name order; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected FragmentAddToSociallistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBottom, View dividerTop, MaterialButton llCreateListBottom, ProgressBar pb,
      RecyclerView rvMyLists) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.llCreateListBottom = llCreateListBottom;
    this.pb = pb;
    this.rvMyLists = rvMyLists;
  }

  public abstract void setViewModel(@Nullable AddToSocialListViewModel viewModel);

  @Nullable
  public AddToSocialListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddToSociallistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddToSociallistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to root.
    return ViewDataBinding.<FragmentAddToSociallistBinding>inflateInternal(inflater, R.layout.fragment_add_to_sociallist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddToSociallistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddToSociallistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached root view without layout params from any
    // container.
    return ViewDataBinding.<FragmentAddToSociallistBinding>inflateInternal(inflater, R.layout.fragment_add_to_sociallist, null, false, component);
  }

  public static FragmentAddToSociallistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddToSociallistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_add_to_sociallist, whose layout id
    // selects the binding.
    return (FragmentAddToSociallistBinding)bind(component, view, R.layout.fragment_add_to_sociallist);
  }
}
