@file:Suppress("ktlint:backing-property-naming")

package com.obdalio.order.ui.components.totals

import androidx.compose.runtime.Composable

internal object ComposableSingletonsServiceCodeItemKt {
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        ServiceCodeItem(
            text = "€2,50 korting op Coca Cola 1 Liter",
            isLoading = false,
            onRemove = {},
        )
    }

    /**
     * This is the same call as lambda_1 with only isDiscount set to true; the description and the
     * empty onDelete are unchanged.
     */
    @JvmField
    var lambda_2: @Composable () -> Unit = {
        ServiceCodeItem(
            text = "€2,50 korting op Coca Cola 1 Liter",
            isLoading = true,
            onRemove = {},
        )
    }
}
