/*
 * Renders DeliveryInfoItem with a sample two-line address, a single dash as the delivery
 * instructions, and an edit callback that does nothing.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object DeliveryInfoItemPreviewContent {
    internal val deliveryInfoItem: @Composable () -> Unit = {
        DeliveryInfoItem(
            deliveryAddress = "Examplestraat 1\n1234AB EXAMPLESTAD",
            deliveryInstructions = "-",
            onEditClicked = {}
        )
    }
}
