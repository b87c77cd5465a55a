/*
 * Holds the screen name values used by product-detail analytics events.
 */
package com.obdalio.productdetail.analytics

internal object ScreenName {
    const val ATB_PRODUCT_DETAIL: String = "product detail"
    const val PRODUCT_DETAILS: String = "productdetails"
    const val PRODUCT_IMAGE: String = "productafbeelding"
}
