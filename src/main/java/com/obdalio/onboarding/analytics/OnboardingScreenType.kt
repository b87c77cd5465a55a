/*
 * Supplies the two top-level screen type strings used by OnboardingScreen.
 */
package com.obdalio.onboarding.analytics

import com.obdalio.base.firebase.ScreenType

enum class OnboardingScreenType(override val value: String) : ScreenType {
    ONBOARDING("onboarding"),
    MYJUMBO("my jumbo")
}
