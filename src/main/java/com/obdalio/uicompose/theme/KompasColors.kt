/*
 * Defines a Compose color palette as the constructor defaults of two immutable data classes, with
 * KompasColors holding one SurfaceOverlay so the overlay tints travel with the rest of the
 * palette. Each value is an ARGB Long literal whose top byte is alpha. A different theme is built
 * by passing replacements by name or by calling copy() on a default instance. There is no shared
 * mutable state and no call order to follow.
 */
package com.obdalio.uicompose.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors form families of a base tone plus DarkenN and LightenN steps; the steps are fixed
 * literals rather than values computed from the base, so changing a base color leaves its steps as
 * they were. Among these fields only colorScrim is translucent: alpha 0x4D is 77 of 255, about 30%
 * black over the content beneath. The default surfaceOverlay primary reuses colorPrimary's RGB at
 * alpha 0x1A, which is 26 of 255, about 10%. As a data class, equality compares every field,
 * including the nested surfaceOverlay.
 */
data class KompasColors(
    val colorPrimaryDarken60: Color = Color(0xFF5F4909),
    val colorPrimaryDarken40: Color = Color(0xFF8F6E0E),
    val colorPrimaryDarken20: Color = Color(0xFFBE9212),
    val colorPrimary: Color = Color(0xFFEEB717),
    val colorPrimaryLighten20: Color = Color(0xFFF1C545),
    val colorPrimaryLighten40: Color = Color(0xFFF5D474),
    val colorPrimaryLighten60: Color = Color(0xFFF8E2A2),
    val colorPrimaryLighten90: Color = Color(0xFFFDF8E8),

    val colorProminentDarken60: Color = Color(0xFF5D0000),
    val colorProminentDarken40: Color = Color(0xFF8C0000),
    val colorProminentDarken20: Color = Color(0xFFBA0000),
    val colorProminent: Color = Color(0xFFE90000),
    val colorProminentLighten20: Color = Color(0xFFED3333),
    val colorProminentLighten40: Color = Color(0xFFF26666),
    val colorProminentLighten60: Color = Color(0xFFF69999),
    val colorProminentLighten90: Color = Color(0xFFFDE6E6),

    val colorSuccessDarken60: Color = Color(0xFF064F1C),
    val colorSuccessDarken50: Color = Color(0xFF086424),
    val colorSuccessDarken40: Color = Color(0xFF09772B),
    val colorSuccessDarken30: Color = Color(0xFF086424),
    val colorSuccessDarken20: Color = Color(0xFF0C9E39),
    val colorSuccess: Color = Color(0xFF0B8B32),
    val colorSuccessLighten10: Color = Color(0xFF0FC647),
    val colorSuccessLighten20: Color = Color(0xFF3FD16C),
    val colorSuccessLighten40: Color = Color(0xFF6FDD91),
    val colorSuccessLighten60: Color = Color(0xFF9FE8B5),
    val colorSuccessLighten90: Color = Color(0xFFE7F9ED),

    val colorGrayDarken80: Color = Color(0xFF171717),
    val colorGrayDarken40: Color = Color(0xFF464646),
    val colorGrayDarken20: Color = Color(0xFF5E5E5E),
    val colorGray: Color = Color(0xFF757575),
    val colorGrayLighten30: Color = Color(0xFF9E9E9E),
    val colorGrayLighten60: Color = Color(0xFFC8C8C8),
    val colorGrayLighten80: Color = Color(0xFFE3E3E3),
    val colorGrayLighten90: Color = Color(0xFFF1F1F1),

    val colorWarningDarken60: Color = Color(0xFF5E2D0E),
    val colorWarningDarken40: Color = Color(0xFF8E4314),
    val colorWarningDarken20: Color = Color(0xFFBD5A1B),
    val colorWarning: Color = Color(0xFFEC7022),
    val colorWarningLighten20: Color = Color(0xFFF08D4E),
    val colorWarningLighten40: Color = Color(0xFFF4A97A),
    val colorWarningLighten60: Color = Color(0xFFF7C6A7),

    val colorBlack: Color = Color(0xFF000000),
    val colorWhite: Color = Color(0xFFFFFFFF),

    val purple: Color = Color(0xFF6F2DA8),

    val applicationBackground: Color = Color(0xFFEDEBE7),
    val colorSurfacePrimary: Color = Color(0xFFFFFFFF),
    val surfaceOverlay: SurfaceOverlay = SurfaceOverlay(),
    val colorScrim: Color = Color(0x4D000000)
)

/**
 * Translucent fills laid over a surface; primary tints it with the primary yellow.
 */
data class SurfaceOverlay(
    val primary: Color = Color(0x1AEEB717),
)
