package com.obdalio.uicompose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.obdalio.libraries.resources.R

/**
 * All accessors are composable, so they can only be read during composition and return the nearest
 * provided values.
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
         * A new Padding object is built on each read, and dimensionResource resolves every value
         * against the current configuration.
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
            override val ml: Dp = dimensionResource(R.dimen.margin_ml)
            override val l: Dp = dimensionResource(R.dimen.padding_l)
            override val xl: Dp = dimensionResource(R.dimen.padding_xl)
        }

    /**
     * Falls back to BorderSize defaults when no value is provided.
     */
    val border: BorderSize
        @Composable get() = LocalJumboBorderSize.current

    val shapes: KompasShapes
        @Composable get() = LocalJumboShapes.current
}
