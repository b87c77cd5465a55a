/*
 * Binds the description_unavailable_item_search layout, giving access to its LinearLayout root, a
 * TypefaceTextView and a divider view. Inflating goes through bind, which requires both children
 * to be present and otherwise throws with the missing id.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class DescriptionUnavailableItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView tvUnavailableItemSearch;

  /**
   * Held as a plain View, so any view type carrying the v_divider id satisfies bind.
   */
  @NonNull
  public final View vDivider;

  private DescriptionUnavailableItemSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView tvUnavailableItemSearch, @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvUnavailableItemSearch = tvUnavailableItemSearch;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionUnavailableItemSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescriptionUnavailableItemSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets parent supply layout parameters only. addView below does the
    // attaching, so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.description_unavailable_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescriptionUnavailableItemSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_unavailable_item_search;
      TypefaceTextView tvUnavailableItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailableItemSearch == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Because the target type is View, this lookup fails only when no descendant has the id,
      // never on a type mismatch.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException at this cast.
      return new DescriptionUnavailableItemSearchBinding((LinearLayout) rootView,
          tvUnavailableItemSearch, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
