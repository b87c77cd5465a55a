/*
 * Renders CredentialsItem with a sample email address and an edit callback that does nothing.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object CredentialsItemPreviewContent {
    internal val credentialsItem: @Composable () -> Unit = {
        CredentialsItem(
            email = "email@mail.example",
            onEditClicked = {},
        )
    }
}
