/*
 * Declares the main screen's binding type. It exposes six views, an app bar container, a toolbar,
 * two images, a title text and a frame container for a nested fragment, as public final fields. It
 * also declares the view model variable, whose setter the concrete binding supplies. The static
 * inflate and bind methods all resolve to R.layout.fragment_myjumbo_main, with or without an
 * explicit binding component.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obdalio.myjumbo.MyJumboViewModel;
import com.obdalio.myjumbo.R;

public abstract class FragmentMyjumboMainBinding extends ViewDataBinding {
  public final AppBarLayout idToolbarContainer;

  public final ImageView ivJumboLogo;

  public final ImageView ivUserProfile;

  public final FrameLayout navigationRootFragment;

  public final Toolbar toolbar;

  public final TextView tvLoggedInUserTitle;

  /**
   * Holds the view model for getViewModel. Only the subclass's setViewModel writes it.
   */
  @Bindable
  protected MyJumboViewModel mViewModel;

  /**
   * The view references arrive already resolved from the bindings array that the subclass built,
   * so they are stored without any lookup.
   */
  protected FragmentMyjumboMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout idToolbarContainer, ImageView ivJumboLogo, ImageView ivUserProfile,
      FrameLayout navigationRootFragment, Toolbar toolbar, TextView tvLoggedInUserTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idToolbarContainer = idToolbarContainer;
    this.ivJumboLogo = ivJumboLogo;
    this.ivUserProfile = ivUserProfile;
    this.navigationRootFragment = navigationRootFragment;
    this.toolbar = toolbar;
    this.tvLoggedInUserTitle = tvLoggedInUserTitle;
  }

  public abstract void setViewModel(@Nullable MyJumboViewModel viewModel);

  @Nullable
  public MyJumboViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyjumboMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyjumboMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root. It attaches the result only when attachToRoot
    // is true, and returns the binding for the new tree.
    return ViewDataBinding.<FragmentMyjumboMainBinding>inflateInternal(inflater, R.layout.fragment_myjumbo_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyjumboMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyjumboMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentMyjumboMainBinding>inflateInternal(inflater, R.layout.fragment_myjumbo_main, null, false, component);
  }

  @NonNull
  public static FragmentMyjumboMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyjumboMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, checked against fragment_myjumbo_main, and casts the result
    // to this type.
    return (FragmentMyjumboMainBinding)bind(component, view, R.layout.fragment_myjumbo_main);
  }
}
