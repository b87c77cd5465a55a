/*
 * Screen subtypes for this area and the order alarm, with reported strings.
 */
package com.obdalio.myjumbo.analytics

import com.obdalio.base.firebase.ScreenSubType

enum class ProfileScreenSubType(override val value: String) : ScreenSubType {
    MY_JUMBO("my jumbo"),
    ORDER_ALARM("ordertimer")
}
