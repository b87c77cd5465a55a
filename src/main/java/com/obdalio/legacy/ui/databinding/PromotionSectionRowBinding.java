/*
 * Wraps the promotion_section_row layout: a LinearLayout root containing a TypefaceButton, two
 * TypefaceTextViews and a RecyclerView, each found by id among the root's descendants. inflate
 * builds the tree and passes it to bind, which performs four lookups in order and returns a
 * binding only when every one succeeds, otherwise throwing with the name of the first missing id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class PromotionSectionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton collapsedSectionButton;

  @NonNull
  public final TypefaceTextView promotionHeaderRecyclerView;

  @NonNull
  public final TypefaceTextView promotionSubheaderRecyclerView;

  /**
   * The RecyclerView is exposed as found; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView promotionsRecyclerView;

  private PromotionSectionRowBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton collapsedSectionButton,
      @NonNull TypefaceTextView promotionHeaderRecyclerView,
      @NonNull TypefaceTextView promotionSubheaderRecyclerView,
      @NonNull RecyclerView promotionsRecyclerView) {
    this.rootView = rootView;
    this.collapsedSectionButton = collapsedSectionButton;
    this.promotionHeaderRecyclerView = promotionHeaderRecyclerView;
    this.promotionSubheaderRecyclerView = promotionSubheaderRecyclerView;
    this.promotionsRecyclerView = promotionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionSectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionSectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from it; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.promotion_section_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionSectionRowBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Breaking out of this block is the only route to the throw below; the return inside it ends
    // the method on success.
    missingId: {
      id = R.id.collapsed_section_button;
      TypefaceButton collapsedSectionButton = ViewBindings.findChildViewById(rootView, id);
      if (collapsedSectionButton == null) {
        break missingId;
      }

      id = R.id.promotion_header_recycler_view;
      TypefaceTextView promotionHeaderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promotionHeaderRecyclerView == null) {
        break missingId;
      }

      id = R.id.promotion_subheader_recycler_view;
      TypefaceTextView promotionSubheaderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promotionSubheaderRecyclerView == null) {
        break missingId;
      }

      id = R.id.promotions_recycler_view;
      // findChildViewById is generic over its return type, so a view with this id that is not a
      // RecyclerView fails with ClassCastException at this assignment.
      RecyclerView promotionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promotionsRecyclerView == null) {
        break missingId;
      }

      return new PromotionSectionRowBinding((LinearLayout) rootView, collapsedSectionButton,
          promotionHeaderRecyclerView, promotionSubheaderRecyclerView, promotionsRecyclerView);
    }
    // For example, with all views present except promotion_subheader_recycler_view, id still holds
    // that id here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
