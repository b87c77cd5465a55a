/*
 * Supplies subtype strings for screen tracking; DYNAMIC carries an empty value, unlike every other
 * constant here.
 */
package com.obdalio.onboarding.analytics

import com.obdalio.base.firebase.ScreenSubType

enum class OnboardingScreenSubType(override val value: String) : ScreenSubType {
    ONBOARDING("onboarding"),
    CREATE_ACCOUNT("create account"),
    COMPLETE_ACCOUNT("complete account"),
    DYNAMIC(""),
    LOGIN("login"),
    MYJUMBO("my jumbo"),
}
