/*
 * Holds optional extra text, link, email and telephone, each null unless present in the JSON.
 */
package com.obdalio.disclaimer.uxapi

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalInfo(
    val extraText: String? = null,
    val link: String? = null,
    val email: String? = null,
    val telephone: String? = null
)
