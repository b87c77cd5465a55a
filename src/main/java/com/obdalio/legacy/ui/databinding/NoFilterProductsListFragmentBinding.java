/*
 * Wraps the no_filter_products_list_fragment layout. Its root is a content-state view that also
 * serves as productListContentState, and it holds an amount-state list, a divider and a result
 * text view, each found by id. inflate builds the layout and passes the root to bind. bind casts
 * the root first, then checks the three children in order and throws for the first one missing.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.amountview.AmountStateListView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

public final class NoFilterProductsListFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final JumboContentStateView productListContentState;

  @NonNull
  public final AmountStateListView productsList;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View resultHeaderDivider;

  @NonNull
  public final TypefaceTextView tvResult;

  private NoFilterProductsListFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull JumboContentStateView productListContentState,
      @NonNull AmountStateListView productsList, @NonNull View resultHeaderDivider,
      @NonNull TypefaceTextView tvResult) {
    this.rootView = rootView;
    this.productListContentState = productListContentState;
    this.productsList = productsList;
    this.resultHeaderDivider = resultHeaderDivider;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoFilterProductsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoFilterProductsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; attaching happens below.
    View root = inflater.inflate(R.layout.no_filter_products_list_fragment, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoFilterProductsListFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Unlike lookups, this cast runs before any search, so a root of the wrong class throws
    // ClassCastException before a missing child can be reported.
    missingId: {
      JumboContentStateView productListContentState = (JumboContentStateView) rootView;

      // The lookups run in the order products_list, result_header_divider, tv_result, so a layout
      // missing both the divider and tv_result reports only the divider.
      id = R.id.products_list;
      AmountStateListView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.result_header_divider;
      View resultHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (resultHeaderDivider == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TypefaceTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Both the rootView and productListContentState fields receive the root view.
      return new NoFilterProductsListFragmentBinding((JumboContentStateView) rootView,
          productListContentState, productsList, resultHeaderDivider, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
