package com.obdalio.uicompose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun KompasTheme(content: @Composable() () -> Unit) {
    val colors = KompasColors()
    val typography = JumboTypography()
    val shapes = KompasShapes()
    val borderSize = BorderSize()
    // Kompas locals are provided outside MaterialTheme, so content inside sees both the Kompas
    // tokens and the Material values derived from them.
    CompositionLocalProvider(
        localJumboColors provides colors,
        localJumboTypography provides typography,
        localJumboShapes provides shapes,
        localJumboBorderSize provides borderSize
    ) {
        // Only a light Material palette is built here, whatever the system night mode. subtitle1
        // reuses h5Sans, and body1 and body2 share paragraphSans.
        MaterialTheme(
            colors = lightColors(
                primary = colors.colorPrimary,
                primaryVariant = colors.colorPrimary,
                secondary = colors.colorBlack,
                error = colors.colorProminentDarken20,
                onPrimary = colors.colorBlack
            ),
            typography = Typography(
                defaultFontFamily = jumboTheSans,
                h1 = typography.h1SansBlack,
                h2 = typography.h2SansBlack,
                h3 = typography.h3SansBlack,
                h4 = typography.h4Sans,
                h5 = typography.h5Sans,
                h6 = typography.h6Sans,
                subtitle1 = typography.h5Sans,
                body1 = typography.paragraphSans,
                body2 = typography.paragraphSans,
                button = typography.h6SansBold,
                caption = typography.smallParagraphSans
            ),
            content = content
        )
    }
}
