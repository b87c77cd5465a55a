/*
 * Holds one onboarding configuration entry as read from JSON; any field may be null or absent.
 */
package com.obdalio.configuration.onboarding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingConfigurationDTO(
    val group: String?,
    val title: String?,
    val doodleImageUrl: String?,
    val links: List<OnboardingLink>?
)
