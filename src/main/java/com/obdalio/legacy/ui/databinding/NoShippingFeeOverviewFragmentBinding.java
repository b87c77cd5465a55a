/*
 * Wraps the no_shipping_fee_overview_fragment layout: a content-state root that holds one ListView
 * found by id. inflate builds the layout and passes the root to bind. bind checks for the list
 * first, then reuses the root as promoOverviewContentStateView.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

public final class NoShippingFeeOverviewFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  @NonNull
  public final ListView noShippingFeePromotionsListview;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final JumboContentStateView promoOverviewContentStateView;

  private NoShippingFeeOverviewFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull ListView noShippingFeePromotionsListview,
      @NonNull JumboContentStateView promoOverviewContentStateView) {
    this.rootView = rootView;
    this.noShippingFeePromotionsListview = noShippingFeePromotionsListview;
    this.promoOverviewContentStateView = promoOverviewContentStateView;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoShippingFeeOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoShippingFeeOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params, since attaching is done by the step below.
    View root = inflater.inflate(R.layout.no_shipping_fee_overview_fragment, parent, false);
    // A null parent with attachToParent true throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoShippingFeeOverviewFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // One lookup only, so a failure always names no_shipping_fee_promotions_listview.
    missingId: {
      id = R.id.no_shipping_fee_promotions_listview;
      // A view with this id that is not a ListView throws ClassCastException instead of reaching
      // the null check.
      ListView noShippingFeePromotionsListview = ViewBindings.findChildViewById(rootView, id);
      if (noShippingFeePromotionsListview == null) {
        break missingId;
      }

      // Runs after the list lookup, so a missing list is reported even when the root is also of
      // the wrong class.
      JumboContentStateView promoOverviewContentStateView = (JumboContentStateView) rootView;

      return new NoShippingFeeOverviewFragmentBinding((JumboContentStateView) rootView,
          noShippingFeePromotionsListview, promoOverviewContentStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
