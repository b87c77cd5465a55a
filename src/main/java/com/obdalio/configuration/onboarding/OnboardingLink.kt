/*
 * Holds one onboarding link; title and contentPage are required, and imageUrl is optional.
 */
package com.obdalio.configuration.onboarding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingLink(
    val title: String,
    val imageUrl: String?,
    val contentPage: String
)
