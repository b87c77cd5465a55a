/*
 * Binds the caf_content_state_view layout straight into a caller-supplied parent rather than
 * creating its own root. Inflate adds the layout's children to the parent and then binds that
 * parent. Bind finds three child views by id in order: empty, error and placeholder. Each child is
 * wrapped in its own nested binding class, so a failure inside any nested bind also stops this
 * one.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;
import com.obdalio.legacy_uicomponent.databinding.CafEmptyStateViewBinding;
import com.obdalio.legacy_uicomponent.databinding.CafErrorViewBinding;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

public final class CafContentStateViewBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever parent the caller passed in, so getRoot
   * returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CafEmptyStateViewBinding cafEmptyView;

  @NonNull
  public final CafErrorViewBinding cafErrorView;

  @NonNull
  public final LoadingLayoutBinding cafPlaceholderView;

  private CafContentStateViewBinding(@NonNull View rootView,
      @NonNull CafEmptyStateViewBinding cafEmptyView, @NonNull CafErrorViewBinding cafErrorView,
      @NonNull LoadingLayoutBinding cafPlaceholderView) {
    this.rootView = rootView;
    this.cafEmptyView = cafEmptyView;
    this.cafErrorView = cafErrorView;
    this.cafPlaceholderView = cafPlaceholderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CafContentStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Only this inflate exists and the parent is mandatory. The check rejects null at run time,
    // since the annotation does not.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to the parent, so nothing is added by
    // hand.
    inflater.inflate(R.layout.caf_content_state_view, parent);
    // Binding the parent, not the return of inflate, is what makes the parent this binding's root.
    return bind(parent);
  }

  @NonNull
  public static CafContentStateViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.caf_empty_view;
      View cafEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (cafEmptyView == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so its own missing-id error can come before a
      // missing caf_error_view is reported.
      CafEmptyStateViewBinding binding_cafEmptyView = CafEmptyStateViewBinding.bind(cafEmptyView);

      id = R.id.caf_error_view;
      View cafErrorView = ViewBindings.findChildViewById(rootView, id);
      if (cafErrorView == null) {
        break missingId;
      }
      CafErrorViewBinding binding_cafErrorView = CafErrorViewBinding.bind(cafErrorView);

      id = R.id.caf_placeholder_view;
      View cafPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (cafPlaceholderView == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_cafPlaceholderView = LoadingLayoutBinding.bind(cafPlaceholderView);

      // Each of the three sub-bindings wraps a child that was found, and the root is kept uncast.
      return new CafContentStateViewBinding(rootView, binding_cafEmptyView, binding_cafErrorView,
          binding_cafPlaceholderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
