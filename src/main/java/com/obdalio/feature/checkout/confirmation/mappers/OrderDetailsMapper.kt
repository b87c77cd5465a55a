package com.obdalio.feature.checkout.confirmation.mappers

import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.feature.checkout.confirmation.analytics.OrderConfirmationTrackingData
import com.obdalio.feature.checkout.confirmation.analytics.calculateProductDiscount
import com.obdalio.feature.checkout.confirmation.analytics.calculateRevenue
import com.obdalio.feature.checkout.confirmation.analytics.calculateShipping
import com.obdalio.feature.checkout.confirmation.analytics.calculateTotalTax
import com.obdalio.order.getProductCount
import com.obdalio.order.orZeroPrice
import com.obdalio.order.ui.mappers.OrderDetailsProductsFactory
import com.obdalio.order.ui.mappers.getAddressFirstLine
import com.obdalio.order.ui.mappers.getAddressSecondLine
import com.obdalio.order.ui.mappers.mapOrderProductToUi
import com.obdalio.order.ui.mappers.mapPricesToUi
import com.obdalio.order.ui.mappers.mapToAnalytics
import com.obdalio.order.ui.models.OrderProduct
import com.obdalio.order.ui.models.mapServiceCodes
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.account.user.Address
import com.obdalio.services.order.dto.Order

/**
 * Stateless singleton, so one instance serves every order confirmation.
 */
object OrderDetailsMapper : OrderMapper {

    // Explicit times take precedence over the delivery slot, which takes precedence over the pickup slot
    override fun mapToUi(orderDto: Order, deliveryAddress: Address?, orderStartTime: Long?, orderEndTime: Long?) =
        com.obdalio.order.ui.models.Order(
            orderNumber = "",
            orderId = orderDto.id,
            orderStatus = orderDto.status,
            orderTimesSlot = "",
            orderStatusMessage = null,
            orderDate = getOrderDate(orderStartTime ?: orderDto.delivery?.startDateTime ?: orderDto.pickup?.startDateTime),
            orderTime = getOrderTime(
                orderStartTime ?: orderDto.delivery?.startDateTime ?: orderDto.pickup?.startDateTime,
                orderEndTime ?: orderDto.delivery?.endDateTime ?: orderDto.pickup?.endDateTime
            ),
            addressFirstLine = orderDto.getAddressFirstLine(),
            addressSecondLine = orderDto.getAddressSecondLine(),
            orderType = orderDto.type,
            productsCount = orderDto.getProductCount(),
            products = OrderDetailsProductsFactory
                .buildOrderDetailsProducts(orderDto.orderProducts, true),
            paymentMethod = orderDto.paymentMethod ?: PaymentMethod.UNKNOWN,
            alcohol = true,
            freshProduct = false,
            grandTotal = orZeroPrice(orderDto.prices?.total?.formattedStringWithoutCurrencySymbolOrZero),
            pickedUp = DateFormatUtil.formatDateToTime(orderDto.pickedUp),
            allowsRefund = orderDto.allowsRefund,
            totals = orderDto.mapPricesToUi()
                .copy(itemTotalWithProductDiscounts = orZeroPrice(orderDto.prices?.itemTotalWithProductDiscounts?.formattedStringWithoutCurrencySymbol)),
            discountRemark = orderDto.prices?.totalDiscounts?.formattedStringWithoutCurrencySymbol.orEmpty(),
            hasDiscount = orderDto.prices?.totalDiscounts?.formattedStringWithoutCurrencySymbol.isNullOrEmpty().not(),
            rejectedProducts = orderDto.notDeliveredProducts.map { it.mapOrderProductToUi() },
            serviceCodes = orderDto.mapServiceCodes(),
            storeId = orderDto.storeId
        )

    /**
     * Revenue is reported net of product discounts, and the same discount is also sent on its own.
     * The event time uses only the order's delivery or pickup slot, never explicit times. A null
     * discount list gives a null coupon, and a null voucher code leaves an empty entry between the
     * "|" separators.
     */
    override fun mapToAnalytics(orderDto: Order, entrySource: String) =
        OrderConfirmationTrackingData(
            entrySource = entrySource,
            eventLabel = if (orderDto.type == Order.OrderType.DELIVERY) homeDeliveryType else pickupDeliveryType,
            eventAction = orderDto.storeId,
            eventCategory = orderDto.store?.name ?: "",
            eventTime = "${getOrderDate(orderDto.delivery?.startDateTime ?: orderDto.pickup?.startDateTime)} ${getOrderTime(orderDto.delivery?.startDateTime ?: orderDto.pickup?.startDateTime, orderDto.delivery?.endDateTime ?: orderDto.pickup?.endDateTime)}",
            products = orderDto.orderProducts.mapIndexed { index, orderProduct ->
                val orderProductPrices = orderProduct.orderProductPrices
                // The index comes from mapIndexed, so positions start at 0 in the order's product
                // order.
                orderProduct.mapToAnalytics(index, orderProductPrices)
            },
            revenue = orderDto.calculateRevenue() - orderDto.calculateProductDiscount(),
            taxes = orderDto.calculateTotalTax(),
            shipping = orderDto.calculateShipping(),
            productDiscounts = orderDto.calculateProductDiscount(),
            coupon = orderDto.orderDiscounts?.joinToString("|") { it.voucherCode.orEmpty() },
            orderId = orderDto.id,
            affiliation = orderDto.pickup?.location?.name ?: "jumbo ecommerce app",
            currencyCode = "EUR",
            entryPoint = "bijbestelling"
        )

    /**
     * Lets notDeliveredProducts map without arguments by passing each product's own prices to the
     * imported overload.
     */
    private fun com.obdalio.services.order.dto.OrderProduct.mapOrderProductToUi(): OrderProduct =
        mapOrderProductToUi(orderProductPrices)

    /**
     * A null start gives an empty string instead of a date. The pattern gives the full weekday,
     * the unpadded day and the full month name, with no year.
     */
    private fun getOrderDate(startDateTime: Long?): String {
        return startDateTime?.let {
            DateFormatUtil.formatDateToString(
                startDateTime,
                "EEEE d MMMM"
            )
        }.orEmpty()
    }

    /**
     * A missing bound is passed as 0, so a slot string is still produced when the order has no
     * times.
     */
    private fun getOrderTime(startDateTime: Long?, endDateTime: Long?): String {
        return DateFormatUtil.formatDateTimesToSlotString(
            startDateTime ?: 0,
            endDateTime ?: 0
        )
    }
}
