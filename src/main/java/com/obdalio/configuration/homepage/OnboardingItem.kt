/*
 * Pairs a required title with a required button URL string.
 */
package com.obdalio.configuration.homepage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingItem(
        val title: String,
        val buttonURL: String
)
