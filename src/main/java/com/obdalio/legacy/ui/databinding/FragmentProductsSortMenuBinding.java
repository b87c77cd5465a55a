/*
 * Gives callers typed access to the sort menu's rows, labels and checked/empty icon pairs without
 * repeated view lookups. inflate builds the view tree from the layout resource and hands its root
 * to bind. bind looks up each required child by ID in a fixed order and builds the binding only
 * when every lookup succeeds. The first child that cannot be found stops the lookups and is
 * reported by its resource name in a NullPointerException. A built instance holds only these view
 * references and changes no view.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;

/**
 * Every public field is final and set once by the private constructor, so an instance can only
 * come from bind, and bind only returns one when all nineteen child lookups have succeeded.
 */
public final class FragmentProductsSortMenuBinding implements ViewBinding {
  /**
   * Root of the bound layout; it is the same object as productsSortFragmentLayout because bind
   * passes the root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSortPopularity;

  /**
   * Each sort option has a checked and an empty icon; bind requires both views to exist, but this
   * class never sets which one is visible.
   */
  @NonNull
  public final ImageView ivPopularityIconChecked;

  @NonNull
  public final ImageView ivPopularityIconEmpty;

  @NonNull
  public final ImageView ivPriceAscIconChecked;

  @NonNull
  public final ImageView ivPriceAscIconEmpty;

  @NonNull
  public final ImageView ivPriceDescIconChecked;

  @NonNull
  public final ImageView ivPriceDescIconEmpty;

  @NonNull
  public final ImageView ivPriceUnitAscIconChecked;

  @NonNull
  public final ImageView ivPriceUnitAscIconEmpty;

  @NonNull
  public final LinearLayout llMenuContainer;

  /**
   * Row with this ID is required like the others; bind fails if the layout lacks it even though no
   * sort option is tied to it here.
   */
  @NonNull
  public final LinearLayout llSortMenuClose;

  @NonNull
  public final LinearLayout llSortPopularity;

  @NonNull
  public final LinearLayout llSortPriceAsc;

  @NonNull
  public final LinearLayout llSortPriceDesc;

  @NonNull
  public final LinearLayout llSortPriceUnitAsc;

  /**
   * Not looked up by ID: bind casts the root view into this field, so it always equals getRoot().
   */
  @NonNull
  public final FrameLayout productsSortFragmentLayout;

  @NonNull
  public final TextView tvSortPriceAsc;

  @NonNull
  public final TextView tvSortPriceDesc;

  @NonNull
  public final TextView tvSortPriceUnitAsc;

  private FragmentProductsSortMenuBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnSortPopularity, @NonNull ImageView ivPopularityIconChecked,
      @NonNull ImageView ivPopularityIconEmpty, @NonNull ImageView ivPriceAscIconChecked,
      @NonNull ImageView ivPriceAscIconEmpty, @NonNull ImageView ivPriceDescIconChecked,
      @NonNull ImageView ivPriceDescIconEmpty, @NonNull ImageView ivPriceUnitAscIconChecked,
      @NonNull ImageView ivPriceUnitAscIconEmpty, @NonNull LinearLayout llMenuContainer,
      @NonNull LinearLayout llSortMenuClose, @NonNull LinearLayout llSortPopularity,
      @NonNull LinearLayout llSortPriceAsc, @NonNull LinearLayout llSortPriceDesc,
      @NonNull LinearLayout llSortPriceUnitAsc, @NonNull FrameLayout productsSortFragmentLayout,
      @NonNull TextView tvSortPriceAsc, @NonNull TextView tvSortPriceDesc,
      @NonNull TextView tvSortPriceUnitAsc) {
    this.rootView = rootView;
    this.btnSortPopularity = btnSortPopularity;
    this.ivPopularityIconChecked = ivPopularityIconChecked;
    this.ivPopularityIconEmpty = ivPopularityIconEmpty;
    this.ivPriceAscIconChecked = ivPriceAscIconChecked;
    this.ivPriceAscIconEmpty = ivPriceAscIconEmpty;
    this.ivPriceDescIconChecked = ivPriceDescIconChecked;
    this.ivPriceDescIconEmpty = ivPriceDescIconEmpty;
    this.ivPriceUnitAscIconChecked = ivPriceUnitAscIconChecked;
    this.ivPriceUnitAscIconEmpty = ivPriceUnitAscIconEmpty;
    this.llMenuContainer = llMenuContainer;
    this.llSortMenuClose = llSortMenuClose;
    this.llSortPopularity = llSortPopularity;
    this.llSortPriceAsc = llSortPriceAsc;
    this.llSortPriceDesc = llSortPriceDesc;
    this.llSortPriceUnitAsc = llSortPriceUnitAsc;
    this.productsSortFragmentLayout = productsSortFragmentLayout;
    this.tvSortPriceAsc = tvSortPriceAsc;
    this.tvSortPriceDesc = tvSortPriceDesc;
    this.tvSortPriceUnitAsc = tvSortPriceUnitAsc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view given to bind, typed as FrameLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentProductsSortMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsSortMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the inflated root rather than the
    // parent; parent is still used to build the root's layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_products_sort_menu, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsSortMenuBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the code after the labeled block can name the view
    // that failed.
    int id;
    // Each failed lookup breaks out of this block; only the return at its end leaves bind
    // normally, so reaching the lines after the block always means a view was missing.
    missingId: {
      id = R.id.btn_sort_popularity;
      // The lookup yields null when no view with this ID exists under rootView, and the declared
      // type is trusted without a check, so a view of another class would fail with
      // ClassCastException here.
      TextView btnSortPopularity = ViewBindings.findChildViewById(rootView, id);
      if (btnSortPopularity == null) {
        break missingId;
      }

      id = R.id.iv_popularity_icon_checked;
      ImageView ivPopularityIconChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivPopularityIconChecked == null) {
        break missingId;
      }

      id = R.id.iv_popularity_icon_empty;
      ImageView ivPopularityIconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivPopularityIconEmpty == null) {
        break missingId;
      }

      id = R.id.iv_price_asc_icon_checked;
      ImageView ivPriceAscIconChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceAscIconChecked == null) {
        break missingId;
      }

      id = R.id.iv_price_asc_icon_empty;
      ImageView ivPriceAscIconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceAscIconEmpty == null) {
        break missingId;
      }

      id = R.id.iv_price_desc_icon_checked;
      ImageView ivPriceDescIconChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceDescIconChecked == null) {
        break missingId;
      }

      id = R.id.iv_price_desc_icon_empty;
      ImageView ivPriceDescIconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceDescIconEmpty == null) {
        break missingId;
      }

      id = R.id.iv_price_unit_asc_icon_checked;
      ImageView ivPriceUnitAscIconChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceUnitAscIconChecked == null) {
        break missingId;
      }

      id = R.id.iv_price_unit_asc_icon_empty;
      ImageView ivPriceUnitAscIconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceUnitAscIconEmpty == null) {
        break missingId;
      }

      id = R.id.ll_menu_container;
      LinearLayout llMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMenuContainer == null) {
        break missingId;
      }

      id = R.id.ll_sort_menu_close;
      LinearLayout llSortMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (llSortMenuClose == null) {
        break missingId;
      }

      id = R.id.ll_sort_popularity;
      LinearLayout llSortPopularity = ViewBindings.findChildViewById(rootView, id);
      if (llSortPopularity == null) {
        break missingId;
      }

      id = R.id.ll_sort_price_asc;
      LinearLayout llSortPriceAsc = ViewBindings.findChildViewById(rootView, id);
      if (llSortPriceAsc == null) {
        break missingId;
      }

      id = R.id.ll_sort_price_desc;
      LinearLayout llSortPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (llSortPriceDesc == null) {
        break missingId;
      }

      id = R.id.ll_sort_price_unit_asc;
      LinearLayout llSortPriceUnitAsc = ViewBindings.findChildViewById(rootView, id);
      if (llSortPriceUnitAsc == null) {
        break missingId;
      }

      // The root is the FrameLayout itself, so it is cast instead of searched for; a root of any
      // other class throws ClassCastException at this point, after the linear layouts have been
      // found.
      FrameLayout productsSortFragmentLayout = (FrameLayout) rootView;

      id = R.id.tv_sort_price_asc;
      TextView tvSortPriceAsc = ViewBindings.findChildViewById(rootView, id);
      if (tvSortPriceAsc == null) {
        break missingId;
      }

      id = R.id.tv_sort_price_desc;
      TextView tvSortPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSortPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_sort_price_unit_asc;
      TextView tvSortPriceUnitAsc = ViewBindings.findChildViewById(rootView, id);
      if (tvSortPriceUnitAsc == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; rootView is cast again for the private
      // root field, giving the same object as productsSortFragmentLayout.
      return new FragmentProductsSortMenuBinding((FrameLayout) rootView, btnSortPopularity,
          ivPopularityIconChecked, ivPopularityIconEmpty, ivPriceAscIconChecked,
          ivPriceAscIconEmpty, ivPriceDescIconChecked, ivPriceDescIconEmpty,
          ivPriceUnitAscIconChecked, ivPriceUnitAscIconEmpty, llMenuContainer, llSortMenuClose,
          llSortPopularity, llSortPriceAsc, llSortPriceDesc, llSortPriceUnitAsc,
          productsSortFragmentLayout, tvSortPriceAsc, tvSortPriceDesc, tvSortPriceUnitAsc);
    }
    // Turns the failing ID into its full resource name so the message identifies the missing view;
    // an ID unknown to the resources would instead throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported: if both btn_sort_popularity and
    // tv_sort_price_desc were absent, the message would name only btn_sort_popularity.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
