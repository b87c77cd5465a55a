/*
 * Holds reusable composable lambdas: a close icon drawn from the shared resources module, and a
 * sample SupInfoScreen.
 */
package com.obdalio.sup

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal object SupInfoScreenContent {

    /**
     * A null content description makes accessibility services treat the icon as decorative.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(com.obdalio.libraries.resources.R.drawable.ic_close),
            contentDescription = null,
        )
    }

    // Preview content with a sample URL and no-op callbacks.
    internal val sampleScreen: @Composable () -> Unit = {
        SupInfoScreen(
            supInfoUrl = "https://www.shop.example",
            onClose = {},
            onOpenUrl = {},
        )
    }
}
