/*
 * Binds toolbar_search_field, a LinearLayout root containing a required SearchTypefaceEditText
 * with id pickuppoint_search_box; the root itself is exposed again as searchButton. bind finds the
 * text field first and throws a NullPointerException naming its id when it is absent, then casts
 * the root. inflate creates and optionally attaches the tree before calling bind.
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

import com.eldevex.jumboclient.modules.ui.view.autosuggest.SearchTypefaceEditText;
import com.obdalio.legacy.ui.R;

public final class ToolbarSearchFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchTypefaceEditText pickuppointSearchBox;

  /**
   * Same instance as the private root, not a child found by id.
   */
  @NonNull
  public final LinearLayout searchButton;

  private ToolbarSearchFieldBinding(@NonNull LinearLayout rootView,
      @NonNull SearchTypefaceEditText pickuppointSearchBox, @NonNull LinearLayout searchButton) {
    this.rootView = rootView;
    this.pickuppointSearchBox = pickuppointSearchBox;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The explicit addView keeps the
    // returned view as the layout root and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_search_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchFieldBinding bind(@NonNull View rootView) {
    int id;
    SearchTypefaceEditText pickuppointSearchBox;
    id = R.id.pickuppoint_search_box;
    // The cast throws ClassCastException if pickuppoint_search_box is on a view of another type.
    pickuppointSearchBox = (SearchTypefaceEditText) ViewBindings.findChildViewById(rootView, id);
    if (pickuppointSearchBox == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Unlike the close and search button bindings, the root cast here happens after the child
    // lookup, so a missing search box is reported even when the root type is also wrong.
    LinearLayout searchButton = (LinearLayout) rootView;

    return new ToolbarSearchFieldBinding((LinearLayout) rootView, pickuppointSearchBox,
      searchButton);
  }
}
