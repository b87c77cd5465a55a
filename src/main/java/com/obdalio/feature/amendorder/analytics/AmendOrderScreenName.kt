/*
 * Screen name reported by the amend-order tracker and added to its call-to-action extras.
 */
package com.obdalio.feature.amendorder.analytics

import com.obdalio.base.firebase.ScreenName

enum class AmendOrderScreenName(override val value: String) : ScreenName {
    AMEND_ORDER("Wijzig je bestelling")
}
