/*
 * Wraps the promotion_overview_fragment_header layout: a LinearLayout root and one
 * TypefaceTextView title found by id. inflate creates the tree and bind checks that the title
 * exists before building the binding.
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

public final class PromotionOverviewFragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView promotionOverviewHeaderTitle;

  private PromotionOverviewFragmentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView promotionOverviewHeaderTitle) {
    this.rootView = rootView;
    this.promotionOverviewHeaderTitle = promotionOverviewHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionOverviewFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionOverviewFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.promotion_overview_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionOverviewFragmentHeaderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still set to the title id.
    missingId: {
      id = R.id.promotion_overview_header_title;
      // The title must be a descendant of the root; findChildViewById does not match rootView
      // itself.
      TypefaceTextView promotionOverviewHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionOverviewHeaderTitle == null) {
        break missingId;
      }

      return new PromotionOverviewFragmentHeaderBinding((LinearLayout) rootView,
          promotionOverviewHeaderTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
