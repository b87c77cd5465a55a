/*
 * Link styles whose JSON names equal their value strings: lowercase primary, secondary and
 * tertiary.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.Json

enum class LinkStyle(val value: String) {
    @Json(name = "primary")
    PRIMARY("primary"),

    @Json(name = "secondary")
    SECONDARY("secondary"),

    @Json(name = "tertiary")
    TERTIARY("tertiary")
}
