/*
 * Sends order-amendment analytics events through the injected FirebaseAnalyticsAdapter as the
 * ProductTracking used for amended orders. Retail-set product adds are converted into a single
 * quantity change on a local order item, so they share the trackProductQuantityChange path. That
 * path builds the event's basic data and its values bundle with helper functions, and it reads the
 * current order id from shared preferences. Dialog and product-swap events build their bundles by
 * chaining Bundle extensions, while clear and undo-clear send nothing.
 */
package com.obdalio.services.order.amendorder.analytics

import androidx.core.os.bundleOf

import com.obdalio.base.extensions.orFalse
import com.obdalio.base.extensions.putParcelableList
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseAnalyticsKey
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.ScreenType
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenName
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.base.firebase.withEventLabel
import com.obdalio.base.firebase.withInteractionEventValue
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.services.order.amendorder.repository.toLocalOrderItem
import com.obdalio.services.product.analytics.ProductTracking
import com.obdalio.services.product.analytics.ProductTrackingInfo
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.models.ShoppingListItem

class AmendOrderTrackingHelper (
    private val tracker: FirebaseAnalyticsAdapter,
    private val sharedPreferences: JumboSharedPreferences
) : ProductTracking {

    /**
     * Sent as the message type on every dialog impression tracked by trackDialog.
     */
    private val WarningMessageType = "warning"

    override fun trackRetailSetProductAdd(
        product: ProductListItem,
        productInfo: ProductTrackingInfo
    ) {
        // The set's item count is scaled by the quantity option's step, for example a bundle
        // quantity of 3 with a step of 250 gives 750.
        val amountMultiplier = product.quantityOption.amountStep
        val multipliedSetProductAmount = product.bundleProductQuantity * amountMultiplier
        // No previous amount is passed, so the retail-set add is reported as a quantity change
        // built only from the multiplied amount.
        trackProductQuantityChange(
            product.toLocalOrderItem(multipliedSetProductAmount),
            productInfo
        )
    }

    override fun trackRetailSetAddedToCart(
        products: List<ProductListItem>,
        productInfo: ProductTrackingInfo
    ) {
        // The extend lambda runs with the event's Bundle as receiver, so addToBundle and
        // putParcelableList both write into that same bundle, with the product-info fields written
        // before the product list.
        val event = AnalyticsEvent<ScreenName, ScreenType, ScreenSubType>(
            eventBasic = EventBasicData(
                name = BaseEventName.Values.ADD_TO_CART,
                action = BaseEventAction.Values.ADD_TO_BASKET,
                category = BaseEventCategory.Values.ECOMMERCE
            ),
            extend = {
                val productsData = products.map { it.toProduct(it.id) }
                productInfo.addToBundle(this)
                putParcelableList(BaseAnalyticsKey.Values.RETAIL_SET_PRODUCTS.value, productsData)
            }
        )

        tracker.trackEvent(event)
    }

    override fun trackProductQuantityChange(
        product: ShoppingListItem,
        productInfo: ProductTrackingInfo?,
        previousQuantityAmount: Int?
    ) {
        // The event name and action are picked from the product and its previous amount, which may
        // be null.
        val eventBasicData = getAmendOrderQuantityChangeEventData(
            product = product,
            previousQuantityAmount = previousQuantityAmount
        )
        // The price is an empty string when the tracking info, its prices or its price is missing.
        val price = productInfo?.prices?.price?.formattedStringWithoutCurrencySymbol ?: ""
        val orderId = sharedPreferences.orderId.orEmpty()
        // Availability status is always empty and the assistance product fields are always null
        // here, because those fields are only filled for swaps. Position falls back to 0 and
        // availability falls back to false when no tracking info is given. Tags and stickers are
        // joined with commas, so ["a","b"] becomes "a,b", and they stay null when absent.
        val valuesBundle = getAmendOrderQuantityChangeInfo(
            product = product,
            price = price,
            previousQuantityAmount = previousQuantityAmount,
            orderId = orderId,
            productPosition = productInfo?.position ?: 0,
            bundleId = productInfo?.bundleId,
            isAvailable = productInfo?.isAvailable.orFalse(),
            availabilityStatus = "",
            assistanceProductId = null,
            assistanceProductName = null,
            locationType = productInfo?.locationType ?: "",
            locationSubtype = productInfo?.locationSubtype ?: "",
            brand = productInfo?.brand,
            coupon = productInfo?.tags?.joinToString(","),
            stickers = productInfo?.stickers?.joinToString(","),
        )
        // The tracking info writes its own fields into the same bundle after the quantity info, so
        // it has the last word on any key that both of them set.
        productInfo?.addToBundle(valuesBundle)
        // The product SKU is used as the event label.
        tracker.trackEvent(
            AnalyticsEvent<ScreenName, ScreenType, ScreenSubType>(
                eventBasic = eventBasicData,
                eventLabel = product.sku,
                extras = valuesBundle
            )
        )
    }

    /**
     * Clearing and undoing a clear send no event from this helper.
     */
    override fun trackUndoClear() { }
    override fun trackClear(eventValue: Long, numberOfItems: Int) { }

    /**
     * Records a warning dialog being shown, and the title is used both as the event label and as
     * the message-title extra.
     */
    fun trackDialog(title: String, message: String) {
        val eventBasicData = EventBasicData(
            name = BaseEventName.Values.MESSAGE_IMPRESSION,
            action = BaseEventAction.Values.MESSAGE_IMPRESSION,
            category = BaseEventCategory.Values.MESSAGES
        )
        val valuesBundle = bundleOf()
            .withEventLabel(title)
            .withInteractionEventValue()
            .withUndefinedEventValue()
            .withAnalyticsExtra(AmendOrderKeys.MESSAGE_TEXT, message)
            .withAnalyticsExtra(AmendOrderKeys.MESSAGE_TITLE, title)
            .withAnalyticsExtra(AmendOrderKeys.MESSAGE_TYPE, WarningMessageType)
        tracker.trackEvent(AnalyticsEvent(eventBasicData, extras = valuesBundle))
    }

    override fun trackProductReplacement(
        replacedListItem: ShoppingListItem,
        replacedTrackingInfo: ProductTrackingInfo?,
        replacedListItemAmount: Int,
        newListItem: ShoppingListItem,
        newTrackingInfo: ProductTrackingInfo,
        previousNewListItemAmount: Int?
    ) {
        // The new product's tracking info is added first, and the explicit keys chained after it
        // then override any matching keys. Quantity and total quantity are fixed at 1, the
        // previous quantity is the replaced item's amount, and the replaced item is recorded as
        // the assistance product.
        val valuesBundle = bundleOf()
            .withEventLabel(newListItem.sku)
            .apply {
                // apply is used so that the chain keeps returning the same bundle after
                // addToBundle.
                newTrackingInfo.addToBundle(this)
            }
            .withAnalyticsExtra(BaseAnalyticsKey.Values.ID, newListItem.sku)
            .withAnalyticsExtra(BaseAnalyticsKey.Values.PRODUCT_NAME, newListItem.title)
            .withAnalyticsExtra(
                BaseAnalyticsKey.Values.PRODUCT_CATEGORY,
                newListItem.topLevelCategory.orEmpty()
            )
            .withAnalyticsExtra(BaseAnalyticsKey.Values.QUANTITY, 1)
            .withAnalyticsExtra(BaseAnalyticsKey.Values.TOTAL_QUANTITY, 1)
            .withAnalyticsExtra(BaseAnalyticsKey.Values.PREVIOUS_QUANTITY, replacedListItemAmount)
            .withAnalyticsExtra(
                BaseAnalyticsKey.Values.CURRENCY_CODE,
                newTrackingInfo.prices?.price?.currencyType?.currencyCode.orEmpty()
            )
            .withAnalyticsExtra(
                BaseAnalyticsKey.Values.ASSISTANCE_PRODUCT_ID,
                replacedListItem.sku
            )
            .withAnalyticsExtra(
                BaseAnalyticsKey.Values.ASSISTANCE_PRODUCT_NAME,
                replacedListItem.title
            )
        tracker.trackEvent(AnalyticsEvent(
            eventBasic = EventBasicData(
                name = BaseEventName.Values.PRODUCT_SWAP,
                action = BaseEventAction.Values.PRODUCT_SWAP,
                category = BaseEventCategory.Values.ECOMMERCE
            ),
            extras = valuesBundle
        ))
    }
}
