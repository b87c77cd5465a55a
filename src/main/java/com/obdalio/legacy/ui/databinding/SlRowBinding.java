/*
 * Binds one shopping list row layout, whose root is a ShoppingListRowView. It resolves eight child
 * views (edit wrapper, dimmer, quantity selector, containers, back panel and delete label) and
 * exposes the root as both getRoot and slRowWrapper. Each inflate call funnels into bind, and bind
 * either returns a fully populated instance or throws, so no field is ever null.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.modules.ui.view.shoppinglist.EditView;
import com.eldevex.jumboclient.modules.ui.view.shoppinglist.ShoppingListRowView;
import com.obdalio.legacy.ui.R;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;

public final class SlRowBinding implements ViewBinding {
  @NonNull
  private final ShoppingListRowView rootView;

  @NonNull
  public final EditView editWrapper;

  @NonNull
  public final View qsDimmer;

  @NonNull
  public final QuantitySelectorView qsvMain;

  @NonNull
  public final LinearLayout rowContainer;

  /**
   * Holds the ViewStub found at bind time, not whatever it may later be inflated into.
   */
  @NonNull
  public final ViewStub slContentContainer;

  @NonNull
  public final LinearLayout slRowBack;

  @NonNull
  public final LinearLayout slRowContainer;

  @NonNull
  public final TypefaceTextView slRowDeleteItem;

  /**
   * Same object as rootView; the layout's root is the row wrapper itself.
   */
  @NonNull
  public final ShoppingListRowView slRowWrapper;

  private SlRowBinding(@NonNull ShoppingListRowView rootView, @NonNull EditView editWrapper,
      @NonNull View qsDimmer, @NonNull QuantitySelectorView qsvMain,
      @NonNull LinearLayout rowContainer, @NonNull ViewStub slContentContainer,
      @NonNull LinearLayout slRowBack, @NonNull LinearLayout slRowContainer,
      @NonNull TypefaceTextView slRowDeleteItem, @NonNull ShoppingListRowView slRowWrapper) {
    this.rootView = rootView;
    this.editWrapper = editWrapper;
    this.qsDimmer = qsDimmer;
    this.qsvMain = qsvMain;
    this.rowContainer = rowContainer;
    this.slContentContainer = slContentContainer;
    this.slRowBack = slRowBack;
    this.slRowContainer = slRowContainer;
    this.slRowDeleteItem = slRowDeleteItem;
    this.slRowWrapper = slRowWrapper;
  }

  @Override
  @NonNull
  public ShoppingListRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the row comes back detached; a row adapter or caller that adds it
   * later must not also pass true, or the view gets added twice.
   */
  @NonNull
  public static SlRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sl_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each assigns id first. If, say, sl_row_back is missing, the
    // five earlier views were found, id equals R.id.sl_row_back, and the block is left before the
    // later lookups run.
    missingId: {
      id = R.id.edit_wrapper;
      EditView editWrapper = ViewBindings.findChildViewById(rootView, id);
      if (editWrapper == null) {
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

      id = R.id.row_container;
      LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      id = R.id.sl_content_container;
      ViewStub slContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContentContainer == null) {
        break missingId;
      }

      id = R.id.sl_row_back;
      LinearLayout slRowBack = ViewBindings.findChildViewById(rootView, id);
      if (slRowBack == null) {
        break missingId;
      }

      id = R.id.sl_row_container;
      LinearLayout slRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (slRowContainer == null) {
        break missingId;
      }

      id = R.id.sl_row_delete_item;
      TypefaceTextView slRowDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (slRowDeleteItem == null) {
        break missingId;
      }

      // Cast, not looked up: the root matches this field, so it needs no null check, but a root of
      // another type throws a ClassCastException.
      ShoppingListRowView slRowWrapper = (ShoppingListRowView) rootView;

      return new SlRowBinding((ShoppingListRowView) rootView, editWrapper, qsDimmer, qsvMain,
          rowContainer, slContentContainer, slRowBack, slRowContainer, slRowDeleteItem,
          slRowWrapper);
    }
    // Reached only through a break, so id always holds a value set just before a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
