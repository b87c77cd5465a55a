/*
 * Wraps the login menu fragment: a FrameLayout root, exposed again as loginMenuFragmentLayout,
 * holding login and two register TypefaceTextViews, a LinearLayout close control, a LinearLayout
 * menu container, a cookies-settings text with a separator View, and a plain TextView
 * tvLoginWithExtrasAccount. bind finds eight children by ID in a fixed order and casts the root
 * for the remaining field; both inflate overloads end in bind. A binding is returned only when
 * every lookup succeeds. Otherwise a NullPointerException names the first ID not found.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class LoginMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMenuContainer;

  @NonNull
  public final TypefaceTextView loginButtonActionSheet;

  @NonNull
  public final LinearLayout loginMenuClose;

  @NonNull
  public final FrameLayout loginMenuFragmentLayout;

  @NonNull
  public final TypefaceTextView registerB2bButtonActionSheet;

  @NonNull
  public final TypefaceTextView registerB2cButtonActionSheet;

  @NonNull
  public final TypefaceTextView tvCookiesSettings;

  /**
   * Typed as TextView rather than TypefaceTextView, so the lookup accepts any TextView subclass; a
   * narrower field type would throw ClassCastException at assignment if the layout element were
   * not that type.
   */
  @NonNull
  public final TextView tvLoginWithExtrasAccount;

  /**
   * Typed as View, so an element of any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View vCookiesSeparator;

  private LoginMenuFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMenuContainer, @NonNull TypefaceTextView loginButtonActionSheet,
      @NonNull LinearLayout loginMenuClose, @NonNull FrameLayout loginMenuFragmentLayout,
      @NonNull TypefaceTextView registerB2bButtonActionSheet,
      @NonNull TypefaceTextView registerB2cButtonActionSheet,
      @NonNull TypefaceTextView tvCookiesSettings, @NonNull TextView tvLoginWithExtrasAccount,
      @NonNull View vCookiesSeparator) {
    this.rootView = rootView;
    this.llMenuContainer = llMenuContainer;
    this.loginButtonActionSheet = loginButtonActionSheet;
    this.loginMenuClose = loginMenuClose;
    this.loginMenuFragmentLayout = loginMenuFragmentLayout;
    this.registerB2bButtonActionSheet = registerB2bButtonActionSheet;
    this.registerB2cButtonActionSheet = registerB2cButtonActionSheet;
    this.tvCookiesSettings = tvCookiesSettings;
    this.tvLoginWithExtrasAccount = tvLoginWithExtrasAccount;
    this.vCookiesSeparator = vCookiesSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout parameters; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMenuFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: ll_menu_container, login_button_action_sheet, login_menu_close,
    // then the register, cookies, extras-account and separator IDs. Each stores its ID first, so a
    // break leaves id on the earliest missing child; for example, if both tv_cookies_settings and
    // v_cookies_separator are absent, only tv_cookies_settings is reported.
    missingId: {
      id = R.id.ll_menu_container;
      LinearLayout llMenuContainer = rootView.findViewById(id);
      if (llMenuContainer == null) {
        break missingId;
      }

      id = R.id.login_button_action_sheet;
      TypefaceTextView loginButtonActionSheet = rootView.findViewById(id);
      if (loginButtonActionSheet == null) {
        break missingId;
      }

      id = R.id.login_menu_close;
      LinearLayout loginMenuClose = rootView.findViewById(id);
      if (loginMenuClose == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so id is left unchanged; it runs after login_menu_close
      // is found, so a root that is not a FrameLayout throws ClassCastException only once the
      // first three children exist.
      FrameLayout loginMenuFragmentLayout = (FrameLayout) rootView;

      id = R.id.register_b2b_button_action_sheet;
      TypefaceTextView registerB2bButtonActionSheet = rootView.findViewById(id);
      if (registerB2bButtonActionSheet == null) {
        break missingId;
      }

      id = R.id.register_b2c_button_action_sheet;
      TypefaceTextView registerB2cButtonActionSheet = rootView.findViewById(id);
      if (registerB2cButtonActionSheet == null) {
        break missingId;
      }

      id = R.id.tv_cookies_settings;
      TypefaceTextView tvCookiesSettings = rootView.findViewById(id);
      if (tvCookiesSettings == null) {
        break missingId;
      }

      id = R.id.tv_login_with_extras_account;
      TextView tvLoginWithExtrasAccount = rootView.findViewById(id);
      if (tvLoginWithExtrasAccount == null) {
        break missingId;
      }

      id = R.id.v_cookies_separator;
      View vCookiesSeparator = rootView.findViewById(id);
      if (vCookiesSeparator == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time for rootView, giving the same object as
      // loginMenuFragmentLayout.
      return new LoginMenuFragmentBinding((FrameLayout) rootView, llMenuContainer,
          loginButtonActionSheet, loginMenuClose, loginMenuFragmentLayout,
          registerB2bButtonActionSheet, registerB2cButtonActionSheet, tvCookiesSettings,
          tvLoginWithExtrasAccount, vCookiesSeparator);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
