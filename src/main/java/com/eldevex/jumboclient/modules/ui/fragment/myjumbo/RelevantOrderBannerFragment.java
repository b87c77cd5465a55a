/*
 * Shows one banner on the My Jumbo screen for the user's most relevant order, chosen by the
 * order's status and fulfilment type. When the view is created, the five banner views are looked
 * up and collected into a list. A loader then asks the e-commerce manager for the relevant order,
 * and the first order in the result decides which banner is made visible; an empty result shows
 * the first-order banner instead. Each visible banner gets a click listener that logs an analytics
 * event and opens a matching screen. The fragment also observes the client configuration, so the
 * search tag used by the first-order banner stays current until it detaches.
 */
package com.eldevex.jumboclient.modules.ui.fragment.myjumbo;

import com.obdalio.configuration.classwiring.ConfigurationClassWiring;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.relevantbannersview.JumboRelevantOrderBannerView;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.eldevex.jumboclient.modules.domain.dao.configuration.listener.JumboConfigurationListener;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.result.OrderResult;
import com.eldevex.jumboclient.modules.domain.data.configuration.JumboClientConfiguration;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.OrderDetailActivity;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.OrderReuseActivity;
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.MyJumboEditOpenOrderActivity;
import com.eldevex.jumboclient.modules.ui.activity.products.FirstOrderActivity;
import com.eldevex.jumboclient.modules.ui.classwiring.ecommerce.EComClassWiring;
import com.eldevex.lib.android.fras.barcodescanner.ui.EncodeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RelevantOrderBannerFragment extends BaseAnalyticsFragment implements JumboConfigurationListener {
    /**
     * Loader id passed to restartLoader, so each fetch discards any earlier loader under this id
     * and starts a new request instead of reusing cached results.
     */
    private final int LOADER_ID_RELEVANT_ORDER = 0;
    private static final String BUNDLE_RELEVANT_ORDER = "bundle_relevant_order";

    private Order relevantOrder;

    /**
     * Shared by all instances and every banner; the pattern gives the full weekday, day of month
     * and short month, which the show methods then capitalize.
     */
    private static final SimpleDateFormat formatterOrderDate = DateFormatUtil.getDutchFormatter("EEEE d MMM");

    private JumboRelevantOrderBannerView reorderView;
    private JumboRelevantOrderBannerView notYetOrderedView;
    private JumboRelevantOrderBannerView openOrderView;
    private JumboRelevantOrderBannerView processingPupBannerView;
    private JumboRelevantOrderBannerView processingHdBannerView;

    /**
     * Holds the five banners in a fixed order; hideOrderBanners and getVisibleBanner iterate it,
     * so this order decides which banner getVisibleBanner reports if more than one is visible.
     */
    private List<JumboRelevantOrderBannerView> bannersList;
    /**
     * Read when the view is set up and refreshed by onConfigurationChanged; the first-order click
     * listener reads this field at click time, so it always uses the latest value.
     */
    private String notYetOrderedSearchTag;

    public static RelevantOrderBannerFragment newInstance() {
        return new RelevantOrderBannerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView( inflater, container, savedInstanceState  );
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate( R.layout.jumbo_relevant_order_banner_layout, container, false );
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On recreation, the order put in the bundle by onSaveInstanceState is read back; the
        // banners are still rebuilt by the fetch that follows.
        if (savedInstanceState != null) {
            relevantOrder = savedInstanceState.getParcelable( BUNDLE_RELEVANT_ORDER );
        }
        // initView must run first, because fetchRelevantOrder and its callbacks use bannersList
        // and the banner fields that it assigns.
        initView( view );
        fetchRelevantOrder();
    }

    private void initView( View view ) {
        reorderView = ( JumboRelevantOrderBannerView ) view.findViewById( R.id.button_reorder );
        openOrderView = ( JumboRelevantOrderBannerView ) view.findViewById( R.id.button_open_order );
        notYetOrderedView = ( JumboRelevantOrderBannerView ) view.findViewById( R.id.button_first_order );
        processingPupBannerView = (JumboRelevantOrderBannerView) view.findViewById(R.id.button_processing_pup_order);
        processingHdBannerView = (JumboRelevantOrderBannerView) view.findViewById(R.id.button_processing_hd_order);

        bannersList = new ArrayList<>();
        bannersList.add(reorderView);
        bannersList.add(openOrderView);
        bannersList.add(notYetOrderedView);
        bannersList.add(processingPupBannerView);
        bannersList.add(processingHdBannerView);

        // The tag is read once here and the fragment registers as an observer; onDetach removes
        // the registration, and onConfigurationChanged keeps the tag in sync in between.
        JumboClientConfiguration jumboConfiguration = ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration();
        notYetOrderedSearchTag = jumboConfiguration.getOnlineConfiguration().getNotYetOrderedSearchTag();
        ConfigurationClassWiring.getJumboConfigurationDao().addObserver(this);

        notYetOrderedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the click with the shared My Jumbo category, the relevant-order action,
                // this banner's own label and value 0; the other banner listeners follow the same
                // pattern.
                getTracker().trackEvent(new AnalyticsEvent(
                        getString(R.string.myJumbo_category_myJumbo),
                        getString(R.string.myJumbo_action_relevantOrder),
                        "Probeer bestellen", 0L));
                startActivity(FirstOrderActivity.getIntentToStartActivity(getActivity(), notYetOrderedSearchTag));
            }
        });
    }

    private void fetchRelevantOrder() {
        getLoaderManager().restartLoader(LOADER_ID_RELEVANT_ORDER, null, new JumboBaseLoaderResultHandler<OrderResult>() {
            @Override
            public JumboBaseLoader<OrderResult> onCreateBaseLoader() {
                return new JumboBaseLoader<OrderResult>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderResult> loaderCallback) {
                        // When reloading, a banner left visible by an earlier result is put into
                        // its busy state while the request runs; if no banner is visible yet, none
                        // is changed.
                        final JumboRelevantOrderBannerView banner = getVisibleBanner();
                        if (banner != null) {
                            banner.setBusyState();
                        }
                        // loaderCallback routes the outcome to onLoaderTaskSuccess or
                        // onLoaderTaskFailed below.
                        EComClassWiring.getClassFactory().getEComManager().getRelevantOrder(loaderCallback);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(OrderResult orderResult) {
                // All banners are hidden first so that only the banner chosen below ends up
                // visible.
                hideOrderBanners();

                if (orderResult.getOrders().getData().size() > 0) {
                    // show the banner matching the status of the last order
                    Order relevantOrder = orderResult.getOrders().getData().get(0);
                    // Statuses not listed in this switch leave every banner hidden.
                    switch (relevantOrder.getStatus()) {
                        case OPEN:
                            showOpenOrderBanner(relevantOrder);
                            break;
                        case COMPLETED:
                            showLastOrderBanner(relevantOrder);
                            break;
                        case PROCESSING:
                            // A processing order shows a banner only when its type has matching
                            // pickup or delivery details; otherwise all banners stay hidden. The
                            // two ready states below pass the order on even without such details,
                            // and the show methods then leave the date and hour blank.
                            if (relevantOrder.getType() == Order.OrderType.PICKUP && relevantOrder.getPickup() != null) {
                                showProcessingPupBanner(relevantOrder, true);
                            } else if (relevantOrder.getType() == Order.OrderType.DELIVERY && relevantOrder.getDelivery() != null) {
                                showProcessingHdBanner(relevantOrder, true);
                            }
                            break;
                        case READY_TO_PICKUP:
                            showProcessingPupBanner(relevantOrder, false);
                            break;
                        case READY_TO_DELIVER:
                            showProcessingHdBanner(relevantOrder, false);
                            break;
                    }
                } else {
                    // Show not yet ordered button
                    notYetOrderedView.setVisibility(View.VISIBLE);
                }

                // Finds the banner just made visible, searching in bannersList order, and ends its
                // busy state; if no banner was chosen, nothing happens.
                final JumboRelevantOrderBannerView banner = getVisibleBanner();
                if (banner != null) {
                    banner.setClickableState();
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException e) {
                // On failure every banner is hidden, including one left in its busy state, so the
                // section shows nothing.
                hideOrderBanners();
            }
        });
    }

    private void hideOrderBanners() {
        for (JumboRelevantOrderBannerView view : bannersList) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first visible banner in bannersList order, or null when all are hidden or gone.
     */
    private JumboRelevantOrderBannerView getVisibleBanner() {
        JumboRelevantOrderBannerView visibleBanner = null;
        for (JumboRelevantOrderBannerView banner : bannersList) {
            if (banner.getVisibility() == View.VISIBLE) {
                visibleBanner = banner;
                break;
            }
        }
        return visibleBanner;
    }

    private void showOpenOrderBanner(Order relevantOrder) {
        // Stays empty if the type is neither delivery nor pickup or the schedule is missing, so
        // the date view then shows a single space. For any other type the icon and hour text are
        // also left as they were.
        String formattedDate = "";

        TypefaceTextView dateHourPart = (TypefaceTextView)getView().findViewById(R.id.open_order_row_hour);
        ImageView icon = (ImageView)getView().findViewById(R.id.open_order_banner_icon);

        if (relevantOrder.getType() == Order.OrderType.DELIVERY) {
            // The two-argument getDrawable, which takes a theme, needs API level 21; older devices
            // use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                icon.setImageDrawable(getResources().getDrawable(R.drawable.core_icon_homedelivery_normal, null));

            } else {
                icon.setImageDrawable(getResources().getDrawable(R.drawable.core_icon_homedelivery_normal));
            }
            if (relevantOrder.getDelivery() != null) {
                dateHourPart.setText(relevantOrder.getDelivery().getTime());
                formattedDate = formatterOrderDate.format(new Date(relevantOrder.getDelivery().getDate()));
                // Formats the date a second time and upper-cases its first character; for instance
                // "dinsdag 5 mrt" becomes "Dinsdag 5 mrt".
                formattedDate = formattedDate.substring(0, 1).toUpperCase() + formatterOrderDate.format(new Date(relevantOrder.getDelivery().getDate())).substring(1);
            } else {
                dateHourPart.setText("");
            }
        } else if (relevantOrder.getType() == Order.OrderType.PICKUP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_logo_pickuppoint_normal, null));

            } else {
                icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_logo_pickuppoint_normal));
            }
            if (relevantOrder.getPickup() != null) {
                dateHourPart.setText(relevantOrder.getPickup().getTime());
                formattedDate = formatterOrderDate.format(new Date(relevantOrder.getPickup().getDate()));
                formattedDate = formattedDate.substring(0, 1).toUpperCase() + formatterOrderDate.format(new Date(relevantOrder.getPickup().getDate())).substring(1);
            } else {
                dateHourPart.setText("");
            }
        }

        TypefaceTextView dateOrderPart = (TypefaceTextView)getView().findViewById(R.id.open_order_date);
        String dateOrderFullText = formattedDate + " ";

        dateOrderPart.setText(dateOrderFullText);
        // Effectively final copy, so the anonymous listener can capture the order.
        final Order order = relevantOrder;

        // The listener is replaced each time the banner is shown, so a click opens the order from
        // the latest load.
        openOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTracker().trackEvent(new AnalyticsEvent(
                        getString(R.string.myJumbo_category_myJumbo),
                        getString(R.string.myJumbo_action_relevantOrder),
                        "Wijzig laatste bestelling", 0L));
                startActivity(MyJumboEditOpenOrderActivity.getIntentToStartAcitivity(getActivity(), order));
                // Passing 0 for both animations starts the edit screen without a transition.
                getActivity().overridePendingTransition(0, 0);
            }
        });
        openOrderView.setVisibility(View.VISIBLE);
    }

    /**
     * isInProcessing picks the status text: true for a processing order, false for one that is
     * ready to pick up. A null order leaves the banner hidden.
     */
    private void showProcessingPupBanner(final Order order, boolean isInProcessing) {
        if (order != null) {
            // Made visible before its contents are filled, so the later getVisibleBanner call in
            // the success handler finds it.
            processingPupBannerView.setVisibility(View.VISIBLE);
            TypefaceTextView dateHourPart = (TypefaceTextView)getView().findViewById(R.id.processing_pup_order_row_hour);
            String formattedDate = "";

            if (order.getPickup() != null) {
                dateHourPart.setText(order.getPickup().getTime());
                formattedDate = formatterOrderDate.format(new Date(order.getPickup().getDate()));
                // Same capitalization as in showOpenOrderBanner; with no pickup details the date
                // view gets a single space and the hour is cleared.
                formattedDate = formattedDate.substring(0, 1).toUpperCase() + formatterOrderDate.format(new Date(order.getPickup().getDate())).substring(1) ;
            } else {
                dateHourPart.setText("");
            }

            TypefaceTextView dateOrderPart = (TypefaceTextView)getView().findViewById(R.id.processing_pup_order_date);
            String dateOrderFullText = formattedDate + " ";
            dateOrderPart.setText(dateOrderFullText);

            processingPupBannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getTracker().trackEvent(new AnalyticsEvent(
                            getString(R.string.myJumbo_category_myJumbo),
                            getString(R.string.myJumbo_action_relevantOrder),
                            "Streepjescode", 0L));
                    // Starts EncodeActivity with the id of the order captured by this listener.
                    startActivity(EncodeActivity.getStartIntent(getActivity(), order.getId()));
                }
            });

            TypefaceTextView processingPupTextView = (TypefaceTextView)getView().findViewById(R.id.processing_pup_text);
            if (isInProcessing) {
                processingPupTextView.setText(getResources().getText(R.string.orders_label_orderStatusProcessing));
            } else {
                processingPupTextView.setText(getResources().getText(R.string.orders_label_orderStatusReadyToPickUp));
            }
        }
    }

    /**
     * Delivery counterpart of showProcessingPupBanner: same steps with the delivery schedule, the
     * home-delivery banner views, the order detail screen and the ready-to-deliver text.
     */
    private void showProcessingHdBanner(final Order order, boolean isInProcessing) {
        if (order != null) {
            processingHdBannerView.setVisibility(View.VISIBLE);
            TypefaceTextView dateHourPart = (TypefaceTextView)getView().findViewById(R.id.processing_hd_order_row_hour);
            String formattedDate = "";

            if (order.getDelivery() != null) {
                dateHourPart.setText(order.getDelivery().getTime());
                formattedDate = formatterOrderDate.format(new Date(order.getDelivery().getDate()));
                formattedDate = formattedDate.substring(0, 1).toUpperCase() + formatterOrderDate.format(new Date(order.getDelivery().getDate())).substring(1);
            } else {
                dateHourPart.setText("");
            }

            TypefaceTextView dateOrderPart = (TypefaceTextView)getView().findViewById(R.id.processing_hd_order_date);
            String dateOrderFullText = formattedDate + " ";
            dateOrderPart.setText( dateOrderFullText );

            processingHdBannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getTracker().trackEvent(new AnalyticsEvent(
                            getString(R.string.myJumbo_category_myJumbo),
                            getString(R.string.myJumbo_action_relevantOrder),
                            "In behandeling bekijken", 0L));
                    startActivity(OrderDetailActivity.getStartIntent(
                            getActivity(), order.getId()));
                }
            });

            TypefaceTextView processingHdTextView = (TypefaceTextView)getView().findViewById(R.id.processing_hd_text);
            if (isInProcessing) {
                processingHdTextView.setText(getResources().getText(R.string.orders_label_orderStatusProcessing));
            } else {
                processingHdTextView.setText(getResources().getText(R.string.orders_label_orderStatusReadyToDeliver));
            }
        }
    }

    /**
     * Used for completed orders; unlike the other banners it sets no date or hour text, and its
     * click opens OrderReuseActivity with the order.
     */
    private void showLastOrderBanner(final Order relevantOrder) {
        reorderView.setVisibility(View.VISIBLE);
        reorderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTracker().trackEvent(new AnalyticsEvent(
                        getString(R.string.myJumbo_category_myJumbo),
                        getString(R.string.myJumbo_action_relevantOrder),
                        "Eerder bestelde producten toevoegen", 0L));
                startActivity( OrderReuseActivity.getIntentToStartActivity(getActivity(), relevantOrder));
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The value may be null; a null parcelable is written and read back as null.
        outState.putParcelable(BUNDLE_RELEVANT_ORDER, relevantOrder);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with addObserver in initView; after this the fragment no longer receives
        // configuration updates.
        ConfigurationClassWiring.getJumboConfigurationDao().removeObserver(this);
    }

    @Override
    public void onConfigurationChanged() {
        // Only the tag is refreshed; banners already shown are not reloaded, and the first-order
        // listener picks up the new tag on its next click.
        notYetOrderedSearchTag = ConfigurationClassWiring.getJumboConfigurationDao().getConfiguration().getOnlineConfiguration().getNotYetOrderedSearchTag();
    }
}
