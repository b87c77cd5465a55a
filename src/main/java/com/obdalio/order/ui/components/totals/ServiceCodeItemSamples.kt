package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable

internal object ServiceCodeItemSamples {
    @JvmField
    var appliedCode: @Composable () -> Unit = {
        ServiceCodeItem(
            text = "€2,50 korting op Coca Cola 1 Liter",
            isLoading = false,
            onRemove = {},
        )
    }

    /**
     * This is the same call as appliedCode with only isLoading set to true; the text and the empty
     * onRemove are unchanged.
     */
    @JvmField
    var loadingCode: @Composable () -> Unit = {
        ServiceCodeItem(
            text = "€2,50 korting op Coca Cola 1 Liter",
            isLoading = true,
            onRemove = {},
        )
    }
}
