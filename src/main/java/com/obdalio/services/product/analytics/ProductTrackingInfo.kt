/*
 * Describes a product's analytics context and flattens it into an Android Bundle. addToBundle
 * writes the standard parameters under the names in Keys, turning minor-unit prices into floats
 * and joining lists into strings. It then applies extraParams and, last, each callback in extras.
 * Because those callbacks run last, one added through withExtra can overwrite any standard
 * parameter.
 */
package com.obdalio.services.product.analytics

import android.os.Bundle
import com.obdalio.base.firebase.BaseAnalyticsKey
import com.obdalio.services.product.analytics.Keys.AVAILABILITY_STATUS
import com.obdalio.services.product.analytics.Keys.AVAILABLE
import com.obdalio.services.product.analytics.Keys.BADGES
import com.obdalio.services.product.analytics.Keys.BRAND
import com.obdalio.services.product.analytics.Keys.BUNDLE_ID
import com.obdalio.services.product.analytics.Keys.BUNDLE_NAME
import com.obdalio.services.product.analytics.Keys.IS_AVAILABLE
import com.obdalio.services.product.analytics.Keys.IS_BUNDLE
import com.obdalio.services.product.analytics.Keys.LOCATION_STATE
import com.obdalio.services.product.analytics.Keys.LOCATION_SUBTYPE
import com.obdalio.services.product.analytics.Keys.LOCATION_TYPE
import com.obdalio.services.product.analytics.Keys.ORIGINAL_PRICE
import com.obdalio.services.product.analytics.Keys.POSITION
import com.obdalio.services.product.analytics.Keys.PRICE
import com.obdalio.services.product.analytics.Keys.STICKERS
import com.obdalio.services.product.analytics.Keys.TAGS
import com.obdalio.services.product.data.ProductPrices

interface ProductTrackingInfo {

    val locationState: String?
    val locationType: String?
    val locationSubtype: String?
    val brand: String?
    val position: Int?
    val prices: ProductPrices?
    val badges: List<String>?
    val tags: List<String>?
    val bundleId: String?
    val bundleName: String?
    val stickers: List<String>?
    val auctionId: String?
    val isSponsored: Boolean
    val isAvailable: Boolean
    val unavailabilityReason: String?
    val extraParams: Map<String, String>
    val extras: MutableList<(Bundle) -> Unit>

    fun addToBundle(bundle: Bundle) {
        locationState?.let { bundle.putString(LOCATION_STATE, it) }
        // Unlike state and brand, type and subtype are always put, so the key exists even when the
        // value is null; auctionId is handled the same way below.
        bundle.putString(LOCATION_TYPE, locationType)
        bundle.putString(LOCATION_SUBTYPE, locationSubtype)
        brand?.let { bundle.putString(BRAND, it) }
        position?.let { bundle.putInt(POSITION, it) }

        (prices?.promotionalPrice ?: prices?.price)?.let {
            val priceInFloats = it.amount / 100f
            bundle.putFloat(PRICE, priceInFloats)
            bundle.putFloat("event_value", priceInFloats)
            bundle.putFloat("total_product_value", priceInFloats)
        }

        // The original price is written only when a promotional price exists, and the value
        // written is the regular price.
        prices?.promotionalPrice?.let { prices?.price }?.let {
            bundle.putFloat(ORIGINAL_PRICE, it.amount / 100f)
        }

        // Null or empty lists add no key. Tags and badges are joined with "|", stickers with ",".
        tags?.takeIf { it.isNotEmpty() }
                ?.let { bundle.putString(TAGS, it.joinToString("|")) }

        badges?.takeIf { it.isNotEmpty() }
                ?.let { bundle.putString(BADGES, it.joinToString("|")) }

        bundle.putBoolean(IS_BUNDLE, bundleId != null)
        bundleId?.let { bundle.putString(BUNDLE_ID, it) }
        bundleName?.let { bundle.putString(BUNDLE_NAME, it) }
        stickers?.takeIf { it.isNotEmpty() }?.let { bundle.putString(STICKERS, it.joinToString(",")) }
        bundle.putString(BaseAnalyticsKey.Values.AUCTION_ID_ALTERNATE.value, auctionId)
        bundle.putBoolean(BaseAnalyticsKey.Values.IS_SPONSORED.value, isSponsored)
        bundle.putBoolean(IS_AVAILABLE, isAvailable)
        // An unavailable product stores its reason in lower case, or "undefined" when it has no
        // reason.
        bundle.putString(AVAILABILITY_STATUS, if (isAvailable) AVAILABLE else unavailabilityReason?.lowercase()
                ?: "undefined")

        extraParams.forEach { (key, value) -> bundle.putString(key, value) }
        extras.forEach { it(bundle) }
    }
}
