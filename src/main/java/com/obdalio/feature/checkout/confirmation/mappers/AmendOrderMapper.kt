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
import com.obdalio.services.order.dto.getCutOffDayAndTime
import com.obdalio.services.order.getOrderDate
import com.obdalio.services.order.getSlotTime
import com.obdalio.services.order.dto.Order as OrderDto
import com.obdalio.services.order.dto.OrderProduct as OrderProductDto

/**
 * Maps an amended order for the confirmation screen and its tracking event. It differs from
 * AmendOrderTimeSlotMapper only in that it passes groupByPackageId = true when building packages.
 */
object AmendOrderMapper : OrderMapper {
    override fun mapToUi(
        orderDto: OrderDto,
        deliveryAddress: Address?,
        orderStartTime: Long?,
        orderEndTime: Long?,
    ) = orderDto.run {
        // statusDescription and delayDeliveryDescription are always empty, and isWebshop is always
        // true. hasTotalDiscounts is true only when the formatted total discount is non-empty, so
        // a null prices block gives false and totalDiscounts "". itemTotal overrides the value
        // from mapPricesToUi with the item total after product discounts.
        Order(
            id = id,
            status = status,
            statusDescription = "",
            cutOffDate = getCutOffDayAndTime(),
            date = getOrderDate(),
            slot = getSlotTime() ?: "",
            address1stLine = getAddressFirstLine(),
            address2ndLine = getAddressSecondLine(),
            type = type,
            productCount = getProductCount(),
            packages = OrderDetailsProductsFactory.buildOrderDetailsProducts(
                orderProducts = orderProducts,
                groupByPackageId = true,
            ),
            notDeliveredProducts = notDeliveredProducts.map { mapOrderProductToUi(it) },
            paymentMethod = paymentMethod ?: PaymentMethod.UNKNOWN,
            isWebshop = true,
            hasTotalDiscounts = prices?.totalDiscounts?.formattedStringWithoutCurrencySymbol.isNullOrEmpty().not(),
            orderTotal = prices?.total?.formattedStringWithoutCurrencySymbolOrZero.orZeroPrice(),
            totalDiscounts = prices?.totalDiscounts?.formattedStringWithoutCurrencySymbol.orEmpty(),
            orderTotals = mapPricesToUi(orderDto).copy(
                itemTotal = prices?.itemTotalWithProductDiscounts?.formattedStringWithoutCurrencySymbol.orZeroPrice(),
            ),
            delayDeliveryDescription = "",
            allowsRefund = allowsRefund,
            serviceCodes = mapServiceCodes(),
            storeId = storeId,
        )
    }

    /**
     * Revenue is reported net of product discount, and the discount is also sent on its own:
     * revenue 50.00 with product discount 5.00 gives revenue 45.00 and discount 5.00. Any type
     * other than DELIVERY is tracked as "pickup". Without a slot, slotTime keeps a trailing space
     * after the date. Item positions start at 0. coupon is null when orderDiscounts is null. A
     * discount with no voucher code adds an empty segment, so codes "A" and null join to "A|".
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
        shippingStoreId = orderDto.storeId,
        shippingStoreName = orderDto.store?.name.orEmpty(),
        slotTime = "${orderDto.getOrderDate()} ${orderDto.getSlotTime().orEmpty()}",
        items = orderDto.orderProducts.mapIndexed { index, product ->
            product.mapToAnalytics(
                pos = index,
                price = product.orderProductPrices,
            )
        },
        pickupId = orderDto.id,
        pickupName = orderDto.pickup?.location?.name ?: "jumbo ecommerce app",
        revenue = orderDto.calculateRevenue() - orderDto.calculateProductDiscount(),
        tax = orderDto.calculateTotalTax(),
        shipping = orderDto.calculateShipping(),
        discount = orderDto.calculateProductDiscount(),
        currency = "EUR",
        transactionAffiliation = "bijbestelling",
        coupon = orderDto.orderDiscounts?.joinToString("|") { orderDiscountDto -> orderDiscountDto.voucherCode.orEmpty() },
    )

    /**
     * This one-argument form lets notDeliveredProducts.map pass each product together with its own
     * orderProductPrices.
     */
    private fun mapOrderProductToUi(orderProduct: OrderProductDto) =
        orderProduct.mapOrderProductToUi(orderProduct.orderProductPrices)
}
