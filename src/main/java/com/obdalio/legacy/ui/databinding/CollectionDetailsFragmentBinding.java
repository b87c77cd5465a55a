/*
 * Builds a typed holder for the collection_details_fragment layout. The root is a content state
 * view, and the product list is found beneath it. Both inflate overloads delegate to bind, which
 * does the lookup and the constructor call. A layout without the product list makes bind throw, so
 * no caller ever receives a partly filled binding.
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

public final class CollectionDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  @NonNull
  public final JumboContentStateView collectionDetailsContentStateView;

  @NonNull
  public final AmountStateListView collectionProductList;

  private CollectionDetailsFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull JumboContentStateView collectionDetailsContentStateView,
      @NonNull AmountStateListView collectionProductList) {
    this.rootView = rootView;
    this.collectionDetailsContentStateView = collectionDetailsContentStateView;
    this.collectionProductList = collectionProductList;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionDetailsFragmentBinding bind(@NonNull View rootView) {
    // The root itself is the content state view. This cast throws ClassCastException if the
    // layout's root element is of any other type.
    JumboContentStateView collectionDetailsContentStateView = (JumboContentStateView) rootView;
    int id;
    // The labelled block sends every failed lookup to one shared error path. id keeps the last
    // identifier tried, so the message can name it.
    missingId: {
      id = R.id.collection_product_list;
      AmountStateListView collectionProductList = ViewBindings.findChildViewById(rootView, id);
      if (collectionProductList == null) {
        break missingId;
      }

      return new CollectionDetailsFragmentBinding((JumboContentStateView) rootView,
          collectionDetailsContentStateView, collectionProductList);
    }
    // getResourceName turns the integer id into its package:type/name form. The failure therefore
    // names collection_product_list instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
