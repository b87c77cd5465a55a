/*
 * Renders PushPreferencesItem with transactional notifications enabled and commercial ones
 * disabled, so it covers one value of each; both click callbacks do nothing.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object PushPreferencesItemPreviewContent {
    internal val pushPreferencesItem: @Composable () -> Unit = {
        PushPreferencesItem(
            transactionalNotificationsEnabled = true,
            commercialNotificationsEnabled = false,
            onTransactionalNotificationsClicked = {},
            onCommercialNotificationsClicked = {},
        )
    }
}
