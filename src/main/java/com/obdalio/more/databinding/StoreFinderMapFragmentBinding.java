/*
 * Binds the store_finder_map_fragment layout, a LinearLayout root, to typed references for its
 * child views: the current-location image, the filter and list text buttons, a
 * MapDragLinearLayout, a FrameLayout container and a StoreFinderAdjustableViewPager. inflate
 * produces the root and hands it to bind, which resolves six children by ID in order and throws on
 * the first one missing. The storeListDrawer field is not a separate child: it is the root itself,
 * so it and getRoot refer to one view.
 */
package com.obdalio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.more.R;
import com.obdalio.more.storefinder.MapDragLinearLayout;
import com.obdalio.more.storefinder.detailview.StoreFinderAdjustableViewPager;

public final class StoreFinderMapFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCurrLoc;

  @NonNull
  public final TypefaceTextView filterButton;

  @NonNull
  public final TypefaceTextView listButton;

  @NonNull
  public final MapDragLinearLayout sfMapDragView;

  @NonNull
  public final FrameLayout storeDetailFragmentContainer;

  @NonNull
  public final StoreFinderAdjustableViewPager storeInfoPager;

  @NonNull
  public final LinearLayout storeListDrawer;

  /**
   * In effect this receives the root twice, once as rootView and once as storeListDrawer, because
   * bind passes the same object for both.
   */
  private StoreFinderMapFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCurrLoc, @NonNull TypefaceTextView filterButton,
      @NonNull TypefaceTextView listButton, @NonNull MapDragLinearLayout sfMapDragView,
      @NonNull FrameLayout storeDetailFragmentContainer,
      @NonNull StoreFinderAdjustableViewPager storeInfoPager,
      @NonNull LinearLayout storeListDrawer) {
    this.rootView = rootView;
    this.btnCurrLoc = btnCurrLoc;
    this.filterButton = filterButton;
    this.listButton = listButton;
    this.sfMapDragView = sfMapDragView;
    this.storeDetailFragmentContainer = storeDetailFragmentContainer;
    this.storeInfoPager = storeInfoPager;
    this.storeListDrawer = storeListDrawer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFinderMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFinderMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters for the root. The optional attachment happens in
    // the addView call that follows, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.store_finder_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFinderMapFragmentBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order. For example, when filter_button is absent, btn_curr_loc is found
    // first, id is left at R.id.filter_button, and the break skips the remaining four lookups.
    missingId: {
      id = R.id.btn_curr_loc;
      ImageView btnCurrLoc = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrLoc == null) {
        break missingId;
      }

      id = R.id.filter_button;
      TypefaceTextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.list_button;
      TypefaceTextView listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.sf_map_drag_view;
      MapDragLinearLayout sfMapDragView = ViewBindings.findChildViewById(rootView, id);
      if (sfMapDragView == null) {
        break missingId;
      }

      id = R.id.store_detail_fragment_container;
      FrameLayout storeDetailFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailFragmentContainer == null) {
        break missingId;
      }

      id = R.id.store_info_pager;
      StoreFinderAdjustableViewPager storeInfoPager = ViewBindings.findChildViewById(rootView, id);
      if (storeInfoPager == null) {
        break missingId;
      }

      // No lookup is made for the drawer because the layout root fills that role. A root that is
      // not a LinearLayout fails this cast with ClassCastException.
      LinearLayout storeListDrawer = (LinearLayout) rootView;

      return new StoreFinderMapFragmentBinding((LinearLayout) rootView, btnCurrLoc, filterButton,
          listButton, sfMapDragView, storeDetailFragmentContainer, storeInfoPager, storeListDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
