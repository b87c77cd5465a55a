/*
 * Declares the binding type for the fragment's layout: public final references to seven views from
 * that layout, the bindable view model field, and static factories. The inflate overloads inflate
 * the layout resource through ViewDataBinding.inflateInternal, and bind attaches to a view that is
 * already inflated. Overloads without a component argument pass DataBindingUtil's default
 * component. A concrete subclass supplies setViewModel and the binding logic.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obdalio.myjumbo.MyJumboViewModel;
import com.obdalio.myjumbo.R;

public abstract class FragmentMyJumboBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout idToolbarContainer;

  @NonNull
  public final ImageView ivJumboLogo;

  @NonNull
  public final AppCompatImageView ivSettingsDebug;

  @NonNull
  public final ImageView ivUserProfile;

  @NonNull
  public final RecyclerView rvRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLoggedInUserTitle;

  /**
   * Assigned only through the subclass's setViewModel. getViewModel returns whatever was last set,
   * which may be null.
   */
  @Bindable
  protected MyJumboViewModel mViewModel;

  protected FragmentMyJumboBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout idToolbarContainer, ImageView ivJumboLogo, AppCompatImageView ivSettingsDebug,
      ImageView ivUserProfile, RecyclerView rvRoot, Toolbar toolbar, TextView tvLoggedInUserTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idToolbarContainer = idToolbarContainer;
    this.ivJumboLogo = ivJumboLogo;
    this.ivSettingsDebug = ivSettingsDebug;
    this.ivUserProfile = ivUserProfile;
    this.rvRoot = rvRoot;
    this.toolbar = toolbar;
    this.tvLoggedInUserTitle = tvLoggedInUserTitle;
  }

  public abstract void setViewModel(@Nullable MyJumboViewModel viewModel);

  @Nullable
  public MyJumboViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyJumboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through to inflation, so with attachToRoot true the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyJumboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyJumboBinding>inflateInternal(inflater, R.layout.fragment_my_jumbo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyJumboBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyJumboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyJumboBinding>inflateInternal(inflater, R.layout.fragment_my_jumbo, null, false, component);
  }

  @NonNull
  public static FragmentMyJumboBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyJumboBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed to bind producing this binding type for the view.
    return (FragmentMyJumboBinding)bind(component, view, R.layout.fragment_my_jumbo);
  }
}
