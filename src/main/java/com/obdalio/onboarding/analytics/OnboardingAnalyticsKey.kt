/*
 * Keys for the extras that OnboardingAnalytics attaches to events; each constant's value is the
 * exact string written into the event Bundle.
 */
package com.obdalio.onboarding.analytics

import com.obdalio.base.firebase.BaseAnalyticsKey

internal enum class OnboardingAnalyticsKey(
    override val value: String,
) : BaseAnalyticsKey {
    SIGN_UP_STEP("sign_up_step"),
    STEP_NAME("step_name"),
    STEP_OPTION("step_option"),
    REGISTRATION_FLOW("registration_flow"),
    SUCCESSFUL("successful"),
    NEWSLETTER("newsletter"),
    SHOPPING_EXPERIENCE("shoppingexperience"),
    METHOD("method"),
    NOTIFICATIONS("notifications"),
}
