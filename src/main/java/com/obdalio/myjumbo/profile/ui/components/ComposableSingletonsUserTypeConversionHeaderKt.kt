package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons_UserTypeConversionHeaderKt` {
    /**
     * Renders UserTypeConversionHeader; the undo request callback does nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        UserTypeConversionHeader(
            onChangeUserTypeClicked = {}
        )
    }
}
