/*
 * Declares the binding type for a layout whose only exposed view is a RecyclerView, rvRoot. The
 * static inflate and bind methods resolve to R.layout.fragment_new_my_jumbo, either through the
 * default binding component or through one given by the caller. No variables are declared, so all
 * content reaches the screen through the RecyclerView.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdalio.myjumbo.R;

public abstract class FragmentNewMyJumboBinding extends ViewDataBinding {
  public final RecyclerView rvRoot;

  /**
   * The subclass resolves the RecyclerView from its bindings array and passes it in, and this
   * constructor only stores it.
   */
  protected FragmentNewMyJumboBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRoot = rvRoot;
  }

  @NonNull
  public static FragmentNewMyJumboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMyJumboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true. The returned binding owns
    // the new view tree.
    return ViewDataBinding.<FragmentNewMyJumboBinding>inflateInternal(inflater, R.layout.fragment_new_my_jumbo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewMyJumboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMyJumboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentNewMyJumboBinding>inflateInternal(inflater, R.layout.fragment_new_my_jumbo, null, false, component);
  }

  @NonNull
  public static FragmentNewMyJumboBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMyJumboBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from fragment_new_my_jumbo, using the given component,
    // and casts the result to this type.
    return (FragmentNewMyJumboBinding)bind(component, view, R.layout.fragment_new_my_jumbo);
  }
}
