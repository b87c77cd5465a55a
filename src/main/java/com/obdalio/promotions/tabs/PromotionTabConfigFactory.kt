/*
 * Chooses a tab config from the app mode and the provider's order date. Basket and every other
 * mode give a Basket config with that date. AmendOrder gives an AmendOrder config only when an
 * order date exists.
 */
package com.obdalio.promotions.tabs

import com.obdalio.base.core.providers.OrderDateProvider
import com.obdalio.services.order.dto.Order
import com.obdalio.services.shoppingmode.AppMode

class PromotionTabConfigFactory(
    private val orderDateProvider: OrderDateProvider
) {

    fun fromMode(appMode: AppMode<*>, tabId: String, periodId: String): PromotionTabConfig = when (appMode) {
        is AppMode.Basket -> PromotionTabConfig.Basket(tabId, periodId, orderDateProvider.orderDate)
        is AppMode.AmendOrder -> {
            val order = appMode.data.order
            when (val orderDate = orderDateProvider.orderDate) {
                // Without an order date, amend mode falls back to an undated basket config.
                null -> PromotionTabConfig.Basket(tabId, periodId, null)
                else -> {
                    // A missing order or order type leaves this null, so isDelivery is false and
                    // the pickup wording is used.
                    val date = order?.orderType?.let { Order.OrderType.fromValue(it) }
                    PromotionTabConfig.AmendOrder(tabId, periodId, orderDate, date == Order.OrderType.DELIVERY)
                }
            }
        }
        else -> {
            PromotionTabConfig.Basket(tabId, periodId, orderDateProvider.orderDate)
        }
    }
}
