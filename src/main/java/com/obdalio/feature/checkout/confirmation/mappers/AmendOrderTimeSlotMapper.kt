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
 * Maps an order whose time slot was amended, for the confirmation screen and tracking. Packages
 * are built with groupByPackageId = false. In every other respect it matches AmendOrderMapper.
 */
object AmendOrderTimeSlotMapper : OrderMapper {
    override fun mapToUi(
        orderDto: OrderDto,
        deliveryAddress: Address?,
        orderStartTime: Long?,
        orderEndTime: Long?,
    ): Order = orderDto.run {
        // statusDescription and delayDeliveryDescription are always empty, and isWebshop is always
        // true. A missing slot becomes "". hasTotalDiscounts is false when the formatted total
        // discount is null or empty, and totalDiscounts then falls back to "". itemTotal is
        // replaced with the item total after product discounts, or zero price when absent.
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
                groupByPackageId = false,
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
     * The product discount is subtracted from revenue and also reported as discount: revenue 20.00
     * with 2.50 off gives revenue 17.50 and discount 2.50. Every non-DELIVERY type counts as
     * "pickup". If the slot is null, slotTime ends in a space after the date. Positions are
     * zero-based. A null orderDiscounts gives a null coupon, and voucher-less discounts appear as
     * empty entries between "|" separators.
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
     * Single-argument wrapper so each not-delivered product is mapped with its own
     * orderProductPrices.
     */
    private fun mapOrderProductToUi(orderProduct: OrderProductDto) =
        orderProduct.mapOrderProductToUi(orderProduct.orderProductPrices)
}
