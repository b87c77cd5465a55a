package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons_DeliveryInfoItemKt` {
    /**
     * Renders DeliveryInfoItem with a sample address and "-" as the instruction.
     */
    internal val lambda_1: @Composable () -> Unit = {
        DeliveryInfoItem(
            deliveryAddress = "Examplestraat 1\n1234AB EXAMPLESTAD",
            deliveryInstructions = "-",
            onEditClicked = {}
        )
    }
}
