/*
 * Binds the manual address lookup layout, whose FrameLayout root is itself the fragment holder, so
 * nothing under the root is looked up. inflate builds the tree and bind rejects null before
 * casting it.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class ManualAddressLookupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout manualEntryFragmentHolder;

  private ManualAddressLookupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout manualEntryFragmentHolder) {
    this.rootView = rootView;
    this.manualEntryFragmentHolder = manualEntryFragmentHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualAddressLookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualAddressLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.manual_address_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualAddressLookupBinding bind(@NonNull View rootView) {
    // Null is rejected with the message "rootView". Any other failure comes from the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // manualEntryFragmentHolder is the root, not a child. Content placed in the holder therefore
    // sits directly in the view that getRoot returns.
    FrameLayout manualEntryFragmentHolder = (FrameLayout) rootView;

    return new ManualAddressLookupBinding((FrameLayout) rootView, manualEntryFragmentHolder);
  }
}
