/*
 * Binds the product_list_tag_fragment resource to typed references for a header text, a frame
 * container, a header row and a divider under a LinearLayout root. The inflate overloads load the
 * layout and then call bind. bind looks up the four children in a fixed order and throws on the
 * first one it cannot find, so a returned binding has every field set.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class ProductListTagFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView headerText;

  @NonNull
  public final FrameLayout productListFragmentContainer;

  @NonNull
  public final LinearLayout promotionHeader;

  /**
   * Declared as a plain View, so this lookup accepts a view of any type that carries the matching
   * ID.
   */
  @NonNull
  public final View resultHeaderDivider;

  private ProductListTagFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView headerText, @NonNull FrameLayout productListFragmentContainer,
      @NonNull LinearLayout promotionHeader, @NonNull View resultHeaderDivider) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.productListFragmentContainer = productListFragmentContainer;
    this.promotionHeader = promotionHeader;
    this.resultHeaderDivider = resultHeaderDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListTagFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListTagFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only shapes the layout params, and the view is
    // added explicitly when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.product_list_tag_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListTagFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several are missing. For example, if both
    // header_text and promotion_header are absent, the error names header_text, because the search
    // stops there.
    missingId: {
      id = R.id.header_text;
      TypefaceTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.product_list_fragment_container;
      FrameLayout productListFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (productListFragmentContainer == null) {
        break missingId;
      }

      id = R.id.promotion_header;
      LinearLayout promotionHeader = ViewBindings.findChildViewById(rootView, id);
      if (promotionHeader == null) {
        break missingId;
      }

      id = R.id.result_header_divider;
      View resultHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (resultHeaderDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ProductListTagFragmentBinding((LinearLayout) rootView, headerText,
          productListFragmentContainer, promotionHeader, resultHeaderDivider);
    }
    // Resolves the last ID tried, the one whose lookup returned null, into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
