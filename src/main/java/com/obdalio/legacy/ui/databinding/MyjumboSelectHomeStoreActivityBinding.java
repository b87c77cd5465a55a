/*
 * Binds the home-store selection activity layout: a LinearLayout root holding a Toolbar and a
 * FrameLayout container. inflate creates the view tree and then delegates to bind. bind finds both
 * children by id, in order, and stops at the first one it cannot find.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;

/**
 * A view binding for the R.layout.myjumbo_select_home_store_activity layout file.
 */
public final class MyjumboSelectHomeStoreActivityBinding implements ViewBinding {
  /**
   * Both getRoot and the constructor use this LinearLayout type, so a layout whose root is another
   * type fails in bind with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final FrameLayout myJumboSelectHomeStoreFragmentContainer;

  private MyjumboSelectHomeStoreActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar appToolbar, @NonNull FrameLayout myJumboSelectHomeStoreFragmentContainer) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.myJumboSelectHomeStoreFragmentContainer = myJumboSelectHomeStoreFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyjumboSelectHomeStoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyjumboSelectHomeStoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes the root's layout parameters; it is never attached at
    // this point.
    View root = inflater.inflate(R.layout.myjumbo_select_home_store_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyjumboSelectHomeStoreActivityBinding bind(@NonNull View rootView) {
    int id;
    // If the toolbar lookup fails, the container is never searched, and the error names
    // app_toolbar.
    missingId: {
      id = R.id.app_toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.my_jumbo_select_home_store_fragment_container;
      FrameLayout myJumboSelectHomeStoreFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (myJumboSelectHomeStoreFragmentContainer == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout; the child lookups do not check
      // this.
      return new MyjumboSelectHomeStoreActivityBinding((LinearLayout) rootView, appToolbar,
          myJumboSelectHomeStoreFragmentContainer);
    }
    // Reached only by a break, so id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
