/*
 * Builds the UI order model and the confirmation analytics payload for an amended order from the
 * order DTO. mapToUi reads the DTO inside a run block, so bare names such as id, prices or
 * orderProducts are the DTO's members, and fields with no source in the DTO get fixed values.
 * mapToAnalytics does not depend on mapToUi and gets its money figures from the calculate helpers.
 * Both methods keep no state, so they can be called in any order.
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

object AmendOrderMapper : OrderMapper {
    /**
     * Date and slot use overrideDate and overrideSlot first and fall back to the DTO's own values.
     * The slot ends at an empty string, so it is never null. Category products keep their
     * per-product prices because withOrderProductPrices is true.
     */
    override fun mapToUi(
        orderDto: OrderDto,
        deliveryAddress: Address?,
        orderStartTime: Long?,
        orderEndTime: Long?,
    ) = orderDto.run {
        // titleDate, cutoffDate and pickedUpTime stay blank, and isOpen and isPaid are fixed at
        // true and false. hasDiscount is true only when the formatted total discount is non-null
        // and non-empty, and discount holds that same string or "". orderTotals keeps the result
        // of mapPricesToUi but replaces productTotal with the item total after product discounts.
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
                withOrderProductPrices = true,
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
     * Every type other than DELIVERY maps to "pickup". timeSlot ignores overrides and joins the
     * date and slot with a space, so a missing slot leaves a trailing space, as in "<date> ".
     * Product positions are zero-based list indexes. orderTotal takes the product discount off
     * revenue, while discount still reports that discount: revenue 50.0 and discount 5.0 give an
     * orderTotal of 45.0. coupons is null when orderDiscounts is null, and a null voucherCode
     * becomes an empty segment, so codes A, null, B give "A||B".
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
     * Lets notDeliveredProducts.map pass in one product, then hands that product's own
     * orderProductPrices to the extension mapper.
     */
    private fun mapOrderProductToUi(orderProduct: OrderProductDto) =
        orderProduct.mapOrderProductToUi(orderProduct.orderProductPrices)
}
