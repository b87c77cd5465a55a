/*
 * Screen type reported by the amend-order tracker and added to its call-to-action extras.
 */
package com.obdalio.feature.amendorder.analytics

import com.obdalio.base.firebase.ScreenType

enum class AmendOrderScreenType(override val value: String) : ScreenType {
    AMEND_ORDER("my jumbo")
}
