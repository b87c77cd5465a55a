/*
 * Declares the order operations used by basket and checkout code. Each one passes its outcome to a
 * CafTaskResultHandler instead of returning a value. The Observable supertype lets
 * EComManagerListener instances observe it. The calls cover loading the checkout order, single
 * orders, paged history and invoices, cancelling, voucher changes, draft creation, and order
 * previews and updates.
 */
package com.obdalio.basketlegacy.domain.dao.ecommerce

import android.content.Context
import com.eldevex.framework.caf.threading.Observable
import com.eldevex.framework.caf.threading.ThreadingManager.CafTaskResultHandler
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.InvoicesResult
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderDetailsResult
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderResult
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.ShoppingListDraftOrderResult
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderPageInfo
import com.obdalio.basketlegacy.ui.activity.ecommerce.EComManagerListener
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.Booking
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.order.dto.EarlyOrderConclusionRequest
import com.obdalio.services.order.dto.Order

interface OrderDao : Observable<EComManagerListener> {
    /**
     * Booking is required; address and fulfillment type may be null.
     */
    fun getCurrentCheckoutOrder(
        context: Context,
        booking: Booking,
        address: Address?,
        resultHandler: CafTaskResultHandler<OrderDetailsResult>,
        fulfillmentType: FulfillmentType?
    )

    fun getRelevantOrder(resultHandler: CafTaskResultHandler<OrderResult>)

    fun getOrderDetails(
        orderId: String, resultHandler: CafTaskResultHandler<OrderDetailsResult>
    )

    /**
     * Paging is driven by OrderPageInfo; results arrive as an OrderResult, the same type
     * getRelevantOrder uses.
     */
    fun getOrderHistory(
        page: OrderPageInfo, resultHandler: CafTaskResultHandler<OrderResult>
    )

    /**
     * Fetches a list of invoices for a given page.
     */
    fun getInvoices(
        orderPageInfo: OrderPageInfo, handler: CafTaskResultHandler<InvoicesResult>
    )

    /**
     * The handler is typed on Void, so it carries no payload, only completion or failure.
     */
    fun cancelOrder(orderId: String, resultHandler: CafTaskResultHandler<Void>)

    /**
     * Here fulfillmentType is a nullable String, unlike the FulfillmentType taken by
     * getCurrentCheckoutOrder and createDraftOrder.
     */
    fun addVoucherCodeToBasket(
        voucher: String,
        resultHandler: CafTaskResultHandler<OrderDetailsResult>,
        fulfillmentType: String?,
    )

    fun removeVoucherCodeFromBasket(
        voucher: String,
        resultHandler: CafTaskResultHandler<OrderDetailsResult>,
        fulfillmentType: String?,
    )

    /**
     * Returns a ShoppingListDraftOrderResult, not the OrderDetailsResult used by the voucher and
     * update calls.
     */
    fun createDraftOrder(
        deliveryAddress: Address?,
        resultHandler: CafTaskResultHandler<ShoppingListDraftOrderResult>,
        fulfillmentType: FulfillmentType?
    )

    /**
     * addVoucher, removeVoucher, bookingId, storeId and hDAddress are each nullable.
     */
    fun updateOrderPreview(
        order: Order,
        addVoucher: String?,
        removeVoucher: String?,
        bookingId: String?,
        storeId: String?,
        hDAddress: Address?,
        resultHandler: CafTaskResultHandler<OrderDetailsResult>,
    )

    /**
     * Takes the same arguments as updateOrderPreview plus an optional early order conclusion
     * request.
     */
    fun updateOrder(
        order: Order,
        addVoucher: String?,
        removeVoucher: String?,
        bookingId: String?,
        storeId: String?,
        hDAddress: Address?,
        earlyOrderConclusion: EarlyOrderConclusionRequest?,
        resultHandler: CafTaskResultHandler<OrderDetailsResult>,
    )
}
