/*
 * Holds a prebuilt composable lambda that renders CollapsibleWithImage with a fixed title, body
 * text and a placeholder drawable.
 */
package com.obdalio.uicompose.collapsibles

import androidx.compose.runtime.Composable
import com.obdalio.libraries.resources.R

internal object `ComposableSingletons_CollapsibleWithImageKt` {
    internal val collapsibleWithImageSample: @Composable () -> Unit = {
        CollapsibleWithImage(
            title = "Example of a collapsible with an image",
            bodyText = "Sam shopping some groceries",
            image = R.drawable.thumbnail_error_place_holder,
        )
    }
}
