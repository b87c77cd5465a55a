/*
 * Converts a service order DTO into the order UI model and into confirmation analytics data. Both
 * paths take the slot start and end from the delivery slot first and the pickup slot second. Only
 * the UI path also accepts times from the caller, while analytics always reads the DTO. Several UI
 * fields are fixed (empty title and cutoff dates, open, unpaid). The discount flag is true only
 * when a formatted total discount string exists and is non-empty. Date and slot text comes from
 * two private helpers over DateFormatUtil.
 */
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
 * Holds no state, so each result depends only on the DTO and the arguments passed in.
 */
object OrderDetailsMapper : OrderMapper {

    // Explicit times take precedence over the delivery slot, which takes precedence over the pickup slot
    override fun mapToUi(orderDto: Order, deliveryAddress: Address?, orderStartTime: Long?, orderEndTime: Long?) =
        com.obdalio.order.ui.models.Order(
            titleDate = "",
            id = orderDto.id,
            status = orderDto.status,
            cutoffDate = "",
            cutOffDateTime = null,
            date = getOrderDate(orderStartTime ?: orderDto.delivery?.startDateTime ?: orderDto.pickup?.startDateTime),
            timeSlot = getOrderTime(
                orderStartTime ?: orderDto.delivery?.startDateTime ?: orderDto.pickup?.startDateTime,
                orderEndTime ?: orderDto.delivery?.endDateTime ?: orderDto.pickup?.endDateTime
            ),
            addressFirstLine = orderDto.getAddressFirstLine(),
            addressSecondLine = orderDto.getAddressSecondLine(),
            orderType = orderDto.type,
            numberOfProducts = orderDto.getProductCount(),
            categoriesWithProducts = OrderDetailsProductsFactory
                .buildOrderDetailsProducts(orderDto.orderProducts, true),
            paymentMethod = orderDto.paymentMethod ?: PaymentMethod.UNKNOWN,
            isOpen = true,
            isPaid = false,
            total = orderDto.prices?.total?.formattedStringWithoutCurrencySymbolOrZero.orZeroPrice(),
            pickedUpTime = DateFormatUtil.formatDateToTime(orderDto.pickedUp),
            allowsRefund = orderDto.allowsRefund,
            orderTotals = orderDto.mapPricesToUi()
                .copy(productTotal = orderDto.prices?.itemTotalWithProductDiscounts?.formattedStringWithoutCurrencySymbol.orZeroPrice()),
            discount = orderDto.prices?.totalDiscounts?.formattedStringWithoutCurrencySymbol.orEmpty(),
            hasDiscount = orderDto.prices?.totalDiscounts?.formattedStringWithoutCurrencySymbol.isNullOrEmpty().not(),
            notDeliveredProducts = orderDto.notDeliveredProducts.map { it.mapOrderProductToUi() },
            serviceCodes = orderDto.mapServiceCodes(),
            storeId = orderDto.storeId
        )

    /**
     * Delivery type is "home-delivery" only for DELIVERY and "pickup" for every other order type.
     * The order total is revenue minus product discount. Coupons are null when orderDiscounts is
     * null; otherwise the voucher codes are joined with "|" and a null code becomes an empty
     * entry, so codes A and null give "A|". Currency and order type are fixed strings, and
     * affiliation falls back to a fixed name when there is no pickup location.
     */
    override fun mapToAnalytics(orderDto: Order, entrySource: String) =
        OrderConfirmationTrackingData(
            entrySource = entrySource,
            deliveryType = if (orderDto.type == Order.OrderType.DELIVERY) homeDeliveryType else pickupDeliveryType,
            storeId = orderDto.storeId,
            storeName = orderDto.store?.name ?: "",
            timeSlot = "${getOrderDate(orderDto.delivery?.startDateTime ?: orderDto.pickup?.startDateTime)} ${getOrderTime(orderDto.delivery?.startDateTime ?: orderDto.pickup?.startDateTime, orderDto.delivery?.endDateTime ?: orderDto.pickup?.endDateTime)}",
            products = orderDto.orderProducts.mapIndexed { index, orderProduct ->
                val orderProductPrices = orderProduct.orderProductPrices
                // The index gives each product its zero-based position in orderProducts.
                orderProduct.mapToAnalytics(index, orderProductPrices)
            },
            orderTotal = orderDto.calculateRevenue() - orderDto.calculateProductDiscount(),
            tax = orderDto.calculateTotalTax(),
            shipping = orderDto.calculateShipping(),
            discount = orderDto.calculateProductDiscount(),
            coupons = orderDto.orderDiscounts?.joinToString("|") { it.voucherCode.orEmpty() },
            orderId = orderDto.id,
            affiliation = orderDto.pickup?.location?.name ?: "jumbo ecommerce app",
            currency = "EUR",
            orderType = "bijbestelling"
        )

    /**
     * Lets the notDeliveredProducts mapping call a no-argument form; it forwards each product's
     * own prices to the imported mapper.
     */
    private fun com.obdalio.services.order.dto.OrderProduct.mapOrderProductToUi(): OrderProduct =
        mapOrderProductToUi(orderProductPrices)

    /**
     * Returns an empty string when no start time is found, so the UI date is blank rather than
     * null.
     */
    private fun getOrderDate(startDateTime: Long?): String {
        return startDateTime?.let {
            // The pattern asks for the weekday, day number and month name, the same pattern that
            // overrideDate uses.
            DateFormatUtil.formatDateToString(
                startDateTime,
                "EEEE d MMMM"
            )
        }.orEmpty()
    }

    /**
     * A missing start or end is replaced by 0, so the formatter is always called and a String is
     * always returned, unlike overrideSlot, which returns null in that case.
     */
    private fun getOrderTime(startDateTime: Long?, endDateTime: Long?): String {
        return DateFormatUtil.formatDateTimesToSlotString(
            startDateTime ?: 0,
            endDateTime ?: 0
        )
    }
}
