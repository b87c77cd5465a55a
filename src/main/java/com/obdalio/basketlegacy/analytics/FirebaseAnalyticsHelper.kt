/*
 * Builds Firebase Analytics event bundles and user properties for the legacy basket screens and
 * hands them to the logEvent and setUserProperty methods of the FirebaseAnalyticsTracker base
 * class. A purchase event nests one item bundle per order product, built by the companion
 * function, and prices come from FirebaseUtil as two-decimal amounts. A user property first passes
 * a consent check on the injected oneTrust object, then is shortened and lowercased.
 */
package com.obdalio.basketlegacy.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.libraries.l10n.R
import com.obdalio.onetrust.OneTrust
import com.obdalio.services.order.dto.Order
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.QuantityUnit
import java.math.BigDecimal
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * This is the longest value kept for a user property: longer input is cut to its first 36
 * characters before it is lowercased.
 */
const val MAX_LENGTH_USER_PROPERTY = 36

@Deprecated("Use per-screen implementations of FirebaseAnalyticsScreenTracking")
class FirebaseAnalyticsHelper(
    val context: Context,
    instance: FirebaseAnalytics
) : FirebaseAnalyticsTracker(instance), KoinComponent {

    companion object {
        const val VAL_CURRENCY = "EUR"

        /**
         * Builds one item bundle for an event's ITEMS list. The price is the product's unit price,
         * and the currency is always VAL_CURRENCY.
         */
        fun createProductBundle(
            product: ProductListItem,
            quantity: QuantityUnit
        ): Bundle {
            val itemBundle = Bundle()

            itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.id)
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.title)
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.topLevelCategory.orEmpty())
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, product.regulatedTitle.orEmpty())
            itemBundle.putDouble(
                FirebaseAnalytics.Param.PRICE,
                FirebaseUtil.calculateUnitPrice(product, quantity).toDouble()
            )
            itemBundle.putString(FirebaseAnalytics.Param.CURRENCY, VAL_CURRENCY)

            // Pieces are counted directly, and any other unit is reported as a number of steps by
            // integer division: 500 with a step of 250 gives 2, and 600 also gives 2.
            if (quantity.unit.equals(QuantityUnit.PIECES.unit, true)) {
                itemBundle.putInt(FirebaseAnalytics.Param.QUANTITY, quantity.amount)
            } else {
                itemBundle.putInt(
                    FirebaseAnalytics.Param.QUANTITY,
                    quantity.amount / quantity.amountStep
                )
            }

            return itemBundle
        }
    }

    /**
     * Koin resolves this lazily on first use, and only trackUserProperty reads it.
     */
    private val oneTrust: OneTrust by inject()

    fun trackAddRetailSet(product: ProductListItem) {
        val eventBundle = Bundle()

        eventBundle.putString("event_category", "ecommerce")
        eventBundle.putString(
            "event_action",
            context.getString(R.string.ecommerce_action_addSetToShoppinglist)
        )
        eventBundle.putString("event_label", product.title)
        // The one-argument overload uses the product's own quantityOption and returns a Double.
        eventBundle.putDouble("event_value", FirebaseUtil.calculateUnitPrice(product))
        eventBundle.putString("bundle_quantity", product.retailSetProducts.size.toString())
        eventBundle.putBoolean("event_nonint", false)
        eventBundle.putString("bundle_list", "undefined")

        logEvent("app_event", eventBundle)
    }

    fun trackPurchase(order: Order, userRegistered: Boolean, orderStatus: String) {
        val eventBundle = Bundle()

        eventBundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, order.id)
        eventBundle.putString(FirebaseAnalytics.Param.AFFILIATION, order.store?.name.orEmpty())
        // Amounts are in cents with scale 2; a missing price block gives 0.0.
        eventBundle.putDouble(
            FirebaseAnalytics.Param.VALUE,
            BigDecimal.valueOf(order.prices?.total?.amount ?: 0L, 2).toDouble()
        )
        eventBundle.putDouble(
            FirebaseAnalytics.Param.TAX,
            ProductUtil.getTax(order.prices?.totalVatHigh, order.prices?.totalVatLow)
        )
        // This uses the same two-decimal conversion as the total, so a pickupPointCost of 295 is
        // sent as 2.95.
        eventBundle.putDouble(
            FirebaseAnalytics.Param.SHIPPING,
            BigDecimal.valueOf(order.prices?.pickupPointCost?.amount ?: 0L, 2).toDouble()
        )
        eventBundle.putString(FirebaseAnalytics.Param.CURRENCY, VAL_CURRENCY)
        eventBundle.putString("delivery_type", OrderUtil.getDeliveryType(order))
        eventBundle.putString("promo_ids", OrderUtil.getPromoIds(order))
        eventBundle.putBoolean("user_registered", userRegistered)
        eventBundle.putString("order_status", orderStatus)
        // Each order product becomes a nested item bundle, and the list is copied into an
        // ArrayList because putParcelableArrayList takes that type.
        eventBundle.putParcelableArrayList(
            FirebaseAnalytics.Param.ITEMS,
            ArrayList(order.orderProducts.map { createProductBundle(it.product, it.quantity) })
        )

        logEvent(FirebaseAnalytics.Event.PURCHASE, eventBundle)
    }

    fun trackUserProperty(property: FirebaseUserProperty, inputValue: String) {
        // Customer properties are sent only with profiling consent, and every other property is
        // sent whatever the consent state.
        if (property.isCustomerProperty && oneTrust.isTrackingProfilingConsented ||
            !property.isCustomerProperty
        ) {
            // toString gives the property's Firebase key, such as login_status, rather than the
            // constant's name.
            val firebaseProperty = property.toString()
            val firebaseValue =
                inputValue.take(MAX_LENGTH_USER_PROPERTY).lowercase(Locale.ROOT)

            setUserProperty(firebaseProperty, firebaseValue)
        }
    }
}
