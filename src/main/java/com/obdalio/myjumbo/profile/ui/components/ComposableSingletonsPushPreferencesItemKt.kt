package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons_PushPreferencesItemKt` {
    /**
     * Renders PushPreferencesItem with cookies complied but push off. Both callbacks are empty.
     */
    internal val lambda_1: @Composable () -> Unit = {
        PushPreferencesItem(
            transactionalNotificationsEnabled = true,
            commercialNotificationsEnabled = false,
            onTransactionalNotificationsClicked = {},
            onCommercialNotificationsClicked = {},
        )
    }
}
