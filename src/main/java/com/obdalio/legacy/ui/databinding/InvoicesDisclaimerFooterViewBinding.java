/*
 * Binds the price disclaimer footer: one text view found by ID, plus the root LinearLayout. The
 * root is exposed both through getRoot and as productPriceDisclaimer. inflate builds the view and
 * routes it through bind, and bind throws when price_disclaimer is absent.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class InvoicesDisclaimerFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView priceDisclaimer;

  @NonNull
  public final LinearLayout productPriceDisclaimer;

  private InvoicesDisclaimerFooterViewBinding(@NonNull LinearLayout rootView,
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
  public static InvoicesDisclaimerFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicesDisclaimerFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attachment is done explicitly below.
    View root = inflater.inflate(R.layout.invoices_disclaimer_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicesDisclaimerFooterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // price_disclaimer is the only lookup that can fail, so id needs no further updates.
      id = R.id.price_disclaimer;
      TypefaceTextView priceDisclaimer = rootView.findViewById(id);
      if (priceDisclaimer == null) {
        break missingId;
      }

      // No lookup is done here: the root itself serves as productPriceDisclaimer, so the two
      // fields always refer to the same view.
      LinearLayout productPriceDisclaimer = (LinearLayout) rootView;

      return new InvoicesDisclaimerFooterViewBinding((LinearLayout) rootView, priceDisclaimer,
          productPriceDisclaimer);
    }
    // Reached only through the break above, with id equal to R.id.price_disclaimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
