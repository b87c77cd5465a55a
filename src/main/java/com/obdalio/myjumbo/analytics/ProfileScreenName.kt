/*
 * Screen names for the profile and order alarm screens, with reported values.
 */
package com.obdalio.myjumbo.analytics

import com.obdalio.base.firebase.ScreenName

enum class ProfileScreenName(override val value: String) : ScreenName {
    MY_PROFILE("mijn profiel"),
    ORDER_ALARM("bestelwekker")
}
