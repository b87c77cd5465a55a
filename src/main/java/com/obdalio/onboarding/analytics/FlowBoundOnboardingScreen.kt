package com.obdalio.onboarding.analytics

import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.onboarding.analytics.OnboardingScreenSubType.COMPLETE_ACCOUNT
import com.obdalio.onboarding.analytics.OnboardingScreenSubType.CREATE_ACCOUNT
import com.obdalio.onboarding.analytics.OnboardingScreenSubType.DYNAMIC
import com.obdalio.onboarding.registration.RegistrationFlow
import com.obdalio.onboarding.registration.RegistrationFlow.COMPLETION
import com.obdalio.onboarding.registration.RegistrationFlow.FULL_REGISTRATION
import com.obdalio.onboarding.registration.RegistrationFlow.INITIAL_REGISTRATION

/**
 * [OnboardingScreen] decorated with a known [flow]: resolves a `DYNAMIC`
 * [FirebaseAnalyticsScreenTracking.screenSubType] to Create Account / Complete Account based on the flow,
 * so callers don't have to pick either variant by hand. Any other subtype of [base] is kept as it is.
 */
internal class FlowBoundOnboardingScreen(
    val base: OnboardingScreen,
    val flow: RegistrationFlow,
) : FirebaseAnalyticsScreenTracking<OnboardingScreenName, OnboardingScreenType, OnboardingScreenSubType> {

    /**
     * Name and type pass through from base unchanged; only the subtype can differ from the wrapped
     * screen.
     */
    override val screenName: OnboardingScreenName get() = base.screenName

    override val screenType: OnboardingScreenType get() = base.screenType

    /**
     * Resolved on every read from base and flow. INITIAL_REGISTRATION and FULL_REGISTRATION both
     * give CREATE_ACCOUNT, and COMPLETION gives COMPLETE_ACCOUNT. The when is exhaustive, so a new
     * flow will not compile until it gets a subtype here.
     */
    override val screenSubType: OnboardingScreenSubType
        get() = if (base.screenSubType != DYNAMIC) {
            base.screenSubType
        } else {
            when (flow) {
                INITIAL_REGISTRATION -> CREATE_ACCOUNT
                FULL_REGISTRATION -> CREATE_ACCOUNT
                COMPLETION -> COMPLETE_ACCOUNT
            }
        }
}
