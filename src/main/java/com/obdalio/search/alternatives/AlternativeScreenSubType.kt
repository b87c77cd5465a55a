/*
 * Supplies a fixed sub-type string for the alternatives screen's analytics.
 */
package com.obdalio.search.alternatives

import com.obdalio.base.firebase.ScreenSubType

object AlternativeScreenSubType : ScreenSubType {
    override val value: String
        get() = "lists"
}
