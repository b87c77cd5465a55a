/*
 * Calls the backend's order, invoice, checkout and basket-coupon endpoints and returns the results
 * through callback-style methods. Each private method builds one request with
 * httpConnectionService, sets the serializer for its response type (and a body serializer where
 * there is a body), and returns doRequest's result as it is. Each public override hands one of
 * those methods to executeTask together with a result handler. Cancelling, updating and creating
 * draft orders wrap the caller's handler so that observers get onOrdersChanged after the outcome.
 * Creating a draft order can also report the purchase to a campaign, depending on stored
 * preferences and configuration.
 */
package com.obdalio.basketlegacy.domain.dao.ecommerce.impl

import android.content.Context
import android.text.TextUtils
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.threading.ArrayListObservable
import com.eldevex.framework.caf.threading.Notifier
import com.eldevex.framework.caf.threading.ThreadingManager
import com.eldevex.framework.icehttpconnection.HttpConnectionService
import com.eldevex.framework.icehttpconnection.HttpMethod
import com.eldevex.framework.icehttpconnection.impl.serializer.inputSerializerFor
import com.eldevex.framework.icehttpconnection.impl.serializer.outputSerializerFor
import com.obdalio.base.data.InfoItem
import com.obdalio.basketlegacy.domain.dao.ecommerce.OrderDao
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.InvoicesResult
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderDetailsResult
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderResult
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.ShoppingListDraftOrderResult
import com.obdalio.basketlegacy.domain.data.ecommerce.DeliveryAddressInfo
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderPageInfo
import com.obdalio.basketlegacy.ui.activity.ecommerce.EComManagerListener
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.Booking
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.order.dto.CouponCode
import com.obdalio.services.order.dto.DeliveryAddress
import com.obdalio.services.order.dto.EarlyOrderConclusionRequest
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.OrderDetailsRequest
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.configuration.doubleClickCampaign.DoubleClickCampaignPreferencesDao
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.framework.caf.error.ErrorCode
import com.squareup.moshi.JsonClass
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class OrderDaoImpl(
    private val httpConnectionService: HttpConnectionService<CafException>
) : ThreadingManager(), OrderDao, KoinComponent {

    /**
     * Holds the listeners registered through addObserver; notifyOrdersChanged walks this list and
     * calls onOrdersChanged on each listener.
     */
    private val observable = ArrayListObservable<EComManagerListener>()

    /**
     * Sends a GET to users/me/orders with relevant=true, so it shares its path and response type
     * with getOrderHistory and differs only in the query.
     */
    private fun getRelevantOrder(): OrderResult {
        val httpConnectionRequest = httpConnectionService.createRequestBuilder<OrderResult>()
            .setInputSerializer(inputSerializerFor(OrderResult::class.java))
            .setMethod(HttpMethod.GET)
            .appendEncodedPath(ME_ORDERS)
            .appendQueryParameter("relevant", "true")

        return httpConnectionService.doRequest(httpConnectionRequest)
    }

    private fun fetchCurrentCheckoutOrder(fulfillmentType: FulfillmentType?): OrderDetailsResult {
        val httpConnectionRequest = httpConnectionService.createRequestBuilder<OrderDetailsResult>()
            .setInputSerializer(inputSerializerFor(OrderDetailsResult::class.java))
            .setMethod(HttpMethod.GET)
            .appendEncodedPath(CHECKOUT)

        // The fulfillment_type query parameter is added only when a type is given; with null, the
        // checkout request goes out with no query.
        fulfillmentType?.let {
            httpConnectionRequest.appendQueryParameter(FULFILLMENT_TYPE, it.type)
        }

        return httpConnectionService.doRequest(httpConnectionRequest)
    }

    private fun getOrderHistory(page: OrderPageInfo): OrderResult {
        val httpConnectionRequest = httpConnectionService.createRequestBuilder<OrderResult>()
            .setInputSerializer(inputSerializerFor(OrderResult::class.java))
            .setMethod(HttpMethod.GET)
            .appendEncodedPath(ME_ORDERS)

        // The value -1 in offset or pageSize leaves that parameter out. For example, offset 20,
        // pageSize -1 and status "" produce just ?offset=20.
        if (page.offset != -1) {
            httpConnectionRequest.appendQueryParameter("offset", page.offset.toString())
        }
        if (page.pageSize != -1) {
            httpConnectionRequest.appendQueryParameter("count", page.pageSize.toString())
        }
        // TextUtils.isEmpty is true for both null and "", so status is sent only when it has at
        // least one character.
        if (!TextUtils.isEmpty(page.status)) {
            httpConnectionRequest.appendQueryParameter("status", page.status)
        }

        return httpConnectionService.doRequest(httpConnectionRequest)
    }

    /**
     * Builds the same paging query as getOrderHistory, using the same -1 rule, but has no status
     * filter and targets users/me/invoices.
     */
    private fun getInvoices(page: OrderPageInfo): InvoicesResult {
        val httpConnectionRequest = httpConnectionService.createRequestBuilder<InvoicesResult>()
            .setInputSerializer(inputSerializerFor(InvoicesResult::class.java))
            .setMethod(HttpMethod.GET)
            .appendEncodedPath(INVOICES)

        if (page.offset != -1) {
            httpConnectionRequest.appendQueryParameter("offset", page.offset.toString())
        }
        if (page.pageSize != -1) {
            httpConnectionRequest.appendQueryParameter("count", page.pageSize.toString())
        }

        return httpConnectionService.doRequest(httpConnectionRequest)
    }

    /**
     * ORDER_DETAILS ends in a slash, so an id of "123" gives the path users/me/orders/123.
     */
    private fun getOrderDetails(id: String): OrderDetailsResult {
        val httpConnectionRequest = httpConnectionService.createRequestBuilder<OrderDetailsResult>()
            .setInputSerializer(inputSerializerFor(OrderDetailsResult::class.java))
            .setMethod(HttpMethod.GET)
            .appendEncodedPath(ORDER_DETAILS + id)
        return httpConnectionService.doRequest(httpConnectionRequest)
    }

    private fun placeOrder(
        deliveryAddress: Address?,
        fulfillmentType: FulfillmentType?
    ): ShoppingListDraftOrderResult {
        // Sends a POST to users/me/orders/purchase. The body is a DeliveryAddressInfo that wraps
        // the address in an InfoItem, or uses null when there is no address. A null fulfillment
        // type is sent as an empty string rather than left out.
        val httpConnectionRequest = httpConnectionService.createRequestBuilder<ShoppingListDraftOrderResult>()
            .setInputSerializer(inputSerializerFor(ShoppingListDraftOrderResult::class.java))
            .setMethod(HttpMethod.POST)
            .appendEncodedPath(METHOD_CREATE_DRAFT_ORDER_SL)
            .setOutputSerializer(
                outputSerializerFor(
                    DeliveryAddressInfo::class.java,
                    DeliveryAddressInfo(deliveryAddress?.let { InfoItem(it) }, fulfillmentType?.type ?: "")
                )
            )

        return httpConnectionService.doRequest(httpConnectionRequest)
    }

    private fun addVoucherCodeToBasket(voucher: String, fulfillmentType: String?): OrderDetailsResult {
        // The coupon and its optional fulfillment type go in the POST body. The removal request
        // below puts them in the path and query instead.
        val couponCode = CouponCode(voucher, fulfillmentType)
        val httpConnectionRequest = httpConnectionService.createRequestBuilder<OrderDetailsResult>()
            .setInputSerializer(inputSerializerFor(OrderDetailsResult::class.java))
            .setOutputSerializer(outputSerializerFor(CouponCode::class.java, couponCode))
            .setMethod(HttpMethod.POST)
            .appendEncodedPath(ADD_VOUCHER)

        return httpConnectionService.doRequest(httpConnectionRequest)
    }

    private fun removeVoucherCodeFromBasket(
        voucher: String,
        fulfillmentType: String?
    ): OrderDetailsResult {

        val httpConnectionRequest = httpConnectionService.createRequestBuilder<OrderDetailsResult>()
            .setInputSerializer(inputSerializerFor(OrderDetailsResult::class.java))
            .setMethod(HttpMethod.DELETE)
            .appendEncodedPath("$REMOVE_VOUCHER$voucher")

        fulfillmentType?.let {
            httpConnectionRequest.appendQueryParameter("fulfillment_type", it)
        }
        return httpConnectionService.doRequest(httpConnectionRequest)
    }

    private fun updatePreviewOrder(
        order: Order,
        addVoucher: String?,
        removeVoucher: String?,
        bookingId: String?,
        storeId: String?,
        hDAddress: Address?,
    ): OrderDetailsResult {
        // Builds a preview of a change: only products, address, store, booking and coupon changes
        // go in the body. Unlike updateOrder, it sends no basketId or early-conclusion data and
        // uses POST instead of PUT.
        val deliveryAddress =
            if (hDAddress != null) InfoItem(hDAddress) else null

        // The order's product list is always sent whole, wrapped in an InfoItem, even when only a
        // coupon or booking changes.
        val products = InfoItem(order.orderProducts)

        val requestBody =
            OrderDetailsRequest(
                orderProducts = products,
                deliveryAddress = deliveryAddress,
                storeId = storeId,
                bookingId = bookingId,
                addCoupon = addVoucher,
                removeCoupon = removeVoucher
            )
        val httpConnectionRequest = httpConnectionService.createRequestBuilder<OrderDetailsResult>()
            .setInputSerializer(inputSerializerFor(OrderDetailsResult::class.java))
            .setOutputSerializer(outputSerializerFor(OrderDetailsRequest::class.java, requestBody))
            .setMethod(HttpMethod.POST)
            .appendEncodedPath("$ORDER_DETAILS${order.id}")

        return httpConnectionService.doRequest(httpConnectionRequest)
    }

    private fun updateOrder(
        order: Order,
        addVoucher: String?,
        removeVoucher: String?,
        bookingId: String?,
        storeId: String?,
        hDAddress: Address?,
        earlyOrderConclusion: EarlyOrderConclusionRequest?
    ): OrderDetailsResult {
        val products = InfoItem(order.orderProducts)
        val deliveryAddress = if (hDAddress != null) InfoItem(hDAddress) else null

        // Has the same body shape as the preview, plus the order's basketId and the optional
        // early-conclusion request. It is sent as a PUT to users/me/orders/{id}.
        val requestBody =
            OrderDetailsRequest(
                orderProducts = products,
                deliveryAddress = deliveryAddress,
                storeId = storeId,
                bookingId = bookingId,
                addCoupon = addVoucher,
                removeCoupon = removeVoucher,
                basketId = order.basketId,
                earlyOrderConclusion = earlyOrderConclusion
            )
        val httpConnectionRequest = httpConnectionService.createRequestBuilder<OrderDetailsResult>()
            .setInputSerializer(inputSerializerFor(OrderDetailsResult::class.java))
            .setOutputSerializer(outputSerializerFor(OrderDetailsRequest::class.java, requestBody))
            .setMethod(HttpMethod.PUT)
            .appendEncodedPath("$ORDER_DETAILS${order.id}")
        return httpConnectionService.doRequest(httpConnectionRequest)
    }

    /**
     * Sends a PUT with no body to ORDER_DETAILS + id + CANCEL. For example, id "42" gives
     * users/me/orders/42/cancel. The response is read as Void, so callers get no order data back.
     */
    private fun cancelOrder(orderId: String): Void? {
        val httpConnectionRequest = httpConnectionService.createRequestBuilder<Void>()
            .setInputSerializer(inputSerializerFor(Void::class.java))
            .setMethod(HttpMethod.PUT)
            .appendEncodedPath(ORDER_DETAILS + orderId + CANCEL)
        return httpConnectionService.doRequest(httpConnectionRequest)
    }

    override fun getOrderHistory(
        page: OrderPageInfo, resultHandler: CafTaskResultHandler<OrderResult>
    ) {
        // Each public method like this one only wraps its private request builder in executeTask
        // and passes the caller's handler through unchanged.
        executeTask({
            getOrderHistory(page)
        }, resultHandler)
    }

    override fun getInvoices(
        orderPageInfo: OrderPageInfo, handler: CafTaskResultHandler<InvoicesResult>
    ) {
        executeTask({
            getInvoices(orderPageInfo)
        }, handler)
    }

    override fun getRelevantOrder(resultHandler: CafTaskResultHandler<OrderResult>) {
        executeTask({
            getRelevantOrder()
        }, resultHandler)
    }

    override fun getOrderDetails(
        orderId: String, resultHandler: CafTaskResultHandler<OrderDetailsResult>
    ) {
        executeTask({
            getOrderDetails(orderId)
        }, resultHandler)
    }

    override fun getCurrentCheckoutOrder(
        context: Context,
        booking: Booking,
        address: Address?,
        resultHandler: CafTaskResultHandler<OrderDetailsResult>,
        fulfillmentType: FulfillmentType?
    ) {
        // The caller's handler is wrapped so the checkout result can be checked against the given
        // booking and address before it is passed on.
        executeTask({
            fetchCurrentCheckoutOrder(fulfillmentType)
        }, object : CafTaskResultHandler<OrderDetailsResult> {
            override fun onTaskSuccess(result: OrderDetailsResult) {
                val order = result.getOrder()
                if (order?.type == Order.OrderType.DELIVERY) {
                    // A delivery order needs an address and the booking that belongs to its pickup slot
                    if (address != null) {
                        // The booking passes only when its id equals the bookingId on the order's
                        // pickup. A null pickup gives null here, which fails unless booking.id is
                        // also null.
                        if (booking.id == result.getOrder()?.pickup?.bookingId) {
                            // Builds the delivery from the pickup date (0 when there is none) and
                            // the given address. The remaining fields are set to an empty string,
                            // null and zeros. This replaces any delivery already on the order
                            // before the caller sees it.
                            val delivery = Order.Delivery(
                                result.getOrder()?.pickup?.date ?: 0L, "", address, null, 0L, 0L
                            )
                            result.getOrder()?.delivery = delivery
                            resultHandler.onTaskSuccess(result)
                        } else {
                            // A booking mismatch and a missing address are both reported with the
                            // same CLIENT CafException and code 0, so the caller cannot tell them
                            // apart from the exception.
                            resultHandler.onTaskFailed(CafException(IceException.IceExceptionType.CLIENT, 0))
                        }
                    } else {
                        resultHandler.onTaskFailed(CafException(IceException.IceExceptionType.CLIENT, 0))
                    }
                } else {
                    // Non-delivery orders, including a result whose order is null, pass through
                    // unchanged and need neither booking nor address.
                    resultHandler.onTaskSuccess(result)
                }
            }

            override fun onTaskFailed(e: CafException) {
                resultHandler.onTaskFailed(e)
            }
        })
    }

    override fun createDraftOrder(
        deliveryAddress: Address?,
        resultHandler: CafTaskResultHandler<ShoppingListDraftOrderResult>,
        fulfillmentType: FulfillmentType?
    ) {
        executeTask({
            placeOrder(deliveryAddress, fulfillmentType)
        }, object : CafTaskResultHandler<ShoppingListDraftOrderResult> {
            override fun onTaskSuccess(result: ShoppingListDraftOrderResult) {
                // The caller's handler runs first, and only then are observers told the orders
                // changed. The campaign reporting comes after both.
                resultHandler.onTaskSuccess(result)
                notifyOrdersChanged()

                val doubleClickCampaignPreferencesDao = this@OrderDaoImpl.get<DoubleClickCampaignPreferencesDao>()
                val now = Date()
                // Milliseconds since the date stored in the campaign preferences; it is turned
                // into whole days on the next line.
                val diff = now.time - doubleClickCampaignPreferencesDao.getDateTime().time
                val days = getTimeFromMillisecToDays(diff)
                val campaign = this@OrderDaoImpl.get<JumboConfigurationDao>().configuration.onlineConfiguration.doubleClickCampaign

                // Report the purchase while the campaign is still enabled and not expired
                if (doubleClickCampaignPreferencesDao.getDateTime().time > 0 && campaign != null) {
                    val activeDays = campaign.expires
                    // Uses a strict comparison. For example, with expires 30, an order 29 whole
                    // days after the stored date is reported, and one 30 days after is not.
                    if (activeDays > days && campaign.isEnabled) {
                        result.order.data?.let { data ->
                            val priceAggregator = data.prices?.total?.let { it.amount } ?: 0L
                            val orderId = data.id
                            doubleClickCampaignPreferencesDao.requestForPurchase(
                                priceAggregator,
                                orderId,
                                object : CafTaskResultHandler<Void> {
                                    override fun onTaskFailed(e: CafException) {}
                                    override fun onTaskSuccess(result: Void?) {}
                                })
                        }
                    }
                }
            }

            override fun onTaskFailed(e: CafException) {
                resultHandler.onTaskFailed(e)
            }
        })
    }

    /**
     * Uses integer division, which truncates. For example, 90,000,000 ms is 90,000 s, then 1,500
     * min, then 25 h, and so becomes 1 day. A negative difference truncates toward zero.
     */
    internal fun getTimeFromMillisecToDays(timeInMillisec: Long) = timeInMillisec / 1000 / 60 / 60 / 24

    override fun addVoucherCodeToBasket(
        voucher: String,
        resultHandler: CafTaskResultHandler<OrderDetailsResult>,
        fulfillmentType: String?,
    ) {
        executeTask({
            addVoucherCodeToBasket(voucher, fulfillmentType)
        }, resultHandler)
    }


    override fun removeVoucherCodeFromBasket(
        voucher: String,
        resultHandler: CafTaskResultHandler<OrderDetailsResult>,
        fulfillmentType: String?,
    ) {
        executeTask({
            removeVoucherCodeFromBasket(voucher, fulfillmentType)
        }, resultHandler)
    }

    override fun updateOrder(
        order: Order,
        addVoucher: String?,
        removeVoucher: String?,
        bookingId: String?,
        storeId: String?,
        hDAddress: Address?,
        earlyOrderConclusion: EarlyOrderConclusionRequest?,
        resultHandler: CafTaskResultHandler<OrderDetailsResult>,
    ) {
        executeTask({
            updateOrder(
                order,
                addVoucher,
                removeVoucher,
                bookingId,
                storeId,
                hDAddress,
                earlyOrderConclusion
            )
        }, object : CafTaskResultHandler<OrderDetailsResult> {
            // Observers are notified only after the caller's handler has seen the updated order.
            override fun onTaskSuccess(result: OrderDetailsResult) {
                resultHandler.onTaskSuccess(result)
                notifyOrdersChanged()
            }

            override fun onTaskFailed(e: CafException) {
                // A minimum-order-value error still counts as an order change, so observers are
                // notified before the caller gets the failure. Every other error skips the
                // notification.
                if (ErrorCode.fromString(e.resultError.code) == ErrorCode.MIN_ORDER_VALUE) {
                    notifyOrdersChanged()
                }
                resultHandler.onTaskFailed(e)
            }
        })
    }

    override fun updateOrderPreview(
        order: Order,
        addVoucher: String?,
        removeVoucher: String?,
        bookingId: String?,
        storeId: String?,
        hDAddress: Address?,
        resultHandler: CafTaskResultHandler<OrderDetailsResult>,
    ) {
        // A preview changes nothing on the server, so unlike updateOrder its wrapper only forwards
        // success and failure and never calls notifyOrdersChanged.
        executeTask({
            updatePreviewOrder(order, addVoucher, removeVoucher, bookingId, storeId, hDAddress)
        }, object : CafTaskResultHandler<OrderDetailsResult> {
            override fun onTaskSuccess(result: OrderDetailsResult) {
                resultHandler.onTaskSuccess(result)
            }

            override fun onTaskFailed(e: CafException) {
                resultHandler.onTaskFailed(e)
            }
        })
    }

    override fun cancelOrder(orderId: String, resultHandler: CafTaskResultHandler<Void>) {
        executeTask({
            cancelOrder(orderId)
        }, object : CafTaskResultHandler<Void> {
            // On success the result is null because the response type is Void. Observers are
            // notified after the caller's handler.
            override fun onTaskSuccess(result: Void?) {
                resultHandler.onTaskSuccess(result)
                notifyOrdersChanged()
            }

            override fun onTaskFailed(e: CafException) {
                resultHandler.onTaskFailed(e)
            }
        })
    }

    override fun addObserver(observer: EComManagerListener) {
        observable.addObserver(observer)
    }

    /**
     * Every listener in the observable gets the same Notifier; notifyOrdersChanged is the caller
     * inside this class.
     */
    override fun notifyObservers(notifier: Notifier<EComManagerListener>) {
        observable.notifyObservers(notifier)
    }

    override fun removeObserver(observer: EComManagerListener) {
        observable.removeObserver(observer)
    }

    internal fun notifyOrdersChanged() {
        notifyObservers(Notifier { observer ->
            observer.onOrdersChanged()
        })
    }

    /**
     * A Moshi-serializable holder with generated adapter, carrying an order id, an optional store
     * id and a preview flag.
     */
    @JsonClass(generateAdapter = true)
    data class JsonID(
        var id: String,
        var storeId: String?,
        val orderPreview: Boolean,
    )

    /**
     * All paths are relative. ORDER_DETAILS and REMOVE_VOUCHER end in a slash so that an id or
     * voucher can be appended directly, and CANCEL starts with one so that it follows an id.
     */
    companion object {
        private const val ME_ORDERS = "users/me/orders"
        private const val INVOICES = "users/me/invoices"
        private const val ORDER_DETAILS = "users/me/orders/"
        private const val CANCEL = "/cancel"
        private const val ADD_VOUCHER = "basket/coupon"
        private const val REMOVE_VOUCHER = "basket/coupon/"
        private const val METHOD_CREATE_DRAFT_ORDER_SL = "users/me/orders/purchase"
        private const val CHECKOUT = "basket/checkout"
        private const val FULFILLMENT_TYPE = "fulfillment_type"
    }

}
