package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons_MyStoreItemKt` {
    /**
     * Renders MyStoreItem as opened, with a three-line sample store address.
     */
    internal val lambda_1: @Composable () -> Unit = {
        MyStoreItem(
            isEditIconVisible = true,
            storeAddress = "Example Store\nVoorbeeldkade 1\nExamplestad",
            onEditClicked = {}
        )
    }
}
