/*
 * Holds the homepage configuration: header entries, the communication items section and the
 * onboarding links.
 */
package com.obdalio.configuration.homepage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomepageDTO(val header: List<InspirationHeader>,
                                val communicationItems: CommunicationItems,
                                val onboardingLinks: OnboardingItems)
