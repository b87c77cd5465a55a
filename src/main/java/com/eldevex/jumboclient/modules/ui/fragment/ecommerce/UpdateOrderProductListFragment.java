/*
 * Lets the user edit the products of an existing order in a swipe list. The fragment loads the
 * order details through a loader, then shows the host activity's ShoppingList, whose items can be
 * increased, decreased, changed in unit or swiped away. The host activity implements
 * IUpdateProductsOrderListFragment and owns the order state: it supplies the order id, the
 * products and the changed flag, and it receives onChangeOrder, save and add-product requests.
 * Each edit calls onChangeOrder and then setEnableStateSaveButton, so the save button follows the
 * host's isOrderChanged. Loader failure shows an error state whose retry runs the loader again.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.component.swipelistview.BaseSwipeListViewListener;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.result.OrderDetailsResult;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.eldevex.jumboclient.modules.ui.adapter.shoppinglist.ListItemAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.shoppinglist.OnRowAction;
import com.eldevex.jumboclient.modules.ui.classwiring.ecommerce.EComClassWiring;
import com.eldevex.jumboclient.modules.ui.view.shoppinglist.ShoppingListView;

public class UpdateOrderProductListFragment extends BaseAnalyticsFragment implements OnRowAction {

    /**
     * Key used by onSaveInstanceState to store the shopping list and by onViewCreated to read it
     * back.
     */
    private static final String BUNDLE_SL = "bundle_sl_import";
    /**
     * Loader id; restartLoader drops any earlier loader with this id and starts a new one.
     */
    public static final int GET_ORDER_DETAILS_LOADER = 0;

    private ShoppingListView products_list;
    private ListItemAdapter adapter;

    private View saveButton;

    private CafProgressDialog dialog;

    private IUpdateProductsOrderListFragment mListener;

    private JumboContentStateInterface contentStateView;
    /**
     * Once set, either restored from saved state or assigned in createAdapterFromOrder, it keeps
     * later successful loads from calling onOrderDataFetched again.
     */
    private ShoppingList shoppingList;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.update_order_product_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        products_list = (ShoppingListView)view.findViewById(R.id.product_list);

        // The restored list mainly serves as that marker, because createAdapterFromOrder reassigns
        // the field from the host on each successful load.
        if (savedInstanceState != null) {
            shoppingList = (ShoppingList) savedInstanceState.getParcelable(BUNDLE_SL);
        }

        view.findViewById(R.id.add_products_to_order_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.triggerAddProductSelection();
            }
        });

        // Only onDismiss acts; the other swipe callbacks do nothing.
        products_list.setSwipeListViewListener(new BaseSwipeListViewListener() {
            @Override
            public void onOpened(int position, boolean toRight) {
            }

            @Override
            public void onClosed(int position, boolean fromRight) {
            }

            @Override
            public void onListChanged() {

            }

            @Override
            public void onMove(int position, float x) {

            }

            @Override
            public void onStartOpen(int position, int action, boolean right) {
            }

            @Override
            public void onStartClose(int position, boolean right) {

            }

            @Override
            public void onClickFrontView(int position) {
            }

            // Positions from the list include header rows, so the header count is subtracted to
            // get the adapter index. For example, with one header, list position 3 is adapter item
            // 2.
            @Override
            public void onDismiss(int[] reverseSortedPositions) {
                //When an item is deleted, we need to delete it from the shopping list
                for (int position : reverseSortedPositions) {
                    shoppingList.deleteItemLine(adapter.getItem(position - products_list.getHeaderViewsCount()));
                }
                // onChangeOrder comes before setEnableStateSaveButton, so isOrderChanged already
                // sees the deletion when the button state is set.
                refreshData();
                //then trigger change event to enable save button
                mListener.onChangeOrder();
                setEnableStateSaveButton();
            }
        });

        // One-shot listener that removes itself on the first layout and sets the left offset to
        // the list's right edge minus the back view width. For example, 1080 − 240 = 840.
        products_list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                products_list.removeOnLayoutChangeListener(this);
                products_list.setOffsetLeft(right-products_list.getBackViewWidth());
            }
        });


        saveButton = view.findViewById(R.id.update_order_save_button);
        // Saving is left entirely to the host activity.
        view.findViewById(R.id.update_order_save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.saveEdittedOrder();
            }
        });


        contentStateView = (JumboContentStateInterface)view.findViewById(R.id.update_order_product_list_content_state_view);
        // Retry from the error state runs the same loader again.
        contentStateView.setContentListener(new JumboContentStateInterface.ContentStateListener() {
            @Override
            public void onRetry() {
                restartLoader();
            }
        });

        restartLoader();
    }

    /**
     * Create and set the list adapter.
     */
    private void createAdapterFromOrder() {
        // The products come from the host rather than from the loader result, and the adapter is
        // given the same ShoppingList that the edit handlers change.
        shoppingList = mListener.getProducts();

        adapter = new ListItemAdapter(getActivity(), shoppingList) {
            @Override
            public int getLayoutResourceId() {
                return R.layout.check_list_sl_row;
            }
        };
        adapter.setOnRowAction(this);
        // The row layout is set to check_list_sl_row, and the chevron is turned off for this
        // screen.
        adapter.setChevronEnabled(false);
    }

    private void getItemsFromOrder() {
        adapter.notifyDataSetChanged();
    }

    public void updateList() {
        restartLoader();
    }

    /**
     * Each call replaces the loader. The busy state is shown when loading starts, and the order id
     * is read from the host at that moment.
     */
    private void restartLoader() {
        getLoaderManager().restartLoader(GET_ORDER_DETAILS_LOADER, null,
                new JumboBaseLoaderResultHandler<OrderDetailsResult>() {

                    @Override
                    public JumboBaseLoader onCreateBaseLoader() {
                        return new JumboBaseLoader<OrderDetailsResult>(getActivity()) {
                            @Override
                            protected void onStartLoading(final ThreadingManager.CafTaskResultHandler<OrderDetailsResult>
                                                                  loaderCallback) {
                                contentStateView.setBusyState();
                                EComClassWiring.getClassFactory().getEComManager()
                                        .getOrderDetails(mListener.getOrderId(), loaderCallback);
                            }
                        };
                    }

                    @Override
                    public void onLoaderTaskSuccess(OrderDetailsResult orderDetailsResult) {
                        getLoaderManager().destroyLoader(GET_ORDER_DETAILS_LOADER);

                        // With no order, the fragment shows the empty state and disables save.
                        // With an order, the host receives it through onOrderDataFetched only if
                        // no shopping list exists yet, and then the adapter is rebuilt.
                        if (orderDetailsResult.getOrder() == null) {
                            contentStateView.setEmptyState(getString(R.string.orders_label_emptyState),R.drawable.order_history_empty_state);
                            saveButton.setEnabled(false);
                        } else {
                            contentStateView.setContentState();
                            if(shoppingList == null) {
                                mListener.onOrderDataFetched(orderDetailsResult.getOrder());
                            }
                            updateDataFromOrder();
                        }

                        getLoaderManager().destroyLoader(GET_ORDER_DETAILS_LOADER);
                    }

                    @Override
                    public void onLoaderTaskFailed(CafException e) {
                        // On failure the save button is disabled, and the error state's retry
                        // calls restartLoader.
                        contentStateView.setErrorState(e);
                        saveButton.setEnabled(false);
                        getLoaderManager().destroyLoader(GET_ORDER_DETAILS_LOADER);
                    }
                });
    }

    /**
     * The adapter is created, attached and notified before the save button is set, so the button
     * reflects the host's state for the new data.
     */
    private void updateDataFromOrder() {
        createAdapterFromOrder();
        products_list.setAdapter(adapter);
        getItemsFromOrder();

        setEnableStateSaveButton();
    }

    /**
     * The button state depends only on the host's isOrderChanged, never on local checks.
     */
    private void setEnableStateSaveButton() {
        boolean isSaveEnabled = mListener.isOrderChanged();
        saveButton.setEnabled(isSaveEnabled);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast failure is thrown again with a message naming the required interface.
        try {
            //get a reference to the listener
            mListener = (IUpdateProductsOrderListFragment) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString() + " must implement IUpdateProductsOrderListFragment");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the list lets a recreated fragment treat the order as already fetched, so it
        // skips onOrderDataFetched.
        outState.putParcelable(BUNDLE_SL, (Parcelable) shoppingList);
    }

    public void showLoadingDialog() {
        // Each call creates a new dialog and replaces the field, so dismissLoadingDialog only
        // reaches the latest one.
        dialog = new CafProgressDialog(getActivity());
        dialog.setCancelable(true);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        dialog.show();
    }

    public void dismissLoadingDialog() {
        // The null check covers a dismiss call before any dialog has been shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Cause the list to refresh as a result of data
     * being changed.
     */
    public void refreshData() {
        // The adapter is null until the first successful load, so calls before then do nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            setEnableStateSaveButton();
        }
    }

    /**
     * When an increase is triggered, inform Shopping list that it has to increase amount of this item
     *
     * @param item shopping list item
     */
    @Override
    public void onIncreaseItemClicked(AbstractSLI item) {
        //just increase amount in shopping list, adapter will update it
        //in case of error, show an exception dialog

        try {
            // If addIncreaseItemLine throws ShoppingListException, the event is not tracked, and a
            // dialog shows the maximum amount taken from the sl_max_amount_items resource.
            shoppingList.addIncreaseItemLine(item);

            trackEvent(getString(R.string.orders_category_orders), getString(R.string.ecommerce_action_amendOrder_addProducts), item);

        } catch (ShoppingListException e) {
            showShoppingListErrorDialog(e,
                    getString(R.string.orders_dialog_maxAmountTitle),
                    getString(R.string.orders_dialog_maxAmountText_format,
                            getResources().getInteger(R.integer.sl_max_amount_items)),
                    getString(R.string.core_button_ok));

        }

        // This runs even when the increase threw, so the button state still comes from the host's
        // isOrderChanged.
        mListener.onChangeOrder();
        setEnableStateSaveButton();
    }

    /**
     * When an item is decreased, check to see if is  the min or more than min
     *
     * @param position position of item
     * @param item     shopping list item
     */
    @Override
    public void onDecreaseItemClicked(int position, AbstractSLI item) {
        // At the minimum quantity the amount is not lowered. Instead the open amount row is closed
        // and the swipe back view at this position slides open.
        if (item.getQuantity().isMin()) {
            //Show the swipe dialog on the item
            products_list.closeAmountRow();
            products_list.openAnimate(position);
        } else {
            shoppingList.decreaseItemAmountLine(item);
            //trigger change event to enable save button
            mListener.onChangeOrder();
            setEnableStateSaveButton();
        }
    }

    @Override
    public void onEditAmountModeShow(boolean isShown) {

    }

    @Override
    public void onActionStarted(Intent intent, int action, ShoppingListItem item) {

    }

    /**
     * When an amount is changed, update the item on shoppingList
     *
     * @param item shopping list item
     */
    @Override
    public void onUnitChange(AbstractSLI item) {
        // A unit change replaces the item's line in the shopping list, then marks the order as
        // changed.
        shoppingList.updateItemLine(item);

        //trigger change event to enable save button
        mListener.onChangeOrder();
        setEnableStateSaveButton();
    }

    /**
     * When this item is deleted, this method is called to trigger animation, because onDismiss is not called
     * when clicking on back delete view.
     *
     * @param position position of the deleted item
     */
    @Override
    public void onItemDeleted(int position, AbstractSLI deletedItem) {
        // dismiss takes a list position, so the header count is added; onDismiss subtracts it
        // again. For example, with one header, adapter item 2 becomes list position 3 and then
        // item 2 again.
        products_list.dismiss(products_list.getHeaderViewsCount() + position);
    }

    /**
     * Display error message dialog based on a CafException.
     *
     * @param e               The exception.
     * @param title       The title of the dialog.
     * @param message     The message of the dialog.
     * @param okBtnStr String for the ok button
     */
    public void showShoppingListErrorDialog(final CafException e, final String title,
                                            final String message, final String okBtnStr) {

        // Builds an error dialog whose only button, OK, just closes it; it is shown under the tag
        // "errordialog".
        final ErrorInfo errorInfo = new ErrorInfo(title, message, okBtnStr, "", e);
        final JumboErrorDialogOkFragment jumboErrorDialogOkFragment =
                JumboErrorDialogOkFragment.newInstance(errorInfo, new JumboErrorDialogOkFragment.ErrorDialogListener() {
                    @Override
                    public void onOk(DialogInterface dialog, CafException e) {
                        dialog.dismiss();
                    }
                });

        jumboErrorDialogOkFragment.show(getFragmentManager(), "errordialog");
    }


    /**
     * Contract the host activity must meet: it supplies the order id and products, tracks whether
     * the order changed, and handles save, add-product and fetched-order events.
     */
    public interface IUpdateProductsOrderListFragment {
        ShoppingList getProducts();
        void onChangeOrder();
        void saveEdittedOrder();
        void triggerAddProductSelection();
        boolean isOrderChanged();
        String getOrderId();
        Order getOrderFromActivity();
        void onOrderDataFetched(Order order);
    }
}
