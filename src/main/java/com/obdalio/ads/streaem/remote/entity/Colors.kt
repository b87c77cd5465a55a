/*
 * Four colors read from JSON; only adBackground may be null or missing.
 */
package com.obdalio.ads.streaem.remote.entity

import android.graphics.Color
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Colors(
    var adBackground: Color?,
    var ctaBackground: Color,
    var cta: Color,
    var textElements: Color,
)
