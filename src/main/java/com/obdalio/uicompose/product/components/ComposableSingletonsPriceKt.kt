/*
 * Holds two stored composables: one calls Price with two strings, the other calls
 * PriceWithDiscount with three strings.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.runtime.Composable

object `ComposableSingletons_PriceKt` {
    internal val priceSample: @Composable () -> Unit = {
        Price("99", "99")
    }
    internal val priceWithDiscountSample: @Composable () -> Unit = {
        PriceWithDiscount("89", "99", "99,99")
    }
}
