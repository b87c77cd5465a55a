/*
 * Maps an order DTO into the UI order model and into confirmation analytics data for an amended
 * order whose time slot changed. Inside mapToUi's run block, bare names resolve to the DTO, and
 * fields the DTO cannot fill are set to fixed values. mapToAnalytics works on its own from the DTO
 * and the calculate helpers. Neither method holds state. The only difference between this file's
 * output and AmendOrderMapper's is the withOrderProductPrices flag.
 */
package com.obdalio.feature.checkout.confirmation.mappers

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
import com.obdalio.order.ui.models.Order
import com.obdalio.order.ui.models.mapServiceCodes
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.account.user.Address
import com.obdalio.services.order.dto.cutOffDayAndTime
import com.obdalio.services.order.getOrderDate
import com.obdalio.services.order.getSlotTime
import com.obdalio.services.order.dto.Order as OrderDto
import com.obdalio.services.order.dto.OrderProduct as OrderProductDto

object AmendOrderTimeSlotMapper : OrderMapper {
    /**
     * A non-null overrideDate or overrideSlot result wins over the DTO's stored date or slot. The
     * slot falls back to "" and so is always non-null. Category products are built with
     * withOrderProductPrices set to false, so per-product prices are not attached there.
     */
    override fun mapToUi(
        orderDto: OrderDto,
        deliveryAddress: Address?,
        orderStartTime: Long?,
        orderEndTime: Long?,
    ): Order = orderDto.run {
        // The blank titleDate, cutoffDate and pickedUpTime are fixed values, as are isOpen = true
        // and isPaid = false. The formatted totalDiscounts string drives both fields: when it is
        // null or empty, hasDiscount is false and discount is "". productTotal in the copied
        // orderTotals is the item total with product discounts applied.
        Order(
            titleDate = "",
            id = id,
            status = status,
            cutoffDate = "",
            cutOffDateTime = cutOffDayAndTime,
            date = overrideDate(orderStartTime) ?: getOrderDate(),
            timeSlot = overrideSlot(orderStartTime, orderEndTime) ?: getSlotTime() ?: "",
            addressFirstLine = getAddressFirstLine(),
            addressSecondLine = getAddressSecondLine(),
            orderType = type,
            numberOfProducts = getProductCount(),
            categoriesWithProducts = OrderDetailsProductsFactory.buildOrderDetailsProducts(
                products = orderProducts,
                withOrderProductPrices = false,
            ),
            notDeliveredProducts = notDeliveredProducts.map { mapOrderProductToUi(it) },
            paymentMethod = paymentMethod ?: PaymentMethod.UNKNOWN,
            isOpen = true,
            isPaid = false,
            hasDiscount = prices?.totalDiscounts?.formattedStringWithoutCurrencySymbol.isNullOrEmpty().not(),
            total = prices?.total?.formattedStringWithoutCurrencySymbolOrZero.orZeroPrice(),
            discount = prices?.totalDiscounts?.formattedStringWithoutCurrencySymbol.orEmpty(),
            orderTotals = orderDto.mapPricesToUi().copy(
                productTotal = prices?.itemTotalWithProductDiscounts?.formattedStringWithoutCurrencySymbol.orZeroPrice(),
            ),
            pickedUpTime = "",
            allowsRefund = allowsRefund,
            serviceCodes = mapServiceCodes(),
            storeId = storeId,
        )
    }

    /**
     * deliveryType is "home-delivery" only for DELIVERY and "pickup" for every other type.
     * timeSlot always uses the stored date and slot, with a trailing space when the slot is null.
     * orderTotal is revenue minus the product discount, so revenue 30.0 with a 3.0 discount
     * reports 27.0 and discount 3.0. coupons joins voucher codes with "|", writes "" for a null
     * code, gives "" for an empty list and gives null when orderDiscounts is null.
     */
    override fun mapToAnalytics(
        orderDto: OrderDto,
        entrySource: String,
    ) = OrderConfirmationTrackingData(
        entrySource = entrySource,
        deliveryType = if (orderDto.type == OrderDto.OrderType.DELIVERY) {
            "home-delivery"
        } else {
            "pickup"
        },
        storeId = orderDto.storeId,
        storeName = orderDto.store?.name.orEmpty(),
        timeSlot = "${orderDto.getOrderDate()} ${orderDto.getSlotTime().orEmpty()}",
        products = orderDto.orderProducts.mapIndexed { index, product ->
            product.mapToAnalytics(
                position = index,
                productPrices = product.orderProductPrices,
            )
        },
        orderId = orderDto.id,
        affiliation = orderDto.pickup?.location?.name ?: "jumbo ecommerce app",
        orderTotal = orderDto.calculateRevenue() - orderDto.calculateProductDiscount(),
        tax = orderDto.calculateTotalTax(),
        shipping = orderDto.calculateShipping(),
        discount = orderDto.calculateProductDiscount(),
        currency = "EUR",
        orderType = "bijbestelling",
        coupons = orderDto.orderDiscounts?.joinToString("|") { orderDiscountDto -> orderDiscountDto.voucherCode.orEmpty() },
    )

    /**
     * Adapts the one-argument map call to the extension, passing along each product's own price
     * data.
     */
    private fun mapOrderProductToUi(orderProduct: OrderProductDto) =
        orderProduct.mapOrderProductToUi(orderProduct.orderProductPrices)
}
