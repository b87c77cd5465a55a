/*
 * Binds the products-list fragment layout, whose root is itself a JumboContentStateView, to typed
 * fields. Only the AmountStateListView child is looked up by id. The content-state field is the
 * root view itself, so getRoot and productListContentState return the same object. Both inflate
 * methods end in bind, which throws when the list is missing.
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

public final class ProductsListFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  /**
   * Same object as rootView, taken from the cast root in bind rather than found by id.
   */
  @NonNull
  public final JumboContentStateView productListContentState;

  @NonNull
  public final AmountStateListView productsList;

  private ProductsListFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull JumboContentStateView productListContentState,
      @NonNull AmountStateListView productsList) {
    this.rootView = rootView;
    this.productListContentState = productListContentState;
    this.productsList = productsList;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens next if requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.products_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsListFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    JumboContentStateView vroot = (JumboContentStateView) rootView;
    int id;
    // Only products_list is searched for, because the root itself supplies the content-state view,
    // so a missing list is the only failure this block can report. A root of another type has
    // already failed at the cast above.
    missingId: {
      id = R.id.products_list;
      AmountStateListView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      // vroot and the cast root are the same view, passed twice to fill rootView and
      // productListContentState.
      return new ProductsListFragmentBinding((JumboContentStateView) rootView, vroot, productsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
