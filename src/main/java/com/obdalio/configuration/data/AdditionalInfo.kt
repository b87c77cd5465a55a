/*
 * Four optional strings (extra text, link, email and telephone) that Moshi decodes from JSON.
 */
package com.obdalio.configuration.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalInfo(
    val extraText: String? = null,
    val link: String? = null,
    val email: String? = null,
    val telephone: String? = null,
)
