/*
 * Reports a cart sync of order products as a single VIEW_CART event with the SYNC action.
 * trackSync maps each OrderProduct to a per-item bundle and attaches the list through
 * withProducts. It also sets AMEND_ORDER_MODE to false and sends the event through the injected
 * adapter in one call.
 */
package com.obdalio.services.order.amendorder.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseAnalyticsKey
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.services.checkout.analytics.withProducts
import com.obdalio.services.order.dto.OrderProduct

class AmendOrderSyncerTracker(private val adapter: FirebaseAnalyticsAdapter) {
    fun trackSync(products: List<OrderProduct>) {
        // An empty product list still sends one event; map just yields no item bundles.
        val purchases = products.map {
            it.toProductBundle()
        }
        val eventData = EventBasicData(
            name = BaseEventName.Values.VIEW_CART,
            action = BaseEventAction.Values.SYNC,
            category = BaseEventCategory.Values.ECOMMERCE
        )
        // AMEND_ORDER_MODE is always written as false here, whatever products are passed in.
        val extra = bundleOf()
            .withAnalyticsExtra(BaseAnalyticsKey.Values.AMEND_ORDER_MODE, false)
            .withProducts(purchases)

        adapter.trackEvent(
            AnalyticsEvent(eventBasic = eventData, extras = extra)
        )
    }

    private fun OrderProduct.toProductBundle(): Bundle {
        // The stock limit falls back to the quantity option's maximumAmount when
        // availability.stockLimit is null. For example, null with a maximum of 10 reports 10.
        return bundleOf()
            .withAnalyticsExtra(BaseAnalyticsKey.Values.ITEM_ID, sku)
            .withAnalyticsExtra(BaseAnalyticsKey.Values.ITEM_NAME, product.title)
            .withAnalyticsExtra(BaseAnalyticsKey.Values.QUANTITY, quantity.amount)
            .withAnalyticsExtra(BaseAnalyticsKey.Values.AVAILABILITY, product.availability.availability)
            .withAnalyticsExtra(BaseAnalyticsKey.Values.STOCK_LIMIT, product.availability.stockLimit ?: product.quantityOption.maximumAmount)
    }
}
