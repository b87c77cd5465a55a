/*
 * Sends amend-order analytics events, with one method per user action. Each method builds an
 * EventBasicData with a name, action and category. It then builds a Bundle of extras through the
 * with-helpers and passes both in an AnalyticsEvent to adapter.trackEvent. For quantity, sort and
 * discard events, the order id is read from shared preferences at each call, so it reflects
 * whatever order is stored at that moment. The three screen properties are constant, and
 * trackCtaClicked is the one method that adds them to its extras itself. The methods share no
 * mutable state and may be called in any order.
 */
package com.obdalio.feature.amendorder.analytics

import android.content.res.Resources
import androidx.core.os.bundleOf
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseAnalyticsKey
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventLabel
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withEventComponent
import com.obdalio.base.firebase.withEventLabel
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withScreenName
import com.obdalio.base.firebase.withScreenSubType
import com.obdalio.base.firebase.withScreenType
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.libraries.l10n.R
import com.obdalio.services.order.amendorder.analytics.getAmendOrderQuantityChangeEventData
import com.obdalio.services.order.amendorder.analytics.getAmendOrderQuantityChangeInfo
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.services.product.models.ShoppingListItem
import com.obdalio.storage.order.models.LocalOrderItem

class AmendOrderScreenAnalyticsTracker(private val sharedPreferences: JumboSharedPreferences) :
    FirebaseAnalyticsScreenTracking<AmendOrderScreenName, AmendOrderScreenType, AmendOrderScreenSubType> {

    /**
     * All three screen getters return fixed AMEND_ORDER constants, so every instance reports the
     * same screen.
     */
    override val screenName: AmendOrderScreenName
        get() = AmendOrderScreenName.AMEND_ORDER

    override val screenType: AmendOrderScreenType
        get() = AmendOrderScreenType.AMEND_ORDER

    override val screenSubType: AmendOrderScreenSubType
        get() = AmendOrderScreenSubType.AMEND_ORDER

    /**
     * Tracks a quantity change of an order line. The ecommerce part comes from
     * getAmendOrderQuantityChangeEventData and the extras from getAmendOrderQuantityChangeInfo.
     * Nullable inputs are turned into empty strings or false before they are passed on, and the
     * SKU becomes the event label.
     */
    fun trackProductQuantityChange(
        product: LocalOrderItem.Product,
        previousQuantityAmount: Int?,
        originalPrices: ProductPrices?,
        productPosition: Int,
        bundleId: String?,
        assistanceProductId: String?,
        assistanceProductName: String?,
        locationType: String?,
        locationSubtype: String?
    ) {
        // product must also be a ShoppingListItem; otherwise this cast throws ClassCastException
        // before anything is sent.
        val ecommerceData = getAmendOrderQuantityChangeEventData(product as ShoppingListItem, previousQuantityAmount)

        // Empty when originalPrices or its price is null; otherwise it is the price formatted
        // without a currency symbol.
        val productPriceString = originalPrices?.price?.formattedStringWithoutCurrencySymbol ?: ""
        // A missing stored order id is sent as an empty string; the event is still sent.
        val orderId = sharedPreferences.orderId ?: ""
        // The arguments are positional, so their order must match the helper's parameter list. The
        // availability flag is true only when availability is exactly "AVAILABLE"; null or any
        // other value counts as unavailable.
        val analyticsExtras = getAmendOrderQuantityChangeInfo(
            product,
            productPriceString,
            previousQuantityAmount,
            orderId,
            productPosition,
            bundleId,
            product.availability == "AVAILABLE",
            product.unavailabilityReason,
            assistanceProductId,
            assistanceProductName,
            locationType ?: "",
            locationSubtype ?: "",
            null,
            null,
            null,
        )

        adapter.trackEvent(
            analyticsEvent = AnalyticsEvent(
                eventBasic = ecommerceData,
                eventLabel = product.sku,
                extras = analyticsExtras
            )
        )
    }

    /**
     * Reports a sort choice made in a drop-down. sortingOption becomes the event label, while
     * clickText is stored separately as click text.
     */
    fun trackProductSorting(
        sortingOption: String,
        clickText: String
    ) {
        val ecommerceData = EventBasicData(
            name = Events.SORT,
            action = Actions.SORT,
            category = BaseEventCategory.Values.CLICKS
        )

        // Marks the event value as undefined and non-interaction, and adds the stored order id or
        // an empty string.
        val analyticsExtras = bundleOf()
            .withUndefinedEventValue()
            .withNonInteractionEventValue()
            .withEventComponent(BaseEventComponent.Values.DROP_DOWN)
            .withClickText(clickText)
            .withAnalyticsExtra(Values.ORDER_ID, sharedPreferences.orderId ?: "")

        adapter.trackEvent(
            analyticsEvent = AnalyticsEvent(
                eventBasic = ecommerceData,
                eventLabel = sortingOption,
                extras = analyticsExtras
            )
        )
    }

    /**
     * Reports discarding edits, using clickText both as the click text and as the event label.
     * Unlike sorting, its category is internal clicks rather than clicks.
     */
    fun trackDiscardChanges(clickText: String) {
        val ecommerceData = EventBasicData(
            name = Events.DISCARD_CHANGES,
            action = Actions.DISCARD_CHANGES,
            category = BaseEventCategory.Values.INTERNAL_CLICKS
        )

        val analyticsExtras = bundleOf()
            .withUndefinedEventValue()
            .withNonInteractionEventValue()
            .withEventComponent(BaseEventComponent.Values.BUTTON)
            .withClickText(clickText)
            .withAnalyticsExtra(Values.ORDER_ID, sharedPreferences.orderId ?: "")

        adapter.trackEvent(
            analyticsEvent = AnalyticsEvent(
                eventBasic = ecommerceData,
                eventLabel = clickText,
                extras = analyticsExtras
            )
        )
    }

    /**
     * Here the caller supplies the order id instead of it being read from preferences, and the id
     * doubles as the event label.
     */
    fun trackEmptyOrder(orderId: String) {
        val ecommerceData = EventBasicData(
            name = Events.EMPTY_ORDER,
            action = Actions.EMPTY_ORDER,
            category = BaseEventCategory.Values.ECOMMERCE
        )

        val analyticsExtras = bundleOf()
            .withAnalyticsExtra(Values.ORDER_ID, orderId)
            .withNonInteractionEventValue()
            .withUndefinedEventValue()

        adapter.trackEvent(
            analyticsEvent = AnalyticsEvent(
                eventBasic = ecommerceData,
                eventLabel = orderId,
                extras = analyticsExtras
            )
        )
    }

    /**
     * Reports the amend-order call-to-action as a generic link click whose text depends on whether
     * the order changed.
     */
    fun trackCtaClicked(
        hasOrderChanged: Boolean,
        orderTotal: String?,
    ) {
        val ecommerceData = EventBasicData(
            name = BaseEventName.Values.LINK_CLICK,
            action = BaseEventAction.Values.LINK,
            category = BaseEventCategory.Values.CLICKS,
        )

        // For a changed order, the label is the ORDER_CHANGED text, a space, then the total; a
        // total of "12,34" gives "ga verder naar opslaan 12,34", and a null total leaves a
        // trailing space. For an unchanged order, the label is the ORDER_HAS_NOT_CHANGED text and
        // orderTotal is ignored.
        val defaultLabel =
            if (hasOrderChanged) "${Actions.ORDER_CHANGED.value} ${orderTotal.orEmpty()}"
            else Actions.ORDER_HAS_NOT_CHANGED.value

        // The label goes into the extras through withEventLabel rather than AnalyticsEvent's
        // eventLabel, and the screen name, type and subtype are attached here.
        val analyticsExtras = bundleOf()
            .withClickText(defaultLabel)
            .withEventComponent(BaseEventComponent.Values.BUTTON)
            .withEventLabel(defaultLabel)
            .withNonInteractionEventValue()
            .withUndefinedEventValue()
            .withScreenName(screenName)
            .withScreenSubType(screenSubType)
            .withScreenType(screenType)

        adapter.trackEvent(
            analyticsEvent = AnalyticsEvent(
                eventBasic = ecommerceData,
                extras = analyticsExtras
            )
        )
    }

    /**
     * Reports the unavailable-products dialog, labelled with its localized subtitle, so the label
     * varies with the device language and with the count.
     */
    fun trackUnavailableProductsDialog(resources: Resources, unavailableProductCount: Int) {
        // The count selects the plural form and is also passed as a string format argument; a
        // count of 3 picks the locale's form for three and fills in "3".
        val pluralText = resources.getQuantityString(
            R.plurals.unavailable_products_dialog_subtitle,
            unavailableProductCount,
            unavailableProductCount.toString()
        )

        val ecommerceData = EventBasicData(
            name = BaseEventName.Values.CLICK,
            action = BaseEventAction.Values.BUTTON_CLICK,
            category = BaseEventCategory.Values.MESSAGES,
        )

        // Flags the event as part of the amend-order flow; no order id is attached.
        val analyticsExtras = bundleOf()
            .withEventLabel(pluralText)
            .withAnalyticsExtra(BaseAnalyticsKey.Values.AMEND_ORDER_FLOW, true)

        adapter.trackEvent(
            analyticsEvent = AnalyticsEvent(
                eventBasic = ecommerceData,
                extras = analyticsExtras
            )
        )
    }

    /**
     * Reports a replace-product button click carrying only the REPLACE label, with no product or
     * order details.
     */
    fun trackReplaceProduct() {
        val ecommerceData = EventBasicData(
            name = BaseEventName.Values.CLICK,
            action = BaseEventAction.Values.BUTTON_CLICK,
            category = BaseEventCategory.Values.CLICKS,
        )

        val analyticsExtras = bundleOf()
            .withEventLabel(BaseEventLabel.Values.REPLACE.value)

        adapter.trackEvent(
            analyticsEvent = AnalyticsEvent(
                eventBasic = ecommerceData,
                extras = analyticsExtras
            )
        )
    }
}
