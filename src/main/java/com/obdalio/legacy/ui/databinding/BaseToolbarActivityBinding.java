/*
 * Binds the views of the base_toolbar_activity layout, whose root is a LinearLayout, to final
 * typed fields. Inflation through either inflate overload ends in bind. bind finds the toolbar,
 * the content wrapper, two custom view containers and the title by id, and takes
 * toolbarContentContainer from the root itself. The first id that cannot be found is reported by
 * resource name in a NullPointerException, and no binding is built.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class BaseToolbarActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar appToolbar;

  /**
   * bind sets this from the root view, so it is the same LinearLayout that getRoot() returns.
   */
  @NonNull
  public final LinearLayout toolbarContentContainer;

  @NonNull
  public final RelativeLayout toolbarContentWrapper;

  @NonNull
  public final LinearLayout toolbarCustomOverlayViewContainer;

  @NonNull
  public final LinearLayout toolbarCustomViewContainer;

  @NonNull
  public final TypefaceTextView toolbarTitle;

  private BaseToolbarActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar appToolbar,
      @NonNull LinearLayout toolbarContentContainer,
      @NonNull RelativeLayout toolbarContentWrapper,
      @NonNull LinearLayout toolbarCustomOverlayViewContainer,
      @NonNull LinearLayout toolbarCustomViewContainer, @NonNull TypefaceTextView toolbarTitle) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.toolbarContentContainer = toolbarContentContainer;
    this.toolbarContentWrapper = toolbarContentWrapper;
    this.toolbarCustomOverlayViewContainer = toolbarCustomOverlayViewContainer;
    this.toolbarCustomViewContainer = toolbarCustomViewContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes the layout params. When attachToParent
    // is true, addView attaches the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.base_toolbar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out with id holding the id that failed. For example, a missing
    // toolbar_title is reported only after the four earlier lookups have succeeded.
    missingId: {
      id = R.id.app_toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so no missing-id error can arise here. Because the
      // cast comes after the app_toolbar lookup, a missing toolbar is reported before a wrong root
      // type is noticed.
      LinearLayout toolbarContentContainer = (LinearLayout) rootView;

      id = R.id.toolbar_content_wrapper;
      RelativeLayout toolbarContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContentWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar_custom_overlay_view_container;
      LinearLayout toolbarCustomOverlayViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomOverlayViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_custom_view_container;
      LinearLayout toolbarCustomViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TypefaceTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new BaseToolbarActivityBinding((LinearLayout) rootView, appToolbar,
          toolbarContentContainer, toolbarContentWrapper, toolbarCustomOverlayViewContainer,
          toolbarCustomViewContainer, toolbarTitle);
    }
    // The id left by the failed lookup is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
