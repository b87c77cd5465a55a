/*
 * Declares the typed view handles for the profile screen, plus static factories that build a
 * binding by inflating R.layout.fragment_profile or by attaching to a view already inflated from
 * it. The handles cover the app bar and toolbar, a content-state view, a logout button, a binding
 * for an included header, and six FrameLayout slots. The slots hold user data, profiling, cookies,
 * push notifications, order alarms and preference-center content. The concrete subclass resolves
 * every handle from the inflated tree and passes them through the protected constructor, where
 * they are stored once in final fields. A ProfileViewModel can be attached, and getViewModel
 * returns it as it was last set.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.application.ui.views.contentstate.ContentStateView;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.profile.ProfileViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * A nested binding for the included header layout, giving access to that layout's own views
   * through this field rather than through plain View handles.
   */
  @NonNull
  public final MyProfileB2cB2bConversionHeaderBinding b2bHeader;

  @NonNull
  public final FrameLayout cookiesContainer;

  /**
   * The six FrameLayout fields below are empty containers; this class puts nothing into them.
   */
  @NonNull
  public final ContentStateView myJumboContentState;

  @NonNull
  public final TypefaceButton myJumboProfileLogout;

  @NonNull
  public final FrameLayout orderAlarmContainer;

  @NonNull
  public final FrameLayout prefCenterContainer;

  @NonNull
  public final FrameLayout profilingContainer;

  @NonNull
  public final FrameLayout pushNotificationContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout userProfileContainer;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 0, so no observable drives this layout.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MyProfileB2cB2bConversionHeaderBinding b2bHeader,
      FrameLayout cookiesContainer, ContentStateView myJumboContentState,
      TypefaceButton myJumboProfileLogout, FrameLayout orderAlarmContainer,
      FrameLayout prefCenterContainer, FrameLayout profilingContainer,
      FrameLayout pushNotificationContainer, Toolbar toolbar, FrameLayout userProfileContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.b2bHeader = b2bHeader;
    this.cookiesContainer = cookiesContainer;
    this.myJumboContentState = myJumboContentState;
    this.myJumboProfileLogout = myJumboProfileLogout;
    this.orderAlarmContainer = orderAlarmContainer;
    this.prefCenterContainer = prefCenterContainer;
    this.profilingContainer = profilingContainer;
    this.pushNotificationContainer = pushNotificationContainer;
    this.toolbar = toolbar;
    this.userProfileContainer = userProfileContainer;
  }

  /**
   * The shown implementation only stores the reference.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent and attachToRoot decides whether the inflated tree is added to it.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view in a hierarchy.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.fragment_profile; the base result is cast to this
    // type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
