/*
 * Screen subtype value attached to customer service events.
 */
package com.obdalio.more.analytics

import com.obdalio.base.firebase.ScreenSubType

enum class ServiceScreenSubType(
    override val value: String
) : ScreenSubType {
    SERVICE("customerservice"),
}
