/*
 * Builds the rows of the prices list from an Order in a fixed order: product subtotal and
 * discounts, single-use-plastic surcharges, deposits, ordering cost with order discounts, then the
 * amount left to pay with its tax lines. Each private section returns its own list, and
 * buildPriceSection concatenates them with addAll. Rows are created through the
 * PriceInfoItemBuilders factories. Many blocks appear only when a price passes isNotZero or a
 * nullable field is present.
 */
package com.obdalio.feature.orders.details.sections.prices

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.OrderNavigation
import com.obdalio.order.OrderSection
import com.obdalio.order.ui.mappers.mapToOrderSurchargeProducts
import com.obdalio.order.ui.models.OrderSurchargeProduct
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.Order.OrderDiscount
import com.obdalio.services.order.dto.Prices
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.isNotZero
import com.obdalio.uicomponent.views.DividerViewModel
import com.obdalio.uicomponent.views.Margin

class PricesSectionBuilder(
    private val navigation: OrderNavigation,
) {
    fun buildPriceSection(order: Order): List<ListItemViewModel> =
        buildList {
            // A missing prices object becomes a default Prices once here, so the sections below
            // never see null prices.
            val prices: Prices = order.prices ?: Prices()
            addAll(buildProductsTotalSection(prices = prices, productsDiscounts = order.productDiscounts))
            addAll(buildProductsSup(
                prices = prices,
                orderSuperchargeProducts = order.orderProducts.mapToOrderSurchargeProducts())
            )
            addAll(buildDepositsSection(prices=prices, status = order.status))
            addAll(buildOrderingPriceAndOrderDiscountsSection(
                prices = prices,
                discounts = order.orderDiscounts)
            )
            addAll(buildTotalSection(
                isPaid = order.status in OrderSection.PAID.statuses,
                prices = prices, leftToPay = order.leftToPay)
            )
        }

    private fun buildProductsTotalSection(
        prices: Prices,
        productsDiscounts: List<OrderDiscount>? = null,
    ): List<ListItemViewModel> =
        buildList {
            add(createProductsSubtotalItem(itemTotal = prices.itemTotal))
            // Both a nonzero itemDiscounts and a non-null discount list are required. With
            // itemDiscounts nonzero but productsDiscounts null, no discount row is shown and the
            // divider uses X_SMALL.
            val hasDiscounts = prices.itemDiscounts.isNotZero() && productsDiscounts != null
            if (hasDiscounts) {
                add(createProductDiscountItem(itemDiscounts = prices.itemDiscounts))
                // Each order discount whose price fails isNotZero is dropped, so only nonzero
                // discounts get a sub-row.
                productsDiscounts?.filter { it.price.isNotZero() }?.forEach {
                    add(createPriceSubInfoItem(orderDiscount = it))
                }
            }
            // The divider gets MEDIUM spacing around it when discount rows sit above it, and
            // X_SMALL otherwise.
            add(DividerViewModel(top = if (hasDiscounts) Margin.MEDIUM else Margin.X_SMALL, bottom = if (hasDiscounts) Margin.MEDIUM else Margin.X_SMALL))
            add(createProductTotalItem(total = prices.subTotal))
        }

    private fun buildProductsSup(
        prices: Prices?,
        orderSuperchargeProducts: List<OrderSurchargeProduct>,
    ): List<ListItemViewModel> =
        buildList {
            // The whole surcharge block, including the per-product rows and the info link, depends
            // on singleUsePlastic being present. Surcharge products are not listed when that price
            // is null, even if the list is non-empty.
            prices?.surcharges?.singleUsePlastic?.let { singleUsePlasticPrice ->
                add(
                    createProductSuperchargeTotalItem(
                        supercharge = singleUsePlasticPrice,
                    )
                )
                orderSuperchargeProducts.forEach { superchargeProduct ->
                    add(
                        createProductSuperchargeItem(
                            orderSurchargeProduct = superchargeProduct,
                        )
                    )
                }
                // The method reference must match (NavController) -> Unit. The NavController is
                // provided when the row is tapped.
                add(createProductSuperchargeInfoItem(navigateToSupInfo = navigation::navigateToSupInfo))
            }
        }

    private fun buildDepositsSection(
        prices: Prices,
        status: Order.OrderStatus
    ): List<ListItemViewModel> =
        buildList {
            // Delivered and returned deposits are checked separately, so either row can appear on
            // its own.
            if (prices.totalDeposits.isNotZero()) {
                add(createDeliveredDepositsItem(
                    price = prices.totalDeposits?.formattedStringWithoutCurrencySymbolOrZero,
                    isOpenOrder = status in OrderSection.OPEN.statuses
                ))
            }
            if (prices.depositsReturned.isNotZero()) {
                add(createDepositsReturnedItem(
                    price = prices.depositsReturned?.getNegativeFormattedStringNoSymbol(),
                ))
            }
        }

    private fun buildOrderingPriceAndOrderDiscountsSection(
        prices: Prices,
        discounts: List<OrderDiscount>? = null,
    ): List<ListItemViewModel> =
        buildList {
            // The ordering cost row is always added. Its bottom margin depends on discounts being
            // non-null.
            add(createOrderingCostItem(
                pickupPointCost = prices.pickupPointCost,
                discounts = discounts
            ))

            // Zero-priced order discounts are skipped, as in the products section.
            discounts?.filter { it.price.isNotZero() }?.forEach { orderDiscount ->
                add(
                    createOrderDiscountItem(orderDiscount = orderDiscount)
                )
            }
            add(DividerViewModel(top = Margin.X_SMALL, bottom = Margin.X_SMALL))
            add(createOtherTotalItem(orderDiscounts = prices.otherCostsTotal))
        }

    private fun buildTotalSection(
        isPaid: Boolean,
        prices: Prices,
        leftToPay: Price?,
    ): List<ListItemViewModel> =
        buildList {
            add(createTotalItem(isPaid = isPaid, leftToPay = leftToPay))

            // The low-rate VAT row is shown only when totalVatLow passes isNotZero. That same
            // check drives the high-rate row's margin.
            val hasMultipleTaxDescriptions = prices.totalVatLow.isNotZero()

            // For example, with a nonzero high rate and a zero low rate there is one tax row with
            // a LARGE bottom margin. With both nonzero it has X_SMALL, and the low row follows.
            // With only the low rate nonzero, only the low row appears.
            if (prices.totalVatHigh.isNotZero()) {
                add(createTaxHighItem(
                    totalVatHigh = prices.totalVatHigh,
                    bottomMargin = if (hasMultipleTaxDescriptions) Margin.X_SMALL else Margin.LARGE
                ))
            }

            if (hasMultipleTaxDescriptions) {
                add(createTaxLowItem(totalVatLow =  prices.totalVatLow))
            }
        }
}
