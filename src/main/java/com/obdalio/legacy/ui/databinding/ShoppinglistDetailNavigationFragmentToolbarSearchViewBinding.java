/*
 * Binds the shoppinglist_detail_navigation_fragment_toolbar_search_view layout, whose LinearLayout
 * root holds one required SearchTypefaceEditTextView exposed as searchEdtItemName. The
 * one-argument inflate delegates with no parent, every inflate path ends in bind, and bind throws
 * a NullPointerException naming the ID if the field is not found.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.modules.ui.view.shoppinglist.SearchTypefaceEditTextView;
import com.obdalio.legacy.ui.R;

public final class ShoppinglistDetailNavigationFragmentToolbarSearchViewBinding implements
    ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchTypefaceEditTextView searchEdtItemName;

  private ShoppinglistDetailNavigationFragmentToolbarSearchViewBinding(
      @NonNull LinearLayout rootView, @NonNull SearchTypefaceEditTextView searchEdtItemName) {
    this.rootView = rootView;
    this.searchEdtItemName = searchEdtItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppinglistDetailNavigationFragmentToolbarSearchViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppinglistDetailNavigationFragmentToolbarSearchViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Adding to it is done by addView when attachToParent
    // is true, which fails if parent is null.
    View root = inflater.inflate(R.layout.shoppinglist_detail_navigation_fragment_toolbar_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppinglistDetailNavigationFragmentToolbarSearchViewBinding bind(
      @NonNull View rootView) {
    // With a single lookup, id holds search_edt_item_name whenever the error is thrown.
    int id;
    missingId: {
      id = R.id.search_edt_item_name;
      // The same resource ID appears in SearchActivityBinding with a SearchTypefaceEditText field;
      // each binding casts the found view to its own declared type.
      SearchTypefaceEditTextView searchEdtItemName = ViewBindings.findChildViewById(rootView, id);
      if (searchEdtItemName == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so an absent child is reported before a
      // wrong root type would be.
      return new ShoppinglistDetailNavigationFragmentToolbarSearchViewBinding((LinearLayout) rootView, searchEdtItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
