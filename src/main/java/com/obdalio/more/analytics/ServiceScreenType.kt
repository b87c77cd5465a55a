/*
 * Screen type value attached to customer service events; its string is the same as the subtype's.
 */
package com.obdalio.more.analytics

import com.obdalio.base.firebase.ScreenType

enum class ServiceScreenType(
    override val value: String
) : ScreenType {
    SERVICE("customerservice"),
}
