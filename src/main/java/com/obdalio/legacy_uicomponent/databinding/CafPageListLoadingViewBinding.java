/*
 * Binds the caf_page_list_loading_view layout, whose LinearLayout root is the only view it
 * exposes, both through getRoot and as pageListLoadMoreView.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy_uicomponent.R;

public final class CafPageListLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; no child lookup is made for it.
   */
  @NonNull
  public final LinearLayout pageListLoadMoreView;

  private CafPageListLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pageListLoadMoreView) {
    this.rootView = rootView;
    this.pageListLoadMoreView = pageListLoadMoreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafPageListLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafPageListLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.caf_page_list_loading_view, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafPageListLoadingViewBinding bind(@NonNull View rootView) {
    // With no id lookups to touch the argument, this check is what rejects null before the casts,
    // which would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a LinearLayout.
    LinearLayout pageListLoadMoreView = (LinearLayout) rootView;

    return new CafPageListLoadingViewBinding((LinearLayout) rootView, pageListLoadMoreView);
  }
}
