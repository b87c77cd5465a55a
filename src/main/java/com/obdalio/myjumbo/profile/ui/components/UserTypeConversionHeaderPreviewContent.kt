/*
 * Renders UserTypeConversionHeader with a change-user-type callback that does nothing.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object UserTypeConversionHeaderPreviewContent {
    internal val userTypeConversionHeader: @Composable () -> Unit = {
        UserTypeConversionHeader(
            onChangeUserTypeClicked = {}
        )
    }
}
