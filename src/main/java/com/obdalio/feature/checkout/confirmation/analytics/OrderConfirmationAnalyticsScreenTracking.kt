/*
 * Builds analytics events for the order confirmation screen and hands each one to the inherited
 * adapter through trackEvent. Every public method fills an AnalyticsEvent with a name, action and
 * category, passes this object as screenTracking (its screenName and screenSubType are defined
 * here), and chains Bundle extension calls to add extras. The only mutable state is the delivery
 * flag set by init, which decides the subtype read while events are built, so init should run
 * before the first tracking call. The checkout step and the purchase event share one product
 * bundle builder that numbers items from 1.
 */
package com.obdalio.feature.checkout.confirmation.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseAnalyticsKey
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.withAnalyticsExtra
import com.obdalio.base.firebase.withClickText
import com.obdalio.base.firebase.withCurrentLocation
import com.obdalio.base.firebase.withEventComponent
import com.obdalio.base.firebase.withEventValue
import com.obdalio.base.firebase.withInteractionEventValueBoolean
import com.obdalio.base.firebase.withMessageText
import com.obdalio.base.firebase.withMessageTitle
import com.obdalio.base.firebase.withNonInteractionEventValue
import com.obdalio.base.firebase.withNonInteractionEventValueBoolean
import com.obdalio.base.firebase.withUndefinedEventValue
import com.obdalio.order.ui.models.OrderProductTrackingData
import com.obdalio.services.checkout.analytics.CheckoutAnalyticsKey
import com.obdalio.services.checkout.analytics.CheckoutAnalyticsScreenTracking
import com.obdalio.services.checkout.analytics.CheckoutEventAction
import com.obdalio.services.checkout.analytics.CheckoutEventName
import com.obdalio.services.checkout.analytics.CheckoutScreenName
import com.obdalio.services.checkout.analytics.CheckoutScreenSubType
import com.obdalio.services.checkout.analytics.Values
import com.obdalio.services.checkout.analytics.withAffiliation
import com.obdalio.services.checkout.analytics.withCheckoutStep
import com.obdalio.services.checkout.analytics.withCoupons
import com.obdalio.services.checkout.analytics.withCurrency
import com.obdalio.services.checkout.analytics.withDiscount
import com.obdalio.services.checkout.analytics.withEntrySource
import com.obdalio.services.checkout.analytics.withId
import com.obdalio.services.checkout.analytics.withOrderType
import com.obdalio.services.checkout.analytics.withProducts
import com.obdalio.services.checkout.analytics.withRevenue
import com.obdalio.services.checkout.analytics.withServiceCode
import com.obdalio.services.checkout.analytics.withShipping
import com.obdalio.services.checkout.analytics.withStoreId
import com.obdalio.services.checkout.analytics.withStoreName
import com.obdalio.services.checkout.analytics.withTax
import com.obdalio.services.checkout.analytics.withTransactionId
import com.obdalio.services.checkout.analytics.withValue
import com.obdalio.services.order.amendorder.analytics.withDeliveryType
import com.obdalio.services.order.amendorder.analytics.withTimeslot

class OrderConfirmationAnalyticsScreenTracking : CheckoutAnalyticsScreenTracking() {
    private val closeButtonText = "x"
    private val serviceCodeTitle = "Servicecode inwisselen"
    private val serviceCodeText = "Heb je een servicecode? Wissel hem hier in."
    private val serviceCodeType = "servicecode"
    private val errorMessageType = "error"
    /**
     * Defaults to home delivery, so events built before init report HD_SCREEN.
     */
    private var isHomeDelivery = true
    override val screenName: CheckoutScreenName
        get() = CheckoutScreenName.ORDER_CONFIRMATION
    override val screenSubType: CheckoutScreenSubType
        get() = if (isHomeDelivery) CheckoutScreenSubType.HD_SCREEN else CheckoutScreenSubType.PUP_SCREEN

    fun init(isHomeDelivery: Boolean) {
        this.isHomeDelivery = isHomeDelivery
    }

    /**
     * Reports reaching checkout step 3, and the step extra and the label are both built from the
     * literal 3. Each nullable text field is sent as an empty string when null, and a null product
     * list becomes an empty products list.
     */
    fun trackCheckOutStep(trackingData: OrderConfirmationTrackingData) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = CheckoutEventName.CHECKOUT_STEP,
                    action = CheckoutEventAction.CHECKOUT_STEP,
                    category = BaseEventCategory.Values.ECOMMERCE,
                ),
                eventLabel = Values.stepFormatted(3),
                screenTracking = this@OrderConfirmationAnalyticsScreenTracking,
                extras = Bundle().withCheckoutStep(
                    step = 3,
                ).withUndefinedEventValue(
                ).withInteractionEventValueBoolean(
                ).withEntrySource(
                    entrySource = trackingData.entrySource.orEmpty(),
                ).withDeliveryType(
                    deliveryType = trackingData.deliveryType.orEmpty(),
                ).withStoreId(
                    storeId = trackingData.storeId.orEmpty(),
                ).withStoreName(
                    storeName = trackingData.storeName.orEmpty(),
                ).withTimeslot(
                    timeslot = trackingData.timeSlot.orEmpty(),
                ).withProducts(
                    products = trackingData.products.orEmpty().mapIndexed { index, product ->
                        createProductBundle(index = index + 1L, product = product)
                    },
                ),
            )
        )
    }

    /**
     * Logs a tap on the close icon. The same closeButtonText is used as label and click text, and
     * the current location is the fixed ORDER_CONFIRMATION screen name value.
     */
    fun trackOnCancel() {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = CheckoutEventName.CLOSE,
                    action = CheckoutEventAction.CLOSE,
                    category = BaseEventCategory.Values.CLICKS,
                ),
                component = BaseEventComponent.Values.ICON,
                eventLabel = closeButtonText,
                screenTracking = this,
                extras = Bundle().withClickText(
                    clickText = closeButtonText,
                ).withNonInteractionEventValueBoolean(
                ).withUndefinedEventValue(
                ).withCurrentLocation(
                    currentLocation = screenName.value,
                )
            )
        )
    }

    /**
     * Sends the service code both as the event label and as a service code extra. Unlike the click
     * events here, it uses withNonInteractionEventValue rather than the Boolean variant.
     */
    fun trackAddServiceCode(serviceCode: String) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = CheckoutEventName.ADD_SERVICE_CODE,
                    action = CheckoutEventAction.ADD_SERVICE_CODE,
                    category = BaseEventCategory.Values.ECOMMERCE,
                ),
                eventLabel = serviceCode,
                screenTracking = this,
                extras = Bundle().withServiceCode(
                    serviceCode = serviceCode,
                ).withNonInteractionEventValue(
                ).withUndefinedEventValue(
                ),
            )
        )
    }

    /**
     * Mirrors trackAddServiceCode with only the event name and action changed, so both events
     * carry identical extras for the same code.
     */
    fun trackRemoveServiceCode(serviceCode: String) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = CheckoutEventName.REMOVE_SERVICE_CODE,
                    action = CheckoutEventAction.REMOVE_SERVICE_CODE,
                    category = BaseEventCategory.Values.ECOMMERCE,
                ),
                eventLabel = serviceCode,
                screenTracking = this,
                extras = Bundle().withServiceCode(
                    serviceCode = serviceCode,
                ).withNonInteractionEventValue(
                ).withUndefinedEventValue(
                ),
            )
        )
    }

    /**
     * Logs opening an accordion section, with the section title as both label and click text. The
     * component goes into the extras rather than into the component parameter that trackOnCancel
     * uses.
     */
    fun trackSectionExpanded(sectionTitle: String) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.OPEN_CLICK,
                    action = BaseEventAction.Values.OPEN,
                    category = BaseEventCategory.Values.CLICKS,
                ),
                eventLabel = sectionTitle,
                screenTracking = this,
                extras = Bundle().withClickText(
                    clickText = sectionTitle,
                ).withEventComponent(
                    eventComponent = BaseEventComponent.Values.ACCORDION,
                ).withNonInteractionEventValueBoolean(
                ).withUndefinedEventValue(
                ),
            )
        )
    }

    /**
     * Purchase event for a new order. The action is ORDER unless the order is flagged as a first
     * order; see getPurchaseAction.
     */
    fun trackPlaceNewOrder(trackingData: OrderConfirmationTrackingData) {
        trackSaveChanges(trackingData, true)
    }

    /**
     * Purchase event for changes to an existing order. It still reports FIRST_ORDER when
     * isFirstOrder is true, because that check wins in getPurchaseAction.
     */
    fun trackUpdateOrder(trackingData: OrderConfirmationTrackingData) {
        trackSaveChanges(trackingData, false)
    }

    /**
     * Uses the fixed service code title and text with serviceCodeType, so callers pass nothing.
     */
    fun trackServiceCodeImpression() {
        trackMessageImpression(
            title = serviceCodeTitle,
            text = serviceCodeText,
            messageType = serviceCodeType,
        )
    }

    /**
     * Same message impression as the service code one, but with caller-supplied title and text and
     * errorMessageType.
     */
    fun trackErrorImpression(title: String, text: String) {
        trackMessageImpression(
            title = title,
            text = text,
            messageType = errorMessageType,
        )
    }

    /**
     * Shared by both impression methods. The title is sent twice, as event label and as message
     * title, and messageType goes in under the MESSAGE_TYPE key.
     */
    private fun trackMessageImpression(title: String, text: String, messageType: String) {
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.MESSAGE_IMPRESSION,
                    action = BaseEventAction.Values.MESSAGE_IMPRESSION,
                    category = BaseEventCategory.Values.MESSAGES,
                ),
                eventLabel = title,
                screenTracking = this,
                extras = bundleOf().withInteractionEventValueBoolean(
                ).withUndefinedEventValue(
                ).withMessageText(
                    text = text,
                ).withMessageTitle(
                    title = title,
                ).withAnalyticsExtra(
                    key = BaseAnalyticsKey.Values.MESSAGE_TYPE,
                    value = messageType,
                ),
            )
        )
    }

    /**
     * Builds the purchase event for both new and updated orders. orderTotal is sent three ways: as
     * event value and revenue strings, which are empty when it is null, and as a Double value that
     * falls back to 0.0. For an orderTotal of 12.5 these are "12.5", "12.5" and 12.5. orderId is
     * passed unchanged as label and transaction id, but through orEmpty for withId. Null
     * orderType, deliveryType, timeSlot and coupons become empty strings.
     */
    private fun trackSaveChanges(
        trackingData: OrderConfirmationTrackingData,
        isPlacingOrder: Boolean,
    ) {
        // isFirstOrder goes through orFalse before the action is chosen.
        adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = CheckoutEventName.PURCHASE,
                    action = getPurchaseAction(isPlacingOrder, trackingData.isFirstOrder.orFalse()),
                    category = BaseEventCategory.Values.ECOMMERCE,
                ),
                eventLabel = trackingData.orderId,
                screenTracking = this,
                extras = Bundle().withProducts(
                    products = trackingData.products.orEmpty().mapIndexed { index, product ->
                        createProductBundle(index = index + 1L, product = product)
                    },
                ).withTransactionId(
                    id = trackingData.orderId,
                ).withAffiliation(
                    affiliation = trackingData.affiliation,
                ).withEventValue(
                    value = trackingData.orderTotal?.toString().orEmpty(),
                ).withTax(
                    tax = trackingData.tax,
                ).withShipping(
                    shipping = trackingData.shipping,
                ).withDiscount(
                    discount = trackingData.discount,
                ).withCurrency(
                ).withOrderType(
                    orderType = trackingData.orderType.orEmpty(),
                ).withDeliveryType(
                    deliveryType = trackingData.deliveryType.orEmpty(),
                ).withTimeslot(
                    timeslot = trackingData.timeSlot.orEmpty(),
                ).withCoupons(
                    coupons = trackingData.coupons.orEmpty(),
                ).withNonInteractionEventValueBoolean(
                ).withId(
                    id = trackingData.orderId.orEmpty(),
                ).withRevenue(
                    revenue = trackingData.orderTotal?.toString().orEmpty(),
                ).withValue(
                    value = trackingData.orderTotal ?: 0.0,
                )
            )
        )
    }

    /**
     * Picks the purchase action by priority: first order, then new order, then update. With
     * placingOrder false and firstOrder true the result is FIRST_ORDER; only when both are false
     * is it ORDER_UPDATE.
     */
    private fun getPurchaseAction(
        placingOrder: Boolean,
        firstOrder: Boolean,
    ): BaseEventAction =
        when {
            firstOrder -> CheckoutEventAction.FIRST_ORDER
            placingOrder -> CheckoutEventAction.ORDER
            else -> CheckoutEventAction.ORDER_UPDATE
        }

    /**
     * Flattens one product into its own Bundle for the products list. Standard fields use literal
     * item keys, and checkout-specific fields use CheckoutAnalyticsKey values.
     */
    private fun createProductBundle(index: Long, product: OrderProductTrackingData): Bundle {
        val bundle = Bundle()
        bundle.putString("item_id", product.id)
        bundle.putString("item_name", product.name)
        bundle.putString("item_category", product.category)
        bundle.putString("item_variant", product.variant)
        bundle.putDouble("price", product.price)
        bundle.putString("currency", product.currency)
        bundle.putInt("quantity", product.quantity)
        bundle.putBoolean(CheckoutAnalyticsKey.IS_AVAILABLE.value, product.isAvailable)
        bundle.putDouble(CheckoutAnalyticsKey.ORIGINAL_PRICE.value, product.originalPrice)
        bundle.putInt(CheckoutAnalyticsKey.POSITION.value, product.position)
        bundle.putString(CheckoutAnalyticsKey.QUANTITY_TYPE.value, product.quantityType)
        bundle.putString(CheckoutAnalyticsKey.STICKERS.value, product.stickers)
        bundle.putString(CheckoutAnalyticsKey.TAGS.value, product.tags)
        bundle.putString("item_brand", product.brand)
        // index is the 1-based list position from the caller's mapIndexed, so the first product
        // gets 1. It is kept apart from product.position, which comes from the product data.
        bundle.putLong("index", index)
        return bundle
    }
}
