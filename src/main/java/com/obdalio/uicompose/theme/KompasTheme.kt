/*
 * Builds the app theme: the composable wrapper provides colors, typography, shapes and border
 * widths as composition locals and maps them onto a light Material theme, while the KompasTheme
 * object reads them back for descendants. Shape and border getters fall back to fresh default
 * instances when called outside the wrapper. Paddings are not a composition local at all; they are
 * read from dimension resources on every access.
 */
package com.obdalio.uicompose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.obdalio.libraries.resources.R
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Every accessor is composable because it reads a composition local or a resource, so it can only
 * be called from composable code.
 */
object KompasTheme {
    val colors: KompasColors
        @Composable get() = LocalJumboColors.current

    /**
     * Typography of the Kompas theme.
     */
    val typography: JumboTypography
        @Composable get() = LocalJumboTypography.current

    /**
     * Paddings of the Kompas theme, read from the dimension resources.
     */
    val padding: Padding
        /**
         * Each read builds a new Padding object and resolves every dimension against the current
         * resources, so values follow resource qualifiers.
         */
        @Composable get() = object : Padding {
            override val none: Dp = dimensionResource(R.dimen.padding_none)
            override val xxxs: Dp = dimensionResource(R.dimen.padding_xxxs)
            override val xxs: Dp = dimensionResource(R.dimen.padding_xxs)
            override val xs: Dp = dimensionResource(R.dimen.padding_xs)
            override val xss: Dp = dimensionResource(R.dimen.padding_xss)
            override val s: Dp = dimensionResource(R.dimen.padding_s)
            override val sm: Dp = dimensionResource(R.dimen.padding_sm)
            override val m: Dp = dimensionResource(R.dimen.padding_m)
            // Unlike the other entries, ml is read from a margin resource rather than a padding
            // one.
            override val ml: Dp = dimensionResource(R.dimen.margin_ml)
            override val l: Dp = dimensionResource(R.dimen.padding_l)
            override val xl: Dp = dimensionResource(R.dimen.padding_xl)
        }

    val border: BorderSize
        @Composable get() = LocalJumboBorderSize.current

    val shapes: KompasShapes
        @Composable get() = LocalJumboShapes.current
}

@Composable
fun KompasTheme(content: @Composable() () -> Unit) {
    // Each call constructs default instances, so this wrapper offers no way to pass in custom
    // values.
    val colors = KompasColors()
    val typography = JumboTypography()
    val shapes = KompasShapes()
    val borderSize = BorderSize()
    // Content inside MaterialTheme reads these same instances through the KompasTheme getters.
    CompositionLocalProvider(
        LocalJumboColors provides colors,
        LocalJumboTypography provides typography,
        LocalJumboShapes provides shapes,
        LocalJumboBorderSize provides borderSize
    ) {
        // Material slots reuse Kompas tokens: primary and its variant share one color, black
        // serves as secondary and on-primary, body1 and body2 both use paragraphSans, and
        // subtitle1 repeats h5Sans.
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
