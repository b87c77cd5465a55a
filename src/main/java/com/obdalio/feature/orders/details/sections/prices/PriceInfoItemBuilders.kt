/*
 * These top-level factories turn order price values into the row view models of the prices list:
 * PriceInfoViewModel for the main rows, PriceSubInfoViewModel for indented title/value rows and
 * SupPriceInfo for the surcharge info link. Each factory formats a Price without its currency
 * symbol and wraps the result in one PriceInfoItem variant. Discount rows use the negative
 * formatter. Nullable inputs go through a safe call, so a missing price reaches orZeroPrice as a
 * null string. PricesSectionBuilder calls these factories and decides which rows appear.
 */
package com.obdalio.feature.orders.details.sections.prices

import androidx.navigation.NavController

import com.obdalio.order.orZeroPrice
import com.obdalio.order.ui.models.OrderSurchargeProduct
import com.obdalio.services.order.dto.Order.OrderDiscount
import com.obdalio.services.product.data.Price
import com.obdalio.uicomponent.views.Margin

fun createProductsSubtotalItem(itemTotal: Price): PriceInfoViewModel =
    PriceInfoViewModel(
        priceInfoItem = PriceInfoItem.ProductsSubtotalItem(
            price = itemTotal.formattedStringWithoutCurrencySymbol)
    )

/**
 * A null itemDiscounts skips getNegativeFormattedStringNoSymbol, so orZeroPrice gets null instead
 * of a formatted negative amount.
 */
fun createProductDiscountItem(itemDiscounts: Price?): PriceInfoViewModel =
    PriceInfoViewModel(
        priceInfoItem = PriceInfoItem.ProductsDiscountItem(
            price = itemDiscounts?.getNegativeFormattedStringNoSymbol().orZeroPrice())
    )

/**
 * Builds the indented row under the products discount line. The title comes straight from the
 * discount, and its price is shown negative.
 */
fun createPriceSubInfoItem(orderDiscount: OrderDiscount): PriceSubInfoViewModel =
    PriceSubInfoViewModel(
        title = orderDiscount.title,
        value = orderDiscount.price?.getNegativeFormattedStringNoSymbol().orZeroPrice()
    )

fun createProductTotalItem(total: Price?): PriceInfoViewModel =
    PriceInfoViewModel(
        priceInfoItem = PriceInfoItem.ProductsTotalItem(
            price = total?.formattedStringWithoutCurrencySymbol.orZeroPrice())
    )

fun createProductSuperchargeTotalItem(supercharge: Price): PriceInfoViewModel =
    PriceInfoViewModel(
        priceInfoItem = PriceInfoItem.SuperchargeItem(
            price = supercharge.formattedStringWithoutCurrencySymbol
        )
    )

/**
 * The surcharge product already carries its price as a string, so no formatting happens here,
 * unlike the other factories.
 */
fun createProductSuperchargeItem(orderSurchargeProduct: OrderSurchargeProduct): PriceSubInfoViewModel =
    PriceSubInfoViewModel(title = orderSurchargeProduct.title, value = orderSurchargeProduct.price)

/**
 * Only the navigation callback is stored. The NavController is supplied later by whoever invokes
 * it.
 */
fun createProductSuperchargeInfoItem(navigateToSupInfo: (NavController) -> Unit): SupPriceInfo =
    SupPriceInfo(
        navigateToSupInfo = navigateToSupInfo
    )

/**
 * The bottom margin depends only on whether the discounts list exists. An empty list, or one whose
 * entries are all zero, still adds the margin even though no discount rows follow.
 */
fun createOrderingCostItem(
    pickupPointCost: Price?,
    discounts: List<OrderDiscount>?
): PriceInfoViewModel =
    PriceInfoViewModel(
        priceInfoItem = PriceInfoItem.OrderingCostItem(
            price = pickupPointCost?.formattedStringWithoutCurrencySymbolOrZero.orZeroPrice(),
            withBottomMargin = discounts != null
        )
    )

fun createOrderDiscountItem(orderDiscount: OrderDiscount): PriceInfoViewModel =
    PriceInfoViewModel(
        priceInfoItem = PriceInfoItem.OrderDiscountItem(
            text = orderDiscount.title,
            price = orderDiscount.price?.getNegativeFormattedStringNoSymbol().orZeroPrice()
        )
    )

fun createOtherTotalItem(orderDiscounts: Price?): PriceInfoViewModel =
    PriceInfoViewModel(
        priceInfoItem = PriceInfoItem.OtherTotalItem(
            price = orderDiscounts?.formattedStringWithoutCurrencySymbolOrZero.orZeroPrice())
    )

/**
 * isPaid is passed through to the row unchanged. The amount shown is what is left to pay, not the
 * order total.
 */
fun createTotalItem(isPaid: Boolean, leftToPay: Price?): PriceInfoViewModel =
    PriceInfoViewModel(
        priceInfoItem = PriceInfoItem.TotalItem(
            isPaid = isPaid,
            price = leftToPay?.formattedStringWithoutCurrencySymbolOrZero.orZeroPrice())
    )

/**
 * The caller picks the bottom margin so spacing stays right whether or not a low-rate tax row
 * follows.
 */
fun createTaxHighItem(totalVatHigh: Price, bottomMargin: Margin): PriceInfoViewModel =
    PriceInfoViewModel(
        priceInfoItem = PriceInfoItem.TaxHighItem(
            price = totalVatHigh.formattedStringWithoutCurrencySymbol,
            bottomMargin = bottomMargin
        )
    )

fun createTaxLowItem(totalVatLow: Price): PriceInfoViewModel =
    PriceInfoViewModel(
        priceInfoItem = PriceInfoItem.TaxLowItem(
            price = totalVatLow.formattedStringWithoutCurrencySymbol
        )
    )

/**
 * Unlike the Price-based factories, this takes an already formatted string. The caller chooses the
 * format, for example the negative one for returned deposits.
 */
fun createDeliveredDepositsItem(price: String?, isOpenOrder: Boolean) =
    PriceInfoViewModel(
        priceInfoItem = PriceInfoItem.DeliveredDepositsItem(
            price = price.orZeroPrice(),
            isOpenOrder = isOpenOrder
        )
    )

fun createDepositsReturnedItem(price: String?) =
    PriceInfoViewModel(
        priceInfoItem = PriceInfoItem.DepositReturnedItem(
            price = price.orZeroPrice()
        )
    )
