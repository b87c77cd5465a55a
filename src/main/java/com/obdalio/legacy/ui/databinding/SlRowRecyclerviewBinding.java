/*
 * Binds the shopping list row variant that includes a product image. Compared with the plain row
 * binding, it has productImage but not the row container, back panel or delete label. bind
 * resolves six children by id and takes the ShoppingListRowView root by cast; any absent child
 * stops binding with an exception naming it.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.component.image.FillWidthAsyncImageView;
import com.eldevex.jumboclient.modules.ui.view.shoppinglist.EditView;
import com.eldevex.jumboclient.modules.ui.view.shoppinglist.ShoppingListRowView;
import com.obdalio.legacy.ui.R;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;

public final class SlRowRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ShoppingListRowView rootView;

  @NonNull
  public final EditView editWrapper;

  /**
   * An image view type declared in the layout; bind checks only that it is present, not what it
   * displays.
   */
  @NonNull
  public final FillWidthAsyncImageView productImage;

  @NonNull
  public final View qsDimmer;

  @NonNull
  public final QuantitySelectorView qsvMain;

  @NonNull
  public final ViewStub slContentContainer;

  @NonNull
  public final LinearLayout slRowContainer;

  /**
   * Same instance as rootView, so either reference reaches the row root.
   */
  @NonNull
  public final ShoppingListRowView slRowWrapper;

  private SlRowRecyclerviewBinding(@NonNull ShoppingListRowView rootView,
      @NonNull EditView editWrapper, @NonNull FillWidthAsyncImageView productImage,
      @NonNull View qsDimmer, @NonNull QuantitySelectorView qsvMain,
      @NonNull ViewStub slContentContainer, @NonNull LinearLayout slRowContainer,
      @NonNull ShoppingListRowView slRowWrapper) {
    this.rootView = rootView;
    this.editWrapper = editWrapper;
    this.productImage = productImage;
    this.qsDimmer = qsDimmer;
    this.qsvMain = qsvMain;
    this.slContentContainer = slContentContainer;
    this.slRowContainer = slRowContainer;
    this.slRowWrapper = slRowWrapper;
  }

  @Override
  @NonNull
  public ShoppingListRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlRowRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching keeps the parent's layout params; when
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static SlRowRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sl_row_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlRowRecyclerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for which id is reported: the first null lookup wins, because every later
    // id assignment is skipped by the break.
    missingId: {
      id = R.id.edit_wrapper;
      EditView editWrapper = ViewBindings.findChildViewById(rootView, id);
      if (editWrapper == null) {
        break missingId;
      }

      id = R.id.product_image;
      FillWidthAsyncImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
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

      id = R.id.sl_content_container;
      ViewStub slContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContentContainer == null) {
        break missingId;
      }

      id = R.id.sl_row_container;
      LinearLayout slRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (slRowContainer == null) {
        break missingId;
      }

      // No id is assigned here, so a cast failure surfaces as a ClassCastException rather than the
      // missing-view message.
      ShoppingListRowView slRowWrapper = (ShoppingListRowView) rootView;

      return new SlRowRecyclerviewBinding((ShoppingListRowView) rootView, editWrapper, productImage,
          qsDimmer, qsvMain, slContentContainer, slRowContainer, slRowWrapper);
    }
    // For example, a layout lacking product_image ends here with id equal to R.id.product_image,
    // and the message quotes its package:id/product_image name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
