/*
 * Binds the views of the base_detail_activity layout, whose root is a FrameLayout, into final
 * typed fields. Both inflate overloads inflate that layout and hand the root to bind, and bind can
 * also be called directly on a root inflated elsewhere. bind resolves eight child views by id in a
 * fixed order and uses the root itself as a ninth view, detailBackgroundRoot. If any lookup
 * returns null, building stops and a NullPointerException names the first missing id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;

public final class BaseDetailActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final FrameLayout baseDetailFragmentContainer;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final LinearLayout contentView;

  /**
   * This view is not looked up by id. bind assigns the root view here, so this field and getRoot()
   * return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout detailBackgroundRoot;

  @NonNull
  public final FrameLayout overlayContentContainer;

  @NonNull
  public final LinearLayout toolbarViewContainer;

  @NonNull
  public final LinearLayout upButton;

  private BaseDetailActivityBinding(@NonNull FrameLayout rootView, @NonNull Toolbar appToolbar,
      @NonNull RelativeLayout background, @NonNull FrameLayout baseDetailFragmentContainer,
      @NonNull LinearLayout closeButton, @NonNull LinearLayout contentView,
      @NonNull FrameLayout detailBackgroundRoot, @NonNull FrameLayout overlayContentContainer,
      @NonNull LinearLayout toolbarViewContainer, @NonNull LinearLayout upButton) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.background = background;
    this.baseDetailFragmentContainer = baseDetailFragmentContainer;
    this.closeButton = closeButton;
    this.contentView = contentView;
    this.detailBackgroundRoot = detailBackgroundRoot;
    this.overlayContentContainer = overlayContentContainer;
    this.toolbarViewContainer = toolbarViewContainer;
    this.upButton = upButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The explicit addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out here with id set to the id that failed. The lookups after
    // it are skipped, so only one missing id is reported even when several are absent.
    missingId: {
      id = R.id.app_toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.background;
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.base_detail_fragment_container;
      FrameLayout baseDetailFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseDetailFragmentContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      LinearLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot fail with a missing id. A
      // root that is not a FrameLayout throws ClassCastException instead, before the last three
      // lookups run.
      FrameLayout detailBackgroundRoot = (FrameLayout) rootView;

      id = R.id.overlay_content_container;
      FrameLayout overlayContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_view_container;
      LinearLayout toolbarViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewContainer == null) {
        break missingId;
      }

      id = R.id.up_button;
      LinearLayout upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      // The same root is passed twice: once as the private root, and once as the public
      // detailBackgroundRoot field.
      return new BaseDetailActivityBinding((FrameLayout) rootView, appToolbar, background,
          baseDetailFragmentContainer, closeButton, contentView, detailBackgroundRoot,
          overlayContentContainer, toolbarViewContainer, upButton);
    }
    // Reached only through a break. id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
