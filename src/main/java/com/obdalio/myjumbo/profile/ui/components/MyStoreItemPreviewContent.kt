/*
 * Renders MyStoreItem with isEditIconVisible set to true, a three-line sample store address and an
 * edit callback that does nothing.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object MyStoreItemPreviewContent {
    internal val myStoreItem: @Composable () -> Unit = {
        MyStoreItem(
            isEditIconVisible = true,
            storeAddress = "Example Store\nVoorbeeldkade 1\nExamplestad",
            onEditClicked = {}
        )
    }
}
