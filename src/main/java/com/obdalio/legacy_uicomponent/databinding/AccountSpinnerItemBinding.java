/*
 * Binds the account_spinner_item layout the same way its dropdown counterpart does: the root
 * TypefaceTextView is also the text1 field, and every inflate path finishes in bind.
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

public final class AccountSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TypefaceTextView rootView;

  /**
   * Not a child lookup; bind stores the root object here a second time.
   */
  @NonNull
  public final TypefaceTextView text1;

  private AccountSpinnerItemBinding(@NonNull TypefaceTextView rootView,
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
  public static AccountSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout params; the
    // optional addView follows, and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.account_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // Throws ClassCastException if the given view is not a TypefaceTextView.
    return new AccountSpinnerItemBinding((TypefaceTextView) rootView,
        ((TypefaceTextView) rootView));
  }
}
