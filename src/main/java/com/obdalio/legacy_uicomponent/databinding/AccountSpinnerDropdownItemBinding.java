/*
 * Gives typed access to the account_spinner_dropdown_item layout, whose root is itself the
 * TypefaceTextView exposed as text1. Both inflate overloads end in bind, which performs the only
 * cast.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy_uicomponent.R;

public final class AccountSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TypefaceTextView rootView;

  /**
   * Holds the same object as the root, since the layout consists of that single view.
   */
  @NonNull
  public final TypefaceTextView text1;

  private AccountSpinnerDropdownItemBinding(@NonNull TypefaceTextView rootView,
      @NonNull TypefaceTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TypefaceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating, so a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.account_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a binding with null fields from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    return new AccountSpinnerDropdownItemBinding((TypefaceTextView) rootView,
        ((TypefaceTextView) rootView));
  }
}
