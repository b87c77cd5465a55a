package com.obdalio.sup

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * Each composable lambda is created once in this object and reused as the same instance across
 * recompositions.
 */
internal object ComposableSingletonsSupInfoScreenKt {

    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(com.obdalio.libraries.resources.R.drawable.ic_close),
            contentDescription = null,
        )
    }

    // Preview content with a sample URL and no-op callbacks.
    internal val lambda_2: @Composable () -> Unit = {
        SupInfoScreen(
            supInfoUrl = "https://www.shop.example",
            onClose = {},
            onOpenUrl = {},
        )
    }
}
