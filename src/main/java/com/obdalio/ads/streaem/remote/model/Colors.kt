/*
 * Resolved Compose colors for an ad's backgrounds, call-to-action and text.
 */
package com.obdalio.ads.streaem.remote.model

import androidx.compose.ui.graphics.Color

data class Colors(
    var adBackground: Color,
    var imageBackground: Color,
    var ctaBackground: Color,
    var cta: Color,
    var textElements: Color,
)
