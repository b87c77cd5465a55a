/*
 * Chainable Bundle extensions that each write one checkout analytics parameter under a
 * CheckoutAnalyticsKey string and return the same Bundle through apply. Callers can build a whole
 * event payload in one expression, as trackReservation does. A Bundle holds one value per key, so
 * a later call with the same key overwrites the earlier one. Nullable inputs are replaced with
 * defaults (an empty string for text, 0.0 for amounts), so the key is present even when the source
 * value is missing.
 */
package com.obdalio.services.checkout.analytics

import android.os.Bundle
import com.obdalio.base.extensions.putParcelableList

fun Bundle.withEntrySource(entrySource: String) = this.apply {
    putString(CheckoutAnalyticsKey.ENTRY_SOURCE.value, entrySource)
}

fun Bundle.withCheckoutStep(step: Int) = this.apply {
    putInt(CheckoutAnalyticsKey.CHECKOUT_STEP_KEY.value, step)
}

fun Bundle.withStoreName(storeName: String) = this.apply {
    putString(CheckoutAnalyticsKey.STORE_NAME.value, storeName)
}

fun Bundle.withStoreId(storeId: String) = this.apply {
    putString(CheckoutAnalyticsKey.STORE_ID.value, storeId)
}

/**
 * The day index is stored as text. trackReservation passes Int.toString(), so a dayIndex of 2 is
 * stored as "2".
 */
fun Bundle.withDayIndex(dayIndex: String) = this.apply {
    putString(CheckoutAnalyticsKey.DAY.value, dayIndex)
}

fun Bundle.withDayTime(dayTime: String) = this.apply {
    putString(CheckoutAnalyticsKey.DAY_TIME.value, dayTime)
}

fun Bundle.withFulfilmentType(fulfilmentType: String) = this.apply {
    putString(CheckoutAnalyticsKey.FULFILMENT_TYPE.value, fulfilmentType)
}

/**
 * Flags are written with putBoolean, so whoever reads them must use getBoolean rather than
 * getString.
 */
fun Bundle.withJumboNotifications(enabled: Boolean) = this.apply {
    putBoolean(CheckoutAnalyticsKey.JUMBO_NOTIFICATIONS_ENABLED.value, enabled)
}

fun Bundle.withSettingsNotifications(enabled: Boolean) = this.apply {
    putBoolean(CheckoutAnalyticsKey.SETTINGS_NOTIFICATIONS_ENABLED.value, enabled)
}

/**
 * Writes under the same ITEMS key as withItems, through the shared putParcelableList helper.
 * Whichever of the two runs last decides what ITEMS holds.
 */
fun Bundle.withProducts(products: List<Bundle>) = this.apply {
    putParcelableList(CheckoutAnalyticsKey.ITEMS.value, products)
}

/**
 * Bundle is Parcelable, so the list of product bundles can be turned into an array with
 * toTypedArray and stored as a Parcelable array.
 */
fun Bundle.withItems(items: List<Bundle>) = this.apply {
    putParcelableArray(CheckoutAnalyticsKey.ITEMS.value, items.toTypedArray())
}

/**
 * SERVICE_CODE carries the string "coupon", so the service code is reported under that name.
 */
fun Bundle.withServiceCode(serviceCode: String) = this.apply {
    putString(CheckoutAnalyticsKey.SERVICE_CODE.value, serviceCode)
}

/**
 * A null id is stored as "", so withTransactionId(null) still adds the key, with an empty value.
 */
fun Bundle.withTransactionId(id: String?) = this.apply {
    putString(CheckoutAnalyticsKey.TRANSACTION_ID.value, id ?: "")
}

fun Bundle.withAffiliation(affiliation: String?) = this.apply {
    putString(CheckoutAnalyticsKey.AFFILIATION.value, affiliation ?: "")
}

/**
 * A null tax is stored as 0.0. Shipping and discount below follow the same rule, so a missing
 * amount cannot be told apart from a real zero.
 */
fun Bundle.withTax(tax: Double?) = this.apply {
    putDouble(CheckoutAnalyticsKey.TAX.value, tax ?: 0.0)
}

fun Bundle.withShipping(shipping: Double?) = this.apply {
    putDouble(CheckoutAnalyticsKey.SHIPPING.value, shipping ?: 0.0)
}

fun Bundle.withDiscount(discount: Double?) = this.apply {
    putDouble(CheckoutAnalyticsKey.DISCOUNT.value, discount ?: 0.0)
}

/**
 * Takes no argument and always writes the fixed code "EUR".
 */
fun Bundle.withCurrency() = this.apply {
    putString(CheckoutAnalyticsKey.CURRENCY.value, "EUR")
}

fun Bundle.withOrderType(orderType: String) = this.apply {
    putString(CheckoutAnalyticsKey.ORDER_TYPE.value, orderType)
}

fun Bundle.withCoupons(coupons: String) = this.apply {
    putString(CheckoutAnalyticsKey.COUPONS.value, coupons)
}

fun Bundle.withId(id: String) = this.apply {
    putString(CheckoutAnalyticsKey.ID.value, id)
}

/**
 * Revenue is stored as text, unlike withValue, which stores a Double, so readers must fetch the
 * two with different getters.
 */
fun Bundle.withRevenue(revenue: String) = this.apply {
    putString(CheckoutAnalyticsKey.REVENUE.value, revenue)
}

fun Bundle.withValue(value: Double) = this.apply {
    putDouble(CheckoutAnalyticsKey.VALUE.value, value)
}
