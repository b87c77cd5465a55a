/*
 * Shared base for collection detail screens: argument keys, paging state and view references that
 * a subclass fills in, plus the common layout and toolbar title. onCreateView inflates the list
 * layout and a price-disclaimer footer that the subclass attaches. getToolBarContent inflates the
 * toolbar title and keeps it in toolbarTitle, which subclasses later fill with the collection
 * name.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.application.ui.views.amountview.AmountStateListView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.product.data.ProductListItem;

public abstract class AbstractCollectionDetailsFragment extends BaseAnalyticsFragment implements DetailToolbarProvider {

  protected static final String EXTRA_COLLECTION_ID= "extra_collection_id";
  protected static final String EXTRA_COLLECTION_NAME = "extra_collection_name";
  protected static final String EXTRA_COLLECTION_FILTER_ID = "extra_collection_filter_id";
  protected static final String EXTRA_COLLECTION_CATEGORY_ID = "extra_collection_category_id";
  /**
   * Number of products asked for per request; offset moves forward by the number of items actually
   * received.
   */
  protected final int PAGE_SIZE = 10;

  protected AmountStateListView listView;
  protected TextView collectionTotal;
  protected String collectionId;
  protected String collectionTitle;
  protected String filterId;
  protected String categoryId;
  protected int offset = 0;
  protected View priceDisclaimerView;
  protected ViewGroup toolbarTitle;
  protected JumboContentStateInterface contentStateView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with no parent, so the subclass must attach it itself, for example as a list
    // footer.
    priceDisclaimerView = inflater.inflate(R.layout.price_disclaimer_footer_view, null);

    // Relies on a non-null container, since its background is set before inflating.
    container.setBackgroundColor(Color.WHITE);
    View view = inflater.inflate(R.layout.collection_details_fragment, container, false);


    return view;
  }

  public void closeAmount(boolean animate) {
    listView.closeAmountView(animate);
  }

  protected long getPriceForAnalytics(ProductListItem aItem){
    // Uses the promotional price when there is one, otherwise the regular price, otherwise 0.
    // Example: promotion 199 and price 249 gives 199; no promotion gives 249; neither gives 0.
    return aItem.getPrices().getPromotionalPrice() != null
        ? aItem.getPrices().getPromotionalPrice().getAmount()
        : aItem.getPrices().getPrice() != null
            ? aItem.getPrices().getPrice().getAmount()
            : 0L;
  }

  @Override
  public View getToolBarContent(Context aContext, ViewGroup aToolBarContainer, View actionContainer) {
    // Also assigns toolbarTitle as a side effect; code that later looks up the title text inside
    // it assumes this has already run.
    return toolbarTitle = (ViewGroup) LayoutInflater.from(aContext).inflate(R.layout.detail_navigation_toolbar_title, aToolBarContainer, false);
  }

  @Override
  public View getOverlayContent(Context aContext, ViewGroup aToolBarContainer, View actionContainer) {
    // No overlay content is added to the toolbar.
    return null;
  }
}
