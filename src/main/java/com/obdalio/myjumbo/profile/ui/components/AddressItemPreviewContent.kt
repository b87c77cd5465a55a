/*
 * Holds a ready-made composable lambda that renders AddressItem with fixed sample data.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object AddressItemPreviewContent {
    /**
     * The sample address spans three lines joined by \n, and the edit callback does nothing.
     */
    internal val addressItem: @Composable () -> Unit = {
        AddressItem(
            address = "Examplestraat 1\n1234AB Examplestad\nNetherlands",
            onEditClicked = {},
        )
    }
}
