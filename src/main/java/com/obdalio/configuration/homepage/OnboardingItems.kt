/*
 * Holds a titled onboarding section whose doodle image may be null and whose items default to an
 * empty list.
 */
package com.obdalio.configuration.homepage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingItems(
        val title: String,
        val doodleImageUrl: String?,
        val data: List<OnboardingItem> = listOf()
)
