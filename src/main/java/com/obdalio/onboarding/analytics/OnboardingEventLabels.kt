/*
 * Holds two compile-time label strings for onboarding analytics events.
 */
package com.obdalio.onboarding.analytics

object OnboardingEventLabels {
    const val LOOKUP_ADDRESS = "adres opzoeken"

    const val START_COMPLETION = "start completion"
}
