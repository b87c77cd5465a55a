/*
 * Shows the products of the user's most recent picked-up order so they can be added to the basket
 * again. When the view is created it picks a starting step: a restored product list goes straight
 * to a product search, a restored completed order goes to its order details, and anything else
 * first asks the order history for the latest order. The three loaders form a chain (order
 * history, then order details, then product search by ID), and each passes its result on through
 * the shared order and orderProductList fields, which are also saved in the instance state.
 * Amount, unit, item and price-disclaimer events go to the host activity, which must implement
 * IOnProductSelectedListener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.amountview.AmountStateListView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.modules.ui.adapter.products.ProductsListAdapter;
import com.obdalio.basketlegacy.classwiring.ecommerce.EComClassWiring;
import com.obdalio.basketlegacy.classwiring.products.ProductClassWiring;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderDetailsResult;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderResult;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderPageInfo;
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderProduct;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.manager.ShoppingListListener;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.EComManagerListener;
import com.obdalio.legacy.ui.R;
import com.obdalio.product.dao.result.ProductListResult;
import com.obdalio.services.account.user.UserProfile;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.basket.errors.BasketErrorInfoFactory;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.QuantityUnit;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Fragment containing the re-use of order list.
 * A list is shown with all the products which were bought in the last completed order.
 */
public class QuickSearchOrderReuseProducts
        extends BaseAnalyticsFragment
        implements ProductsListAdapter.OnAmountListener,
                   AdapterView.OnItemClickListener,
                   ShoppingListListener,
                   EComManagerListener,
                   DetailToolbarProvider,
                   ProductsListAdapter.SetButtonListener {

    /**
     * Bundle keys written in onSaveInstanceState and read back in onViewCreated so a recreated
     * view can skip the steps it already finished.
     */
    private static final String ORDER_PRODUCT_LIST_BUNDLE = "PRODUCT_LIST_BUNDLE";
    private static final String ORDER_REUSE_ORDER = "ORDER_REUSE_ORDER";

    private JumboContentStateInterface contentStateView;
    private ListView list;
    private ProductsListAdapter adapter;
    /**
     * Set in onAttach from the host context and required: most callbacks below call it without a
     * null check.
     */
    private IOnProductSelectedListener productClickListener;
    /**
     * Optional host listener; it stays null when the host does not implement the interface, and
     * onSetButtonClicked then does nothing.
     */
    private SetButtonInteractionListener setButtonInteractionListener;
    /**
     * Order whose products are listed; it comes from the order history lookup or from saved state,
     * and fetchData needs it to be non-null.
     */
    private Order order;

    // loader IDs
    private final int LOADER_ID_ORDER_DETAILS = 0;
    /**
     * Each fetch step has its own loader ID because initLoader reuses an existing loader with the
     * same ID instead of creating a new one.
     */
    private final int LOADER_ID_PRODUCT_SEARCH = 1;
    private final int LOADER_ID_RELEVANT_ORDER = 2;

    /**
     * Order products kept only for their IDs, which feed the product search; after a restore it
     * can be null if the bundle lacks the key, hence the null check before use.
     */
    private List<ProductListItem> orderProductList = new ArrayList<>();

    /**
     * Koin lazy injection: the instance is resolved on the first getValue() call.
     */
    private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);
    private Lazy<BasketErrorInfoFactory> basketErrorInfoFactory = KoinJavaComponent.inject(BasketErrorInfoFactory.class);


    public static QuickSearchOrderReuseProducts newInstance() {
        return new QuickSearchOrderReuseProducts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Observed with the view lifecycle owner so updates stop when the view is destroyed; every
        // change in the basket line count redraws the rows so their shown amounts match the
        // basket.
        shoppingBasket.getValue()
                .getNumberOfLinesInBasketListener()
                .observe(getViewLifecycleOwner(), lines -> {
                    onShoppingListChanged();
                });

        return inflater.inflate(R.layout.order_reuse_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        contentStateView = (JumboContentStateInterface) rootView.findViewById(R.id.order_reuse_content_state);

        list = (ListView)rootView.findViewById(R.id.order_reuse_list);
        list.setOnItemClickListener(this);
        // Inflated without a parent because ListView attaches header and footer itself; both are
        // added as not selectable, so taps on them are not passed to onItemClick.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.order_reuse_product_list_header, null);

        View footerPriceDisclaimer = LayoutInflater.from(getActivity()).inflate(R.layout.price_disclaimer_footer_view, null);

        list.addHeaderView(headerView, null, false);
        list.addFooterView(footerPriceDisclaimer, null, false);

        // add click handling to price disclaimer
        TextView priceDisclaimer = (TextView) footerPriceDisclaimer.findViewById(R.id.price_disclaimer);
        // The trailing space separates the disclaimer from the link; for a 15-character disclaimer
        // the clickable span starts at index 16 and runs to the end of the combined text.
        String infoText = priceDisclaimer.getText().toString() + " ";
        String readMore = getString(R.string.core_label_linkReadMore);
        SpannableString text = new SpannableString(infoText + readMore);
        int startStringClickable = infoText.length();
        int endStringClickable = text.length();

        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                // Delegates to the host, which decides what the "read more" link opens.
                productClickListener.onPriceDisclaimerClicked();
            }
        };

        // Only the appended "read more" part is clickable; flags 0 uses the default span inclusion
        // behaviour.
        text.setSpan(clickSpan, startStringClickable, endStringClickable, 0);
        priceDisclaimer.setText(text);
        // Without LinkMovementMethod a ClickableSpan in a TextView never receives taps.
        priceDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());

        adapter = new ProductsListAdapter(getActivity(), R.layout.product_list_row);
        adapter.setAmountClickListener(this);

        // Rows keep their own quantity units instead of being converted to SKU mode.
        adapter.setConvertToSKUMode(false);
        adapter.setSetButtonListener(this);

        list.setAdapter(adapter);
        ((AmountStateListView) list).setAmountAnimationsEnabled(true);

        // Restores whatever the previous instance had already fetched, so a rotation does not
        // repeat the order lookups.
        if(savedInstanceState != null){
            order = savedInstanceState.getParcelable(ORDER_REUSE_ORDER);
            orderProductList = savedInstanceState.getParcelableArrayList(ORDER_PRODUCT_LIST_BUNDLE);
        }

        // A non-empty product list means both order lookups already finished, so only fresh
        // product data is needed.
        if(orderProductList != null && orderProductList.size() > 0){
            fetchUpdatedProducts();
        }
        else {
            // Only a completed order may skip the history lookup; a missing order, or one in any
            // other status, is replaced by the latest picked-up order.
            if (order !=  null && order.getStatus() == Order.OrderStatus.COMPLETED) {
                fetchData();
            } else {
                fetchLastCompletedOrder();
            }
        }
    }

    private void setupView(List<ProductListItem> searchResults) {
        adapter.setList(searchResults);
    }

    private void fetchLastCompletedOrder() {

        getLoaderManager().initLoader(LOADER_ID_RELEVANT_ORDER, null, new JumboBaseLoaderResultHandler<OrderResult>() {
            @Override
            public JumboBaseLoader<OrderResult> onCreateBaseLoader() {
                JumboBaseLoader<OrderResult> relatedOrdersLoader = new JumboBaseLoader<OrderResult>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderResult> cafTaskResultHandler) {
                        contentStateView.setBusyState();

                        // Only the first order in the returned data is used below.
                        OrderPageInfo pageInfo = new OrderPageInfo(0, 1, "picked_up");
                        EComClassWiring.getClassFactory().getEComManager().getOrderHistory(pageInfo, cafTaskResultHandler);
                    }
                };

                return relatedOrdersLoader;
            }

            @Override
            public void onLoaderTaskSuccess(OrderResult orderResult) {
                // Destroying the loader after delivery lets a later initLoader with this ID start
                // a new request instead of handing back the cached result.
                getLoaderManager().destroyLoader(LOADER_ID_RELEVANT_ORDER);

                // An empty history shows the "no previous order" empty state and ends the chain.
                if (orderResult.getOrders().getData().size() > 0) {
                    order = orderResult.getOrders().getData().get(0);

                    fetchData();
                } else {
                    contentStateView.setEmptyState(getString(R.string.products_text_searchSuggestions_noPreviousOrder),
                            R.drawable.product_empty_state);
                }

            }

            @Override
            public void onLoaderTaskFailed(CafException cafException) {
                getLoaderManager().destroyLoader(LOADER_ID_RELEVANT_ORDER);

                contentStateView.setErrorState(cafException);
            }
        });
    }

    private void fetchData() {

        getLoaderManager().initLoader(LOADER_ID_ORDER_DETAILS, null, new JumboBaseLoaderResultHandler<OrderDetailsResult>() {
            @Override
            public JumboBaseLoader<OrderDetailsResult> onCreateBaseLoader() {
                JumboBaseLoader<OrderDetailsResult> orderDetailLoader = new JumboBaseLoader<OrderDetailsResult>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<OrderDetailsResult> cafTaskResultHandler) {
                        contentStateView.setBusyState();

                        // Reads the order field when loading starts, so order must be set before
                        // this loader is first started.
                        EComClassWiring.getClassFactory().getEComManager().getOrderDetails(order.getId(), cafTaskResultHandler);
                    }
                };

                return orderDetailLoader;
            }

            @Override
            public void onLoaderTaskSuccess(OrderDetailsResult orderDetailsResult) {
                contentStateView.setContentState();

                getLoaderManager().destroyLoader(LOADER_ID_ORDER_DETAILS);

                // Sample products are skipped; if an order holds only samples, orderProductList is
                // left empty and the search still runs with an empty ID string.
                if (orderDetailsResult.getOrder().getOrderProducts().size() > 0) {
                    orderProductList = new ArrayList<>();
                    for (OrderProduct orderProductItem: orderDetailsResult.getOrder().getOrderProducts()) {
                        if (!orderProductItem.isSample()) {
                            orderProductList.add(orderProductItem.getProduct());
                        }
                    }

                    fetchUpdatedProducts();
                } else {
                    // B2BSUB users get their own empty-state message; every other user type gets
                    // the generic one.
                    if (JumboClassWiring.getAccountDao().getUserType() == UserProfile.UserType.B2BSUB) {
                        contentStateView.setEmptyState(getString(R.string.promotions_label_emptyStateB2BSub),
                                R.drawable.product_empty_state);

                    } else {
                        contentStateView.setEmptyState(getString(R.string.core_label_emptyState),
                                R.drawable.product_empty_state);
                    }
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException cafException) {
                contentStateView.setErrorState(cafException);
            }
        });
    }

    /**
     * Looks up current product data for the saved IDs, for example IDs a, b and c become the query
     * "a,b,c"; it is reached from onViewCreated, fetchData and onPickupPointChanged.
     */
    private void fetchUpdatedProducts() {
        getLoaderManager().initLoader(LOADER_ID_PRODUCT_SEARCH, null, new JumboBaseLoaderResultHandler<ProductListResult>() {
            @Override
            public JumboBaseLoader onCreateBaseLoader() {
                JumboBaseLoader<ProductListResult> loader = new JumboBaseLoader<ProductListResult>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<ProductListResult> cafTaskResultHandler) {
                        contentStateView.setBusyState();
                        List<String> orderProductIdList = new ArrayList<>();
                        for (ProductListItem p: orderProductList) {
                            orderProductIdList.add(p.getId());
                        }

                        ProductSearchOption productSearchOption = new ProductSearchOption();
                        productSearchOption.setIdSearchQuery(TextUtils.join(",", orderProductIdList));
                        ProductClassWiring.getProductFinderDao().searchProducts(productSearchOption, cafTaskResultHandler);
                    }
                };

                return loader;
            }

            @Override
            public void onLoaderTaskSuccess(ProductListResult productListResult) {
                // The content state is set before the result is checked; an empty result then
                // switches it to the empty state.
                contentStateView.setContentState();

                getLoaderManager().destroyLoader(LOADER_ID_PRODUCT_SEARCH);

                if (productListResult.getProducts().getData().size() > 0) {
                    List<ProductListItem> searchResults = productListResult.getProducts().getData();
                    // The adapter shows the searched products, while orderProductList keeps the
                    // order's items so the next search and the saved state still use them.
                    setupView(searchResults);
                } else {
                    if (JumboClassWiring.getAccountDao().getUserType() == UserProfile.UserType.B2BSUB) {
                        contentStateView.setEmptyState(getString(R.string.promotions_label_emptyStateB2BSub),
                                R.drawable.product_empty_state);

                    } else {
                        contentStateView.setEmptyState(getString(R.string.core_label_emptyState),
                                R.drawable.product_empty_state);
                    }
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException cafException) {
                getLoaderManager().destroyLoader(LOADER_ID_PRODUCT_SEARCH);

                contentStateView.setErrorState(cafException);

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The cast holds because the list is always built as an ArrayList here or restored from
        // the bundle as one.
        outState.putParcelableArrayList(ORDER_PRODUCT_LIST_BUNDLE, (ArrayList<? extends Parcelable>) orderProductList);
        outState.putParcelable(ORDER_REUSE_ORDER, order);

        // The fields are written before the superclass call.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Attaching to a host that lacks IOnProductSelectedListener fails at once with a
            // message naming the host, not later at the first click.
            productClickListener = (IOnProductSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement IOnProductSelectedListener");
        }
        // The set-button listener is optional, so it is assigned only when the host implements it.
        if (context instanceof SetButtonInteractionListener) {
            setButtonInteractionListener = (SetButtonInteractionListener) context;
        }
    }

    /**
     * Closes the open amount view with animation so the row goes back to its normal look before
     * the error dialog appears.
     */
    public void onErrorShoppingListUpdateQuantity(CafException cafException) {
        closeAmount(true);
        showShoppingListErrorDialog(cafException);
    }

    private void showShoppingListErrorDialog(CafException cafException){
        // Rows are redrawn now and again when the dialog is dismissed, so the shown amounts match
        // the basket after the failed change.
        adapter.notifyDataSetChanged();

        JumboErrorDialogOkFragment.ErrorDialogListener listener = (dialog, exception) -> adapter.notifyDataSetChanged();

        final JumboErrorDialogOkFragment dialog = JumboErrorDialogOkFragment.newInstance(
                basketErrorInfoFactory.getValue().create(cafException), listener);

        // The dialog is added only while the activity is not finishing; commitAllowingStateLoss
        // lets the transaction go through even after the activity state has been saved.
        if (!getActivity().isFinishing()) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(dialog, "errordialog")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Left empty: changes to the order list do not affect this screen.
     */
    @Override
    public void onOrdersChanged() {

    }

    /**
     * Only the increase path checks the listener for null and catches basket and shopping list
     * errors; a failure closes the amount view and shows the error dialog.
     */
    @Override
    public void onIncreaseClick(ProductListItem increaseProduct) {
        if (productClickListener != null) {
            try {
                productClickListener.onIncreaseClick(increaseProduct);
            } catch (ShoppingListException | BasketException e) {
                onErrorShoppingListUpdateQuantity(e);
            }
        }
    }

    @Override
    public void onDecreaseClick(ProductListItem increaseProduct) {
        productClickListener.onDecreaseClick(increaseProduct);
    }

    /**
     * Opening an amount view needs no action from this fragment.
     */
    @Override
    public void onAmountOpen(int position) {

    }

    @Override
    public void onUnitChange(ProductListItem changedProduct, QuantityUnit newSelectedUnit) {
        productClickListener.onUnitChange(changedProduct, newSelectedUnit);
    }

    /**
     * Assumes the list view from the layout is an AmountStateListView, as onViewCreated does.
     */
    public void closeAmount(boolean animated) {
        ((AmountStateListView) list).closeAmountView(animated);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter taken from adapterView wraps the header, so getItem maps the position, which
        // includes the header row, to the right product; that same position is passed on to the
        // host.
        productClickListener.onProductSelected(((ProductListItem) adapterView.getAdapter().getItem(position)), position);
    }

    /**
     * Called by the basket observer set up in onCreateView and by the ShoppingListListener
     * callback.
     */
    @Override
    public void onShoppingListChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public View getToolBarContent(Context context, ViewGroup navToolbar, View nullView) {
        // Inflated against the toolbar for its layout params but not attached, since the caller
        // adds the returned view itself.
        ViewGroup toolbarView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.detail_navigation_toolbar_title, navToolbar, false);

        TextView title = (TextView)toolbarView.findViewById(R.id.toolbar_title);
        title.setText(context.getString(R.string.orders_screenTitle_reUseOrder));

        return toolbarView;

    }

    @Override
    public View getOverlayContent(Context context, ViewGroup navToolbar, View nullView) {
        // Returning null means this screen has no overlay content.
        return null;
    }

    @Override
    public void onPickupPointChanged() {
        // products could differ for the new pickup point, so reload them
        adapter.clear();
        // Reuses the stored orderProductList, so the order lookups are not repeated; only product
        // data for the new pickup point is fetched.
        fetchUpdatedProducts();
    }

    @Override
    public void onSetButtonClicked(ProductListItem item) {
        // With no host listener the set button does nothing.
        if (setButtonInteractionListener == null) {
            return;
        }
        try {
            setButtonInteractionListener.onSetButtonClicked(item);

            // Analytics are tracked only after the host accepted the set without throwing.
            analytics.trackAddRetailSet(item);

        } catch (ShoppingListException | BasketException e) {
            // Unlike a failed increase, this path shows the error dialog without closing the
            // amount view.
            showShoppingListErrorDialog(e);
        }
    }
}
