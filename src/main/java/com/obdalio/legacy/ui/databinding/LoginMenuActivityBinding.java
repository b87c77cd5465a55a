/*
 * Wraps the login menu screen: a RelativeLayout root that also serves as loginMenuContainer, plus
 * a RelativeLayout background and a FrameLayout fragment container found by ID. Either inflate
 * overload produces the view and passes it to bind. Its lookups decide whether a binding is
 * returned or a NullPointerException naming the missing view is thrown.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class LoginMenuActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loginMenuBackground;

  /**
   * Same object as rootView, taken from the root by a cast in bind.
   */
  @NonNull
  public final RelativeLayout loginMenuContainer;

  @NonNull
  public final FrameLayout loginMenuFragmentContainer;

  private LoginMenuActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loginMenuBackground, @NonNull RelativeLayout loginMenuContainer,
      @NonNull FrameLayout loginMenuFragmentContainer) {
    this.rootView = rootView;
    this.loginMenuBackground = loginMenuBackground;
    this.loginMenuContainer = loginMenuContainer;
    this.loginMenuFragmentContainer = loginMenuFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.login_menu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMenuActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_menu_background;
      RelativeLayout loginMenuBackground = rootView.findViewById(id);
      if (loginMenuBackground == null) {
        break missingId;
      }

      // The root cast sits between the two lookups, so a missing login_menu_background is reported
      // before the root's type is checked, while a wrong root type fails before
      // login_menu_fragment_container is searched; id is not updated because nothing is looked up.
      RelativeLayout loginMenuContainer = (RelativeLayout) rootView;

      id = R.id.login_menu_fragment_container;
      FrameLayout loginMenuFragmentContainer = rootView.findViewById(id);
      if (loginMenuFragmentContainer == null) {
        break missingId;
      }

      return new LoginMenuActivityBinding((RelativeLayout) rootView, loginMenuBackground,
          loginMenuContainer, loginMenuFragmentContainer);
    }
    // id still holds the lookup that failed, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
