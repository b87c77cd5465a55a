/*
 * Renders PrivacyItem with showCookiesSection and isPrivacyEnabled set to true; all three click
 * callbacks do nothing.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object PrivacyItemPreviewContent {
    internal val privacyItem: @Composable () -> Unit = {
        PrivacyItem(
            showCookiesSection = true,
            isPrivacyEnabled = true,
            onPrivacySwitchClicked = {},
            onPrivacyStatementClicked = {},
            onEditCookiesClicked = {},
        )
    }
}
