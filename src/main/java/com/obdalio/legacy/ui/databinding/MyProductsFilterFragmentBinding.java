/*
 * Gives typed fields for every view in the my_products_filter_fragment layout, so callers never
 * look views up by id themselves. An instance comes either from inflate, which builds the layout
 * and passes its root to bind, or from calling bind on a view already inflated from that layout.
 * bind looks up each required child in a fixed order and throws as soon as one is absent; the
 * private constructor runs only after all the lookups succeed. Instances hold plain view
 * references and no other state.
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

public final class MyProductsFilterFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnFilterCategory;

  @NonNull
  public final TextView btnFilterLastBought;

  @NonNull
  public final TextView btnFilterMostBought;

  @NonNull
  public final ImageView categoryIconChecked;

  @NonNull
  public final ImageView categoryIconEmpty;

  @NonNull
  public final LinearLayout filterMenuClose;

  @NonNull
  public final ImageView lastBoughtIconChecked;

  @NonNull
  public final ImageView lastBoughtIconEmpty;

  @NonNull
  public final LinearLayout llMenuContainer;

  @NonNull
  public final ImageView mostBoughtIconChecked;

  @NonNull
  public final ImageView mostBoughtIconEmpty;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of searching for a child.
   */
  @NonNull
  public final FrameLayout myProductsFragmentLayout;

  @NonNull
  public final LinearLayout sortCategory;

  @NonNull
  public final LinearLayout sortLastBought;

  @NonNull
  public final LinearLayout sortMostBought;

  /**
   * Private, so bind is the only way in, and every argument it passes has already been checked for
   * null.
   */
  private MyProductsFilterFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnFilterCategory, @NonNull TextView btnFilterLastBought,
      @NonNull TextView btnFilterMostBought, @NonNull ImageView categoryIconChecked,
      @NonNull ImageView categoryIconEmpty, @NonNull LinearLayout filterMenuClose,
      @NonNull ImageView lastBoughtIconChecked, @NonNull ImageView lastBoughtIconEmpty,
      @NonNull LinearLayout llMenuContainer, @NonNull ImageView mostBoughtIconChecked,
      @NonNull ImageView mostBoughtIconEmpty, @NonNull FrameLayout myProductsFragmentLayout,
      @NonNull LinearLayout sortCategory, @NonNull LinearLayout sortLastBought,
      @NonNull LinearLayout sortMostBought) {
    this.rootView = rootView;
    this.btnFilterCategory = btnFilterCategory;
    this.btnFilterLastBought = btnFilterLastBought;
    this.btnFilterMostBought = btnFilterMostBought;
    this.categoryIconChecked = categoryIconChecked;
    this.categoryIconEmpty = categoryIconEmpty;
    this.filterMenuClose = filterMenuClose;
    this.lastBoughtIconChecked = lastBoughtIconChecked;
    this.lastBoughtIconEmpty = lastBoughtIconEmpty;
    this.llMenuContainer = llMenuContainer;
    this.mostBoughtIconChecked = mostBoughtIconChecked;
    this.mostBoughtIconEmpty = mostBoughtIconEmpty;
    this.myProductsFragmentLayout = myProductsFragmentLayout;
    this.sortCategory = sortCategory;
    this.sortLastBought = sortLastBought;
    this.sortMostBought = sortMostBought;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProductsFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProductsFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies the layout
    // params for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.my_products_filter_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view throws here even after the
    // root has joined the parent.
    return bind(root);
  }

  @NonNull
  public static MyProductsFilterFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried. For example, if the
    // first two buttons are found but btn_filter_most_bought is not, id equals
    // R.id.btn_filter_most_bought on exit. A successful pass returns from inside the block, so the
    // code after it runs only on failure.
    missingId: {
      id = R.id.btn_filter_category;
      // findChildViewById returns null when no view under rootView has this id; a view with the id
      // but of another class fails the cast to TextView with ClassCastException instead.
      TextView btnFilterCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterCategory == null) {
        break missingId;
      }

      id = R.id.btn_filter_last_bought;
      TextView btnFilterLastBought = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterLastBought == null) {
        break missingId;
      }

      id = R.id.btn_filter_most_bought;
      TextView btnFilterMostBought = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterMostBought == null) {
        break missingId;
      }

      id = R.id.category_icon_checked;
      ImageView categoryIconChecked = ViewBindings.findChildViewById(rootView, id);
      if (categoryIconChecked == null) {
        break missingId;
      }

      id = R.id.category_icon_empty;
      ImageView categoryIconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (categoryIconEmpty == null) {
        break missingId;
      }

      id = R.id.filter_menu_close;
      LinearLayout filterMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (filterMenuClose == null) {
        break missingId;
      }

      id = R.id.last_bought_icon_checked;
      ImageView lastBoughtIconChecked = ViewBindings.findChildViewById(rootView, id);
      if (lastBoughtIconChecked == null) {
        break missingId;
      }

      id = R.id.last_bought_icon_empty;
      ImageView lastBoughtIconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lastBoughtIconEmpty == null) {
        break missingId;
      }

      id = R.id.ll_menu_container;
      LinearLayout llMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMenuContainer == null) {
        break missingId;
      }

      id = R.id.most_bought_icon_checked;
      ImageView mostBoughtIconChecked = ViewBindings.findChildViewById(rootView, id);
      if (mostBoughtIconChecked == null) {
        break missingId;
      }

      id = R.id.most_bought_icon_empty;
      ImageView mostBoughtIconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mostBoughtIconEmpty == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so rootView must be a FrameLayout. A root of
      // another class that contains all eleven views above still fails here with
      // ClassCastException, not with a missing-id report.
      FrameLayout myProductsFragmentLayout = (FrameLayout) rootView;

      id = R.id.sort_category;
      LinearLayout sortCategory = ViewBindings.findChildViewById(rootView, id);
      if (sortCategory == null) {
        break missingId;
      }

      id = R.id.sort_last_bought;
      LinearLayout sortLastBought = ViewBindings.findChildViewById(rootView, id);
      if (sortLastBought == null) {
        break missingId;
      }

      id = R.id.sort_most_bought;
      LinearLayout sortMostBought = ViewBindings.findChildViewById(rootView, id);
      if (sortMostBought == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so getRoot and myProductsFragmentLayout
      // give the same view.
      return new MyProductsFilterFragmentBinding((FrameLayout) rootView, btnFilterCategory,
          btnFilterLastBought, btnFilterMostBought, categoryIconChecked, categoryIconEmpty,
          filterMenuClose, lastBoughtIconChecked, lastBoughtIconEmpty, llMenuContainer,
          mostBoughtIconChecked, mostBoughtIconEmpty, myProductsFragmentLayout, sortCategory,
          sortLastBought, sortMostBought);
    }
    // getResourceName turns the int id into the form package:id/name, so a missing sort_category
    // gives a message ending in id/sort_category.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
