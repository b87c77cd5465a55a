package com.obdalio.services.checkout.analytics

import android.os.Bundle

/**
 * Each helper returns the same Bundle, so calls chain. A repeated key overwrites the earlier
 * value.
 */
fun Bundle.withEntrySource(entrySource: String) = apply {
    putString(CheckoutAnalyticsKey.ENTRY_SOURCE.value, entrySource)
}

fun Bundle.withCheckoutStep(step: Int) = apply {
    putInt(CheckoutAnalyticsKey.CHECKOUT_STEP_KEY.value, step)
}

fun Bundle.withStoreName(storeName: String) = apply {
    putString(CheckoutAnalyticsKey.STORE_NAME.value, storeName)
}

fun Bundle.withStoreId(storeId: String) = apply {
    putString(CheckoutAnalyticsKey.STORE_ID.value, storeId)
}
