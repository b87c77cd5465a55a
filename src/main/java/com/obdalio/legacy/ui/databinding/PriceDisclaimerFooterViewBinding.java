/*
 * Binds the price disclaimer footer: a LinearLayout root that contains one disclaimer text view.
 * inflate creates the tree and passes its root to bind. bind searches only for the text view and
 * uses the root as the container field.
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

/**
 * A view binding for the R.layout.price_disclaimer_footer_view layout file.
 */
public final class PriceDisclaimerFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView priceDisclaimer;

  /**
   * The same object as rootView; it is assigned from the root, not found among its children.
   */
  @NonNull
  public final LinearLayout productPriceDisclaimer;

  private PriceDisclaimerFooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView priceDisclaimer,
      @NonNull LinearLayout productPriceDisclaimer) {
    this.rootView = rootView;
    this.priceDisclaimer = priceDisclaimer;
    this.productPriceDisclaimer = productPriceDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDisclaimerFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDisclaimerFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_disclaimer_footer_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDisclaimerFooterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.price_disclaimer;
      TypefaceTextView priceDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (priceDisclaimer == null) {
        break missingId;
      }

      // The root is this container, so no lookup or null check is needed; only the cast can fail.
      LinearLayout productPriceDisclaimer = (LinearLayout) rootView;

      return new PriceDisclaimerFooterViewBinding((LinearLayout) rootView, priceDisclaimer,
          productPriceDisclaimer);
    }
    // Reached only when price_disclaimer is missing, the sole view that is looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
