package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons_CredentialsItemKt` {
    /**
     * Renders CredentialsItem for a sample email; changing credentials does nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        CredentialsItem(
            email = "email@mail.example",
            onEditClicked = {},
        )
    }
}
