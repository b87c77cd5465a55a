/*
 * Turns a just-placed order from its service form into the screen's Order model and into the
 * tracking data for the order confirmation. mapToUi also takes an optional delivery address and an
 * optional start and end time for the order. mapToAnalytics takes only the order and an entry
 * source string. The object keeps no state, so the two methods can be called in any order and any
 * number of times. For delivery orders both address lines come from the given address; for all
 * other types they come from the pickup location.
 */
package com.obdalio.feature.checkout.confirmation.mappers

import com.obdalio.base.extensions.orZero
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.feature.checkout.confirmation.analytics.OrderConfirmationTrackingData
import com.obdalio.feature.checkout.confirmation.analytics.calculateProductDiscount
import com.obdalio.feature.checkout.confirmation.analytics.calculateRevenue
import com.obdalio.feature.checkout.confirmation.analytics.calculateShipping
import com.obdalio.feature.checkout.confirmation.analytics.calculateTotalTax
import com.obdalio.order.OrderSection
import com.obdalio.order.getProductCount
import com.obdalio.order.orZeroPrice
import com.obdalio.order.ui.mappers.OrderDetailsProductsFactory
import com.obdalio.order.ui.mappers.mapOrderProductToUi
import com.obdalio.order.ui.mappers.mapPricesToUi
import com.obdalio.order.ui.mappers.mapToAnalytics
import com.obdalio.order.ui.models.Order
import com.obdalio.order.ui.models.OrderProduct
import com.obdalio.order.ui.models.mapServiceCodes
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.account.user.Address
import com.obdalio.services.order.dto.Order.OrderType
import com.obdalio.services.order.dto.cutOffDayAndTime
import com.obdalio.services.order.getOrderDate
import com.obdalio.services.order.dto.Order as OrderDto
import com.obdalio.services.order.dto.OrderProduct as OrderProductDto

object PlaceNewOrderMapper : OrderMapper {

    override fun mapToUi(
        orderDto: OrderDto,
        deliveryAddress: Address?,
        orderStartTime: Long?,
        orderEndTime: Long?
    ): Order {
        // titleDate and cutoffDate are left blank and isPaid is always false. hasDiscount is read
        // from the same string as discount, so it is true exactly when discount is non-empty. The
        // date and timeSlot values passed in win whenever they are non-null; otherwise the order's
        // own date and pickup time are used.
        return Order(
            titleDate = "",
            id = orderDto.id,
            status = orderDto.status,
            cutoffDate = "",
            cutOffDateTime = orderDto.cutOffDayAndTime,
            date = overrideDate(orderStartTime) ?: orderDto.getOrderDate(),
            timeSlot = overrideSlot(orderStartTime, orderEndTime) ?: orderDto.pickup?.time.orEmpty(),
            addressFirstLine = getAddressFirstLine(orderDto, deliveryAddress),
            addressSecondLine = getAddressSecondLine(orderDto, deliveryAddress),
            orderType = orderDto.type,
            numberOfProducts = orderDto.getProductCount(),
            categoriesWithProducts = OrderDetailsProductsFactory.buildOrderDetailsProducts(orderDto.orderProducts, false),
            notDeliveredProducts = orderDto.notDeliveredProducts.map { it.mapOrderProductToUi() },
            paymentMethod = orderDto.paymentMethod ?: PaymentMethod.UNKNOWN,
            isOpen = OrderSection.OPEN.statuses.contains(orderDto.status),
            isPaid = false,
            discount = orderDto.prices?.totalDiscounts?.formattedStringWithoutCurrencySymbol.orEmpty(),
            hasDiscount = !orderDto.prices?.totalDiscounts?.formattedStringWithoutCurrencySymbol.isNullOrEmpty(),
            total = orderDto.prices?.total?.formattedStringWithoutCurrencySymbolOrZero.orZeroPrice(),
            orderTotals = orderDto.mapPricesToUi(),
            pickedUpTime = DateFormatUtil.formatDateToTime(orderDto.pickedUp),
            allowsRefund = orderDto.allowsRefund,
            serviceCodes = orderDto.mapServiceCodes(),
            storeId = orderDto.storeId,
        )
    }

    override fun mapToAnalytics(
        orderDto: OrderDto,
        entrySource: String
    ): OrderConfirmationTrackingData {
        // Every order type other than DELIVERY is reported as pickup.
        val fulfillment = if (orderDto.type == OrderType.DELIVERY) {
            "home-delivery"
        } else {
            "pickup"
        }
        val storeId = orderDto.store?.id.orEmpty()
        val shopName = orderDto.store?.name.orEmpty()
        // A missing pickup date falls back to zero through orZero before formatting, so this value
        // is still a formatted string.
        val reservationDate = DateFormatUtil.formatDateToString(orderDto.pickup?.date.orZero(), "")
        // Date and time are joined by one space, so a missing pickup time leaves a trailing space
        // after the date.
        val reservationTime = "$reservationDate ${orderDto.pickup?.time.orEmpty()}"
        // The list index is passed along as each product's position in the tracked list.
        val analyticsProducts = orderDto.orderProducts.mapIndexed { index, orderProduct ->
            orderProduct.mapToAnalytics(index, orderProduct.product.prices)
        }
        val orderId = orderDto.id
        val affiliation = orderDto.pickup?.location?.name ?: "jumbo ecommerce app"
        // Revenue is net of product discount, which is also reported on its own below. For
        // example, a revenue of 50.00 with 5.00 of product discount is tracked as 45.00 with a
        // discount of 5.00.
        val revenue = orderDto.calculateRevenue() - orderDto.calculateProductDiscount()
        val tax = orderDto.calculateTotalTax()
        val shipping = orderDto.calculateShipping()
        val discount = orderDto.calculateProductDiscount()
        val pageType = "bestelling"
        // This is null when the order has no discount list. A null voucher code becomes an empty
        // segment, so codes "A" and null join to "A|".
        val voucherCodes = orderDto.orderDiscounts
            ?.joinToString(separator = "|") { it.voucherCode.orEmpty() }

        return OrderConfirmationTrackingData(
            entrySource = entrySource,
            deliveryType = fulfillment,
            storeId = storeId,
            storeName = shopName,
            timeSlot = reservationTime,
            products = analyticsProducts,
            orderId = orderId,
            affiliation = affiliation,
            orderTotal = revenue,
            tax = tax,
            shipping = shipping,
            discount = discount,
            currency = "",
            orderType = pageType,
            coupons = voucherCodes
        )
    }

    /**
     * This no-argument overload is what notDeliveredProducts uses. It passes the product's own
     * prices to the imported overload that takes a prices argument.
     */
    private fun OrderProductDto.mapOrderProductToUi(): OrderProduct {
        return this.mapOrderProductToUi(product.prices)
    }

    // The address string is split at its line break: street and number, then postal code and city.
    private fun getAddressFirstLine(orderDto: OrderDto, deliveryAddress: Address?): String {
        return when (orderDto.type) {
            // If the address string has no line break, the first line is the whole string. A null
            // delivery address gives an empty line.
            OrderType.DELIVERY -> deliveryAddress?.createAddressString()
                ?.split('\n')
                ?.firstOrNull().orEmpty()
            else -> orderDto.pickup?.location?.name.orEmpty()
        }
    }

    private fun getAddressSecondLine(orderDto: OrderDto, deliveryAddress: Address?): String {
        return when (orderDto.type) {
            // The second line is empty when the address string has no line break or the address is
            // null. Any text after a second line break is not shown.
            OrderType.DELIVERY -> deliveryAddress?.createAddressString()
                ?.split('\n')
                ?.getOrNull(1).orEmpty()
            else -> orderDto.pickup?.location?.streetAddress.orEmpty()
        }
    }
}
