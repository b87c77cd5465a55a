/*
 * Holds the screen type value used by product-detail analytics events.
 */
package com.obdalio.productdetail.analytics

internal object ScreenType {
    const val GROCERIES: String = "groceries"
}
