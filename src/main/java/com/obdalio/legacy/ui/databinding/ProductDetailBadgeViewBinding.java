/*
 * Wraps the badge layout's four corner image views as typed fields so callers avoid repeated
 * lookups. inflate adds the layout's views straight into the given parent and then hands that
 * parent to bind, so the parent itself becomes the binding root. bind resolves all four children
 * and either returns a complete binding or throws, so a returned instance never holds a missing
 * view.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;
import com.obdalio.uicompose.images.AsyncImageBridgeView;

public final class ProductDetailBadgeViewBinding implements ViewBinding {
  /**
   * For bindings made by inflate this is the caller's parent, not a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AsyncImageBridgeView fwaivBadgeLeftBottom;

  @NonNull
  public final AsyncImageBridgeView fwaivBadgeLeftTop;

  @NonNull
  public final AsyncImageBridgeView fwaivBadgeRightBottom;

  @NonNull
  public final AsyncImageBridgeView fwaivBadgeRightTop;

  private ProductDetailBadgeViewBinding(@NonNull View rootView,
      @NonNull AsyncImageBridgeView fwaivBadgeLeftBottom,
      @NonNull AsyncImageBridgeView fwaivBadgeLeftTop,
      @NonNull AsyncImageBridgeView fwaivBadgeRightBottom,
      @NonNull AsyncImageBridgeView fwaivBadgeRightTop) {
    this.rootView = rootView;
    this.fwaivBadgeLeftBottom = fwaivBadgeLeftBottom;
    this.fwaivBadgeLeftTop = fwaivBadgeLeftTop;
    this.fwaivBadgeRightBottom = fwaivBadgeRightBottom;
    this.fwaivBadgeRightTop = fwaivBadgeRightTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time; this check names the bad argument instead of
    // failing later inside inflate or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this LayoutInflater overload attaches the new views to parent; its
    // return value is ignored because bind searches from parent.
    inflater.inflate(R.layout.product_detail_badge_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailBadgeViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id keeps the one that was not found.
    int id;
    missingId: {
      id = R.id.fwaiv_badge_left_bottom;
      AsyncImageBridgeView fwaivBadgeLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (fwaivBadgeLeftBottom == null) {
        break missingId;
      }

      id = R.id.fwaiv_badge_left_top;
      AsyncImageBridgeView fwaivBadgeLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (fwaivBadgeLeftTop == null) {
        break missingId;
      }

      id = R.id.fwaiv_badge_right_bottom;
      AsyncImageBridgeView fwaivBadgeRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (fwaivBadgeRightBottom == null) {
        break missingId;
      }

      id = R.id.fwaiv_badge_right_top;
      AsyncImageBridgeView fwaivBadgeRightTop = ViewBindings.findChildViewById(rootView, id);
      if (fwaivBadgeRightTop == null) {
        break missingId;
      }

      return new ProductDetailBadgeViewBinding(rootView, fwaivBadgeLeftBottom, fwaivBadgeLeftTop,
          fwaivBadgeRightBottom, fwaivBadgeRightTop);
    }
    // Reached only through a break, so id holds the first id in lookup order with no view; if both
    // left-top and right-top are absent, the message names left-top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
