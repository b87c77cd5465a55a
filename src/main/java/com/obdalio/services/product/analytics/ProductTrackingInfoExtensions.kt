/*
 * Appends a Bundle callback to extras and returns the same receiver for chaining.
 */
@file:JvmName("ProductTrackingInfoKt")

package com.obdalio.services.product.analytics

import android.os.Bundle

fun <T : ProductTrackingInfo> T.withExtra(extra: Bundle.() -> Unit): T = apply {
    extras.add(extra)
}
