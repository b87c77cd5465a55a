/*
 * Screen types: onboarding for banner button clicks, onetrust for saves.
 */
package com.obdalio.onetrust.analytics

import com.obdalio.base.firebase.ScreenType

enum class OneTrustScreenType(override val value: String) : ScreenType {
    ONE_TRUST("onetrust"),
    ONBOARDING("onboarding"),
}
