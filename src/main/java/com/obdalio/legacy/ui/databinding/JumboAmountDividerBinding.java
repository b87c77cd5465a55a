/*
 * Binds the amount divider layout, which is a single View. The root is exposed both through
 * getRoot and as amountDivider. bind does no lookups, so the only failure it reports is a null
 * root.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class JumboAmountDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View amountDivider;

  private JumboAmountDividerBinding(@NonNull View rootView, @NonNull View amountDivider) {
    this.rootView = rootView;
    this.amountDivider = amountDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JumboAmountDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the divider is neither attached nor given parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JumboAmountDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jumbo_amount_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JumboAmountDividerBinding bind(@NonNull View rootView) {
    // No cast or lookup would catch a null root, so without this check the holder would be built
    // with two null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView, and any View type is accepted.
    View amountDivider = rootView;

    return new JumboAmountDividerBinding(rootView, amountDivider);
  }
}
