/*
 * Binds the replace-ingredient list layout: a JumboContentStateView root, a nested search-result
 * header bound through its own SearchResultHeaderBinding, and an AmountStateListView. bind finds
 * the header container first and binds it before it looks up the list. A fault inside the header
 * layout therefore surfaces from SearchResultHeaderBinding.bind before the list is checked. As in
 * the plain product list, productListContentState is the root itself.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.views.amountview.AmountStateListView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

public final class ProductsReplaceIngredientListFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  @NonNull
  public final JumboContentStateView productListContentState;

  /**
   * Holds the child binding for the nested header rather than a raw view; the header's inner views
   * are reached through that binding's own fields.
   */
  @NonNull
  public final SearchResultHeaderBinding productSearchResult;

  @NonNull
  public final AmountStateListView productsList;

  private ProductsReplaceIngredientListFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull JumboContentStateView productListContentState,
      @NonNull SearchResultHeaderBinding productSearchResult,
      @NonNull AmountStateListView productsList) {
    this.rootView = rootView;
    this.productListContentState = productListContentState;
    this.productSearchResult = productSearchResult;
    this.productsList = productsList;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsReplaceIngredientListFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsReplaceIngredientListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.products_replace_ingredient_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsReplaceIngredientListFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    JumboContentStateView vroot = (JumboContentStateView) rootView;
    int id;
    // Lookup order is header, then list. id tracks the current lookup, so the error names the
    // first missing view.
    missingId: {
      id = R.id.product_search_result;
      View productSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (productSearchResult == null) {
        break missingId;
      }
      // A header that is present but incomplete makes this nested bind throw, naming the view
      // missing inside the header layout rather than one from this layout.
      SearchResultHeaderBinding binding_productSearchResult = SearchResultHeaderBinding.bind(productSearchResult);

      id = R.id.products_list;
      AmountStateListView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      // vroot is the cast root and fills productListContentState.
      return new ProductsReplaceIngredientListFragmentBinding((JumboContentStateView) rootView,
          vroot, binding_productSearchResult, productsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
