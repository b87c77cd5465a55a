package com.obdalio.onboarding.analytics

import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.onboarding.registration.RegistrationFlow

/**
 * Binds this [OnboardingScreen] to a known [RegistrationFlow], so that a `DYNAMIC`
 * [FirebaseAnalyticsScreenTracking.screenSubType] is resolved from the flow; any other
 * sub type of the screen is tracked as it is.
 */
internal fun OnboardingScreen.forFlow(
    flow: RegistrationFlow,
): FirebaseAnalyticsScreenTracking<OnboardingScreenName, OnboardingScreenType, OnboardingScreenSubType> =
    FlowBoundOnboardingScreen(this, flow)
