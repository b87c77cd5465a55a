/*
 * Holds typed references to the five badge ImageViews of the badge_view layout: one centre badge
 * and four corner badges. bind looks up each one under a given root and fails with a
 * NullPointerException that names the first missing id. inflate adds the layout directly into a
 * required parent and then binds against that parent, so the parent acts as the root.
 */
package com.obdalio.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obdalio.product.R;

import java.util.Objects;

public final class BadgeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivBadgeLeftBottom;

  @NonNull
  public final ImageView ivBadgeLeftTop;

  @NonNull
  public final ImageView ivBadgeRightBottom;

  @NonNull
  public final ImageView ivBadgeRightTop;

  private BadgeViewBinding(@NonNull View rootView, @NonNull ImageView ivBadge,
      @NonNull ImageView ivBadgeLeftBottom, @NonNull ImageView ivBadgeLeftTop,
      @NonNull ImageView ivBadgeRightBottom, @NonNull ImageView ivBadgeRightTop) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivBadgeLeftBottom = ivBadgeLeftBottom;
    this.ivBadgeLeftTop = ivBadgeLeftTop;
    this.ivBadgeRightBottom = ivBadgeRightBottom;
    this.ivBadgeRightTop = ivBadgeRightTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The inflated views are attached to parent, and bind then searches from parent itself, which
    // is why parent must not be null.
    inflater.inflate(R.layout.badge_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BadgeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before searching. On a null result, breaking out of the labelled block
    // leaves the failing id for the error message, and the lookups stop at the first missing view.
    missingId: {
      id = R.id.iv_badge;
      ImageView ivBadge = rootView.findViewById(id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_badge_left_bottom;
      ImageView ivBadgeLeftBottom = rootView.findViewById(id);
      if (ivBadgeLeftBottom == null) {
        break missingId;
      }

      id = R.id.iv_badge_left_top;
      ImageView ivBadgeLeftTop = rootView.findViewById(id);
      if (ivBadgeLeftTop == null) {
        break missingId;
      }

      id = R.id.iv_badge_right_bottom;
      ImageView ivBadgeRightBottom = rootView.findViewById(id);
      if (ivBadgeRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_badge_right_top;
      ImageView ivBadgeRightTop = rootView.findViewById(id);
      if (ivBadgeRightTop == null) {
        break missingId;
      }

      return new BadgeViewBinding(rootView, ivBadge, ivBadgeLeftBottom, ivBadgeLeftTop,
          ivBadgeRightBottom, ivBadgeRightTop);
    }
    // Turns the numeric id into its full resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
