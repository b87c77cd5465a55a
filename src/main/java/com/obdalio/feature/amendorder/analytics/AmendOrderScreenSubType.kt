/*
 * Screen subtype reported by the amend-order tracker and added to its call-to-action extras.
 */
package com.obdalio.feature.amendorder.analytics

import com.obdalio.base.firebase.ScreenSubType

enum class AmendOrderScreenSubType(override val value: String) : ScreenSubType {
    AMEND_ORDER("my orders")
}
