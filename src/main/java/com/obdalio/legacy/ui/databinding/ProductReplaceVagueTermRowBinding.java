/*
 * Binds the product_replace_vague_term_row resource to a content row, two images, an image
 * wrapper, a dimmer view, a quantity selector and a title. Unlike a self-contained layout, the
 * rows are inflated directly into a caller-supplied parent, and that parent becomes the binding's
 * root. bind then looks up the seven children under the root and throws on the first missing one.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;

public final class ProductReplaceVagueTermRowBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. When created through inflate, this is the parent
   * ViewGroup, not a view from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final ImageView imgCheckmark;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final FrameLayout imgWrapper;

  @NonNull
  public final View qsDimmer;

  @NonNull
  public final QuantitySelectorView qsvMain;

  @NonNull
  public final TypefaceTextView txtTitle;

  private ProductReplaceVagueTermRowBinding(@NonNull View rootView,
      @NonNull LinearLayout contentRow, @NonNull ImageView imgCheckmark,
      @NonNull ImageView imgProduct, @NonNull FrameLayout imgWrapper, @NonNull View qsDimmer,
      @NonNull QuantitySelectorView qsvMain, @NonNull TypefaceTextView txtTitle) {
    this.rootView = rootView;
    this.contentRow = contentRow;
    this.imgCheckmark = imgCheckmark;
    this.imgProduct = imgProduct;
    this.imgWrapper = imgWrapper;
    this.qsDimmer = qsDimmer;
    this.qsvMain = qsvMain;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReplaceVagueTermRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views are attached straight into it. A null
    // parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. The
    // returned view is not used, because the children are found by searching parent.
    inflater.inflate(R.layout.product_replace_vague_term_row, parent);
    // Binding the parent makes getRoot return the caller's container, so removing the row means
    // removing these children from it.
    return bind(parent);
  }

  @NonNull
  public static ProductReplaceVagueTermRowBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in declaration order and stop at the first null. For example, a
    // missing qsv_main leaves id at R.id.qsv_main, and the five views found earlier are dropped.
    missingId: {
      id = R.id.content_row;
      LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = R.id.img_checkmark;
      ImageView imgCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckmark == null) {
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

      id = R.id.txt_title;
      TypefaceTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // No cast is applied, so any View type is accepted as the root.
      return new ProductReplaceVagueTermRowBinding(rootView, contentRow, imgCheckmark, imgProduct,
          imgWrapper, qsDimmer, qsvMain, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
