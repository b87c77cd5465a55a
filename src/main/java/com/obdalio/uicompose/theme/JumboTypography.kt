package com.obdalio.uicompose.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Jumbo The Sans and Kalam are not shipped with the resources, so the families stand on the
 * platform sans-serif and cursive faces; weights select regular, bold and black cuts.
 */
val jumboTheSans: FontFamily = FontFamily.SansSerif
val jumboTheSansBlack: FontFamily = FontFamily.SansSerif
val kalam: FontFamily = FontFamily.Cursive

private fun sans(size: Int, lineHeight: Int, weight: FontWeight = FontWeight.Normal) = TextStyle(
    fontFamily = if (weight == FontWeight.Black) jumboTheSansBlack else jumboTheSans,
    fontWeight = weight,
    fontSize = size.sp,
    lineHeight = lineHeight.sp,
)

private fun handwritten(size: Int, lineHeight: Int, weight: FontWeight = FontWeight.Normal) = TextStyle(
    fontFamily = kalam,
    fontWeight = weight,
    fontSize = size.sp,
    lineHeight = lineHeight.sp,
)

/**
 * Text styles of the Kompas theme: headings h1 (largest) to h6 in regular, bold and black sans
 * and handwritten variants, and the paragraph sizes for body text.
 */
@Suppress("MagicNumber")
data class JumboTypography(
    val h1Sans: TextStyle = sans(32, 40),
    val h1SansBlack: TextStyle = sans(32, 40, FontWeight.Black),
    val h1Handwritten: TextStyle = handwritten(32, 40),
    val h2Sans: TextStyle = sans(28, 36),
    val h2SansBlack: TextStyle = sans(28, 36, FontWeight.Black),
    val h2Handwritten: TextStyle = handwritten(28, 36),
    val h3Sans: TextStyle = sans(24, 32),
    val h3SansBold: TextStyle = sans(24, 32, FontWeight.Bold),
    val h3SansBlack: TextStyle = sans(24, 32, FontWeight.Black),
    val h3Handwritten: TextStyle = handwritten(24, 32),
    val h4Sans: TextStyle = sans(20, 28),
    val h4SansBold: TextStyle = sans(20, 28, FontWeight.Bold),
    val h4SansBlack: TextStyle = sans(20, 28, FontWeight.Black),
    val h4Handwritten: TextStyle = handwritten(20, 28),
    val h5Sans: TextStyle = sans(18, 24),
    val h5SansBold: TextStyle = sans(18, 24, FontWeight.Bold),
    val h5SansBlack: TextStyle = sans(18, 24, FontWeight.Black),
    val h5Handwritten: TextStyle = handwritten(18, 24),
    val h6Sans: TextStyle = sans(16, 24),
    val h6SansBold: TextStyle = sans(16, 24, FontWeight.Bold),
    val h6SansBlack: TextStyle = sans(16, 24, FontWeight.Black),
    val h6Handwritten: TextStyle = handwritten(16, 24),
    val h6HandwrittenBold: TextStyle = handwritten(16, 24, FontWeight.Bold),
    val paragraphSans: TextStyle = sans(16, 24),
    val paragraphSansBold: TextStyle = sans(16, 24, FontWeight.Bold),
    val smallParagraphSans: TextStyle = sans(14, 20),
    val smallParagraphSansBold: TextStyle = sans(14, 20, FontWeight.Bold),
    val smallParagraphSansBlack: TextStyle = sans(14, 20, FontWeight.Black),
    val xSmallParagraphSans: TextStyle = sans(12, 16),
)

/**
 * Static local: a new value recomposes the entire provided subtree.
 */
val LocalJumboTypography = staticCompositionLocalOf { JumboTypography() }
