/*
 * Binds the detail_navigation_actions_view layout: a ConstraintLayout root holding a favorite
 * toggle, a Group for it, a share image, a title text and two divider views. inflate builds the
 * tree and hands it to bind, which looks up all six children by id in declaration order and builds
 * the binding only if every one is found. A missing child ends binding with a NullPointerException
 * that names the first absent id.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;
import com.obdalio.legacy_uicomponent.R;

public final class DetailNavigationActionsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableImageView btnFavorite;

  /**
   * A ConstraintLayout Group, found by id like the other children.
   */
  @NonNull
  public final Group groupFavorite;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TypefaceTextView toolbarTitle;

  /**
   * Declared as plain View, so any view type under that id is accepted without a cast error.
   */
  @NonNull
  public final View vFavoriteDivider;

  @NonNull
  public final View vShareDivider;

  private DetailNavigationActionsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableImageView btnFavorite, @NonNull Group groupFavorite,
      @NonNull ImageView ivShare, @NonNull TypefaceTextView toolbarTitle,
      @NonNull View vFavoriteDivider, @NonNull View vShareDivider) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.groupFavorite = groupFavorite;
    this.ivShare = ivShare;
    this.toolbarTitle = toolbarTitle;
    this.vFavoriteDivider = vFavoriteDivider;
    this.vShareDivider = vShareDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailNavigationActionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailNavigationActionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_navigation_actions_view, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailNavigationActionsViewBinding bind(@NonNull View rootView) {

    int id;
    // Lookups run in field order; with several children absent, id is left at the first missing
    // one, e.g. btn_favorite before iv_share.
    missingId: {
      id = R.id.btn_favorite;
      CheckableImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.group_favorite;
      Group groupFavorite = ViewBindings.findChildViewById(rootView, id);
      if (groupFavorite == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TypefaceTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.v_favorite_divider;
      View vFavoriteDivider = ViewBindings.findChildViewById(rootView, id);
      if (vFavoriteDivider == null) {
        break missingId;
      }

      id = R.id.v_share_divider;
      View vShareDivider = ViewBindings.findChildViewById(rootView, id);
      if (vShareDivider == null) {
        break missingId;
      }

      // All six lookups passed; only the root cast to ConstraintLayout can still fail here.
      return new DetailNavigationActionsViewBinding((ConstraintLayout) rootView, btnFavorite,
          groupFavorite, ivShare, toolbarTitle, vFavoriteDivider, vShareDivider);
    }
    // Converts the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
