/*
 * Exposes the views of the cl_empty_favourites layout and two inputs for its expressions: a
 * nullable visibility flag and a list detail header view model. Instances come from the static
 * inflate methods or from bind on an already inflated tree, and each is keyed by the layout id.
 * The setters are abstract, so the implementing class both stores the value and schedules a
 * rebind.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel;

public abstract class ClEmptyFavouritesBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lavEmptyAnim;

  @NonNull
  public final MaterialButton onboardingButtonFavorites;

  @NonNull
  public final TextView tvFavoritesEmptystate;

  /**
   * A boxed Boolean, so that "never set" (null) can be told apart from false; it stays null until
   * setIsVisible runs.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * The empty social list binding takes the same view model type, so one ListDetailHeaderViewModel
   * can serve both layouts.
   */
  @Bindable
  protected ListDetailHeaderViewModel mViewModel;

  protected ClEmptyFavouritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lavEmptyAnim, MaterialButton onboardingButtonFavorites,
      TextView tvFavoritesEmptystate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavEmptyAnim = lavEmptyAnim;
    this.onboardingButtonFavorites = onboardingButtonFavorites;
    this.tvFavoritesEmptystate = tvFavoritesEmptystate;
  }

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  public abstract void setViewModel(@Nullable ListDetailHeaderViewModel viewModel);

  @Nullable
  public ListDetailHeaderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Pass the parent container and false so the root gets proper layout params without being
   * attached.
   */
  @NonNull
  public static ClEmptyFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClEmptyFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClEmptyFavouritesBinding>inflateInternal(inflater, R.layout.cl_empty_favourites, root, attachToRoot, component);
  }

  @NonNull
  public static ClEmptyFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClEmptyFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClEmptyFavouritesBinding>inflateInternal(inflater, R.layout.cl_empty_favourites, null, false, component);
  }

  /**
   * Binds an existing tree; the view must be the root inflated from cl_empty_favourites for the
   * cast in the overload below to hold.
   */
  public static ClEmptyFavouritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClEmptyFavouritesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ClEmptyFavouritesBinding)bind(component, view, R.layout.cl_empty_favourites);
  }
}
