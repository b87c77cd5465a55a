/*
 * Reports the basket contents to Firebase Analytics as a view-cart event with a sync action in the
 * ecommerce category. trackSync turns each product into its own Bundle through toProductBundle,
 * attaches those bundles as the event items next to an amend-order flag, and passes the finished
 * event to the adapter.
 */
package com.obdalio.services.basket

import android.os.Bundle
import androidx.core.os.bundleOf
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseAnalyticsKey
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.ScreenName
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.services.basket.dto.BasketProduct
import com.obdalio.services.checkout.analytics.withItems
import com.obdalio.services.product.data.QuantityUnit

class BasketSyncerTracker(private val adapter: FirebaseAnalyticsAdapter) {

    fun trackSync(products: List<BasketProduct>) {
        // One bundle is built per product, in the order of the given list.
        val productBundles = products.map { toProductBundle(it) }
        val viewCartEvent = AnalyticsEvent<ScreenName, ScreenType, ScreenSubType>(
            EventBasicData(BaseEventName.Values.VIEW_CART, BaseEventAction.Values.SYNC, BaseEventCategory.Values.ECOMMERCE),
            extras = bundleOf().withAnalyticsExtra(BaseAnalyticsKey.Values.AMEND_ORDER_MODE, false).withItems(productBundles)
        )
        adapter.trackEvent(viewCartEvent)
    }

    /**
     * A null sku, title or availability becomes an empty string, so every item carries every key.
     * The stock limit falls back in order: the availability stockLimit, then the quantity unit
     * maximumAmount, then QuantityUnit.MAX_AMOUNT_DEFAULT. For example, a product with no
     * availability and a maximumAmount of 99 reports 99.
     */
    private fun toProductBundle(product: BasketProduct): Bundle =
            bundleOf()
                    .withAnalyticsExtra(BaseAnalyticsKey.Values.ITEM_ID, product.sku.orEmpty())
                    .withAnalyticsExtra(BaseAnalyticsKey.Values.ITEM_NAME, product.details.title.orEmpty())
                    .withAnalyticsExtra(BaseAnalyticsKey.Values.QUANTITY, product.quantity)
                    .withAnalyticsExtra(BaseAnalyticsKey.Values.AVAILABILITY, product.details.availability?.availability.orEmpty())
                    .withAnalyticsExtra(BaseAnalyticsKey.Values.STOCK_LIMIT, product.details.availability?.stockLimit
                            ?: product.quantityUnit?.maximumAmount ?: QuantityUnit.MAX_AMOUNT_DEFAULT)
}
