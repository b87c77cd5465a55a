/*
 * Shows the details of one order, identified by the order number in its arguments. It loads the
 * order through a loader, shows a busy, empty, error or content state, and places either the
 * completed-order fragment or the open-order fragment as a child. It registers as an observer of
 * the e-commerce manager while its view exists, and order changes trigger a reload. The child's
 * action callbacks use the cached mOrder and mOrderNumber to navigate. The order and number are
 * saved in instance state, so a recreated fragment shows the saved order without fetching it
 * again.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.CutoffTimeOrderDetailsActivity;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.OrderReuseActivity;
import com.obdalio.basketlegacy.classwiring.ecommerce.EComClassWiring;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderDetailsResult;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderProduct;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.EComManagerListener;
import com.obdalio.legacy.ui.LegacyUINavigation;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.BasketTrackingHelper;
import com.obdalio.services.product.data.ProductListItem;

import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class OrderDetailWrapperFragment extends BaseAnalyticsFragment implements
        OrderDetailFragment.IOrderDetailActions, EComManagerListener {

    public final static String ORDER_NUMBER = "order_number";
    public final static String BUNDLE_ORDER_ID = "BUNDLE_ORDER_ID";
    public final static String EXTRA_ORDER = "extra_order";
    public final static String EXTRA_STORE_ID = "extra_store_id";
    public final static String EXTRA_BOOKING_ID = "extra_booking_id";
    public final static String EXTRA_ADDRESS = "extra_address";

    /**
     * The last order loaded or restored; the action callbacks read it, so they need a completed
     * load.
     */
    private Order mOrder;
    private String mOrderNumber;
    private JumboContentStateInterface contentStateManager;

    /**
     * fetchData uses initLoader, which reuses an existing loader with this ID, so every refetch
     * destroys the loader first.
     */
    private final int LOADER_ID = 0;
    /**
     * Koin resolves these dependencies lazily, on the first getValue call.
     */
    private Lazy<LegacyUINavigation> navigationLazy = KoinJavaComponent.inject(LegacyUINavigation.class);
    private Lazy<BasketTrackingHelper> trackingHelper = KoinJavaComponent.inject(BasketTrackingHelper.class);

    public static Fragment getInstance(String orderNumber) {
        Fragment fragment = new OrderDetailWrapperFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ORDER_NUMBER, orderNumber);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Registered here and removed in onDestroy, so onOrdersChanged can reload while the
        // fragment exists.
        EComClassWiring.getClassFactory().getEComManager().addObserver(this);

        return inflater.inflate(R.layout.order_detail_wrapper_fragment, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentStateManager = view.findViewById(R.id.order_detail_wrapper_content_state);
        contentStateManager.setContentListener(
                () -> {
                    getLoaderManager().destroyLoader(LOADER_ID);
                    fetchData();
                }
        );
        // When restoring, the saved number wins and the argument is the fallback; the saved order
        // is shown directly, and a fetch happens only if no order was saved.
        if (savedInstanceState != null) {
            mOrder = savedInstanceState.getParcelable(EXTRA_ORDER);
            mOrderNumber = savedInstanceState.getString(BUNDLE_ORDER_ID);
            if(mOrderNumber == null) {
                mOrderNumber = getArguments().getString(ORDER_NUMBER);
            }
            if (mOrder == null) {
                fetchData();
            } else {
                updateFragment(mOrder);
            }
        } else {
            fetchData();
            mOrderNumber = getArguments().getString(ORDER_NUMBER);
        }
    }

    private void fetchData() {
        contentStateManager.setBusyState();
        // onStartLoading reads mOrderNumber when the task starts, not when this method is called.
        getLoaderManager().initLoader(LOADER_ID, null, new JumboBaseLoaderResultHandler<OrderDetailsResult>() {
            @Override
            public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {
                return new JumboBaseLoader<OrderDetailsResult>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderDetailsResult> resultHandler) {
                        contentStateManager.setBusyState();
                        EComClassWiring.getClassFactory().getEComManager().getOrderDetails(mOrderNumber, resultHandler);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(OrderDetailsResult result) {
                // A successful response without an order shows the empty state, and mOrder keeps
                // its previous value.
                if (result.getOrder() == null) {
                    contentStateManager.setEmptyState(getString(R.string.orders_label_emptyState));
                } else {
                    contentStateManager.setContentState();
                    mOrder = result.getOrder();
                    updateFragment(mOrder);
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException e) {
                // Destroying the loader on failure lets the next fetchData start a fresh task.
                getLoaderManager().destroyLoader(LOADER_ID);
                contentStateManager.setErrorState(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EComClassWiring.getClassFactory().getEComManager().removeObserver(this);
    }

    private void updateFragment(Order order) {
        // Only COMPLETED orders get the completed-order screen; every other status gets the
        // editable detail screen.
        if (order.getStatus() == Order.OrderStatus.COMPLETED) {
            showOrderCompletedDetailFragment(order);
        } else {
            showOrderDetailFragment(order);
        }
    }

    private void showOrderDetailFragment(Order order) {
        // Replacing the child in the container keeps a single detail fragment there across
        // reloads; commitAllowingStateLoss allows the commit from the async loader callback.
        getChildFragmentManager().beginTransaction().replace(R.id.order_detail_fragment_container, OrderDetailFragment.newInstance(order), getString(R.string.ecomm_order_detail_fragment)).commitAllowingStateLoss();
    }

    private void showOrderCompletedDetailFragment(Order order) {
        getChildFragmentManager().beginTransaction().replace(R.id.order_detail_fragment_container, OrderCompletedDetailFragment.newInstance(order), getString(R.string.ecomm_completed_order_detail_fragment)).commitAllowingStateLoss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_ORDER, mOrder);
        outState.putString(BUNDLE_ORDER_ID, mOrderNumber);
    }

    @Override
    public void onAddServiceCodeClicked() {
        navigationLazy.getValue().navigateToOrderConfirmation(requireActivity(), mOrder, null, null, null, true);
        // Passing 0 for both animations turns off the transition to the confirmation screen.
        requireActivity().overridePendingTransition(0, 0);
    }

    @Override
    public void onEditTimeSlotClicked() {
        navigationLazy.getValue().navigateToTimeSlot(requireActivity(), "open bestelling", mOrderNumber, mOrder.getTimeSlot(), mOrder.getAddress(), mOrder.getStore());
    }

    @Override
    public void onClickEditOrder() {
        trackingHelper.getValue().trackOpenAmendOrderFromLocation("bestelling details");
        navigationLazy.getValue().navigateToAmendOrder(requireActivity(), mOrderNumber);
    }

    @Override
    public void onOrderCanceled() {
        getActivity().finish();
    }

    @Override
    public void cancelFailed() {
        // Clearing mOrder and destroying the loader forces a reload of the server state after a
        // failed cancel.
        mOrder = null;
        getLoaderManager().destroyLoader(LOADER_ID);
        fetchData();
    }

    @Override
    public void onClickReuseOrder() {
        ArrayList<ProductListItem> productListItems = new ArrayList<>();
        // Sample products are left out. Example: an order with three products, one of them a
        // sample, passes two items to the reuse screen.
        for (OrderProduct orderProduct : mOrder.getOrderProducts()) {
            if (!orderProduct.isSample()) {
                productListItems.add(orderProduct.getProduct());
            }
        }
        startActivity(OrderReuseActivity.getIntentToStartActivity(getActivity(), productListItems));
        analytics.trackEvent("my jumbo", null, "boodschappen opnieuw bestellen");
    }

    @Override
    public void onOrdersChanged() {
        // The manager reported a change, so the loader is destroyed and the order reloaded to show
        // the new data.
        getLoaderManager().destroyLoader(LOADER_ID);
        fetchData();
    }

    @Override
    public void onFinishCutOffOrder() {
        trackEvent(getString(R.string.ecommerce_category_ecommerce),
                getString(R.string.ecommerce_action_editOrderCutOffTimeChange),
                null,
                0);
        startActivity(CutoffTimeOrderDetailsActivity.Companion.getIntent(getActivity(), mOrder));
    }

    @Override
    public void onPickupPointChanged() {
    }
}
