package com.eldevex.jumboclient.modules.domain.dao.ecommerce;

import android.content.Context;

import com.eldevex.framework.caf.threading.Observable;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.result.InvoicesResult;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.result.OrderDetailsResult;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.result.OrderResult;
import com.eldevex.jumboclient.modules.domain.dao.ecommerce.result.ShoppingListDraftOrderResult;
import com.eldevex.jumboclient.modules.domain.data.ecommerce.HomeDeliveryTimeSlot;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;
import com.eldevex.jumboclient.modules.manager.OrderPageInfo;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.EComManagerListener;

/**
 * DAO dealing with orders.
 */
public interface OrderDao extends  Observable<EComManagerListener> {

    /**
     * Every method returns void and delivers its result, or its failure, through the handler.
     */
    void getRelevantOrder(ThreadingManager.CafTaskResultHandler<OrderResult> handler);

    void createDraftOrder(Address address, ThreadingManager.CafTaskResultHandler<ShoppingListDraftOrderResult> handler);
    void getOrderDetails(String orderId, ThreadingManager.CafTaskResultHandler<OrderDetailsResult> handler);
    void updateOrder(Order order, String payment, String homeDeliverySlot, String address, Address deliveryAddress,
                     ThreadingManager.CafTaskResultHandler<OrderDetailsResult> handler);
    /**
     * Only this method and bookHomeDeliveryTimeSlot need a Context.
     */
    void getCurrentCheckoutOrder(Context context, ThreadingManager.CafTaskResultHandler<OrderDetailsResult> handler);
    void updateOrderPreview(Order order, String payment, String homeDeliverySlot, String address,
                            Address deliveryAddress, ThreadingManager.CafTaskResultHandler<OrderDetailsResult> handler);

    /**
     * Fetches a list of invoices for a given page.
     * @param orderPageInfo            token information to navigate through the pages
     * @param handler                  receives the invoices page
     */
    void getInvoices(OrderPageInfo orderPageInfo,
                            ThreadingManager.CafTaskResultHandler<InvoicesResult> handler);

    /**
     * Fetches the order history in paged form, ie: data represent the current page
     * only of the order history.
     * @param orderPageInfo            token information to navigate through the history
     * @param handler                  receives the order history page
     */
    void getOrderHistory(OrderPageInfo orderPageInfo,
                                ThreadingManager.CafTaskResultHandler<OrderResult> handler);

    /**
     * Adding or removing a voucher returns the updated order details.
     */
    void addVoucherCodeToBasket(String voucherCode,
                                       ThreadingManager.CafTaskResultHandler<OrderDetailsResult> handler);

    void removeVoucherCodeFromBasket(String voucherCode,
                                            ThreadingManager.CafTaskResultHandler<OrderDetailsResult> handler);

    /**
     * Cancels the order represented by orderId
     */
    void cancelOrder(String orderId, ThreadingManager.CafTaskResultHandler<Void> handler);

    /**
     * Takes the slot as an id string, unlike bookHomeDeliveryTimeSlot.
     */
    void bookTimeSlot(String timeSlotId, boolean isExpressTimeSlot,
                             ThreadingManager.CafTaskResultHandler<OrderDetailsResult> handler);

    /**
     * Despite its name, timeSlotId is a whole HomeDeliveryTimeSlot object and not an id string.
     */
    void bookHomeDeliveryTimeSlot(Context context, HomeDeliveryTimeSlot timeSlotId, boolean isConstantTimeSlot,
                             ThreadingManager.CafTaskResultHandler<OrderDetailsResult> handler);

    /**
     * Delivers the slot itself, not an OrderDetailsResult like the booking methods.
     */
    void getReservedHomeDeliveryTimeSlot(ThreadingManager.CafTaskResultHandler<HomeDeliveryTimeSlot> handler);
}
