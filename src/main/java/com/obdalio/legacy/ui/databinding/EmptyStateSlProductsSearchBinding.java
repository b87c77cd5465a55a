/*
 * Holds typed references to the fourteen child views of the empty_state_sl_products_search layout,
 * whose root is a LinearLayout. Callers either inflate the layout with one of the two inflate
 * methods, both of which end in bind, or call bind on a view tree they already have. bind looks up
 * each child id in a fixed order and builds the binding only when every lookup succeeds; otherwise
 * it throws a NullPointerException that names the first id it could not find. Once built, all
 * fields are final, so the binding points at the same views for its whole life.
 */
package com.obdalio.legacy.ui.databinding;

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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;

public final class EmptyStateSlProductsSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view passed to bind, cast to LinearLayout only after every
   * child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton btnRefineSearch;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout emptyExtraView;

  @NonNull
  public final ImageView imgCheckmark;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final FrameLayout imgWrapper;

  @NonNull
  public final LinearLayout productRowButton;

  @NonNull
  public final View qsDimmer;

  @NonNull
  public final QuantitySelectorView qsvMain;

  @NonNull
  public final TypefaceTextView txtEmptyMessage;

  @NonNull
  public final TypefaceTextView txtTitle;

  @NonNull
  public final LinearLayout vagueTermAddToSlContainer;

  private EmptyStateSlProductsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton btnRefineSearch, @NonNull LinearLayout contentRow,
      @NonNull View divider, @NonNull LinearLayout emptyExtraView, @NonNull ImageView imgCheckmark,
      @NonNull ImageView imgEmpty, @NonNull ImageView imgProduct, @NonNull FrameLayout imgWrapper,
      @NonNull LinearLayout productRowButton, @NonNull View qsDimmer,
      @NonNull QuantitySelectorView qsvMain, @NonNull TypefaceTextView txtEmptyMessage,
      @NonNull TypefaceTextView txtTitle, @NonNull LinearLayout vagueTermAddToSlContainer) {
    this.rootView = rootView;
    this.btnRefineSearch = btnRefineSearch;
    this.contentRow = contentRow;
    this.divider = divider;
    this.emptyExtraView = emptyExtraView;
    this.imgCheckmark = imgCheckmark;
    this.imgEmpty = imgEmpty;
    this.imgProduct = imgProduct;
    this.imgWrapper = imgWrapper;
    this.productRowButton = productRowButton;
    this.qsDimmer = qsDimmer;
    this.qsvMain = qsvMain;
    this.txtEmptyMessage = txtEmptyMessage;
    this.txtTitle = txtTitle;
    this.vagueTermAddToSlContainer = vagueTermAddToSlContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater makes no layout params for the root, so its layout_ attributes
   * are dropped. The caller supplies params when adding it to a hierarchy.
   */
  @NonNull
  public static EmptyStateSlProductsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater, but attach is always false, so the parent only supplies
   * layout params. Attaching, when asked for, is a separate addView call. With attachToParent
   * true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static EmptyStateSlProductsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_state_sl_products_search, parent, false);
    if (attachToParent) {
      // Adds the root after the parent's existing children, keeping the layout params the inflater
      // generated from that parent.
      parent.addView(root);
    }
    // Routing through bind means a freshly inflated layout that lacks an id fails the same way as
    // a view passed in by hand.
    return bind(root);
  }

  /**
   * Views are checked in field order, and the first null stops the search. Only that one id is
   * reported, even if later ids are also absent.
   */
  @NonNull
  public static EmptyStateSlProductsSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, which reports its id.
    int id;
    // Example: if btn_refine_search and content_row are found but divider is not, id still holds
    // R.id.divider when the break jumps out. The two views already found are discarded.
    missingId: {
      id = R.id.btn_refine_search;
      TypefaceButton btnRefineSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnRefineSearch == null) {
        break missingId;
      }

      id = R.id.content_row;
      LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_extra_view;
      LinearLayout emptyExtraView = ViewBindings.findChildViewById(rootView, id);
      if (emptyExtraView == null) {
        break missingId;
      }

      id = R.id.img_checkmark;
      ImageView imgCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckmark == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.img_wrapper;
      FrameLayout imgWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imgWrapper == null) {
        break missingId;
      }

      id = R.id.product_row_button;
      LinearLayout productRowButton = ViewBindings.findChildViewById(rootView, id);
      if (productRowButton == null) {
        break missingId;
      }

      id = R.id.qs_dimmer;
      View qsDimmer = ViewBindings.findChildViewById(rootView, id);
      if (qsDimmer == null) {
        break missingId;
      }

      id = R.id.qsv_main;
      QuantitySelectorView qsvMain = ViewBindings.findChildViewById(rootView, id);
      if (qsvMain == null) {
        break missingId;
      }

      id = R.id.txt_empty_message;
      TypefaceTextView txtEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TypefaceTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.vague_term_add_to_sl_container;
      LinearLayout vagueTermAddToSlContainer = ViewBindings.findChildViewById(rootView, id);
      if (vagueTermAddToSlContainer == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups returned a view. The cast throws
      // ClassCastException if the given root is not a LinearLayout.
      return new EmptyStateSlProductsSearchBinding((LinearLayout) rootView, btnRefineSearch,
          contentRow, divider, emptyExtraView, imgCheckmark, imgEmpty, imgProduct, imgWrapper,
          productRowButton, qsDimmer, qsvMain, txtEmptyMessage, txtTitle, vagueTermAddToSlContainer);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
