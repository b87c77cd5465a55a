/*
 * Stores one composable lambda that draws Freshness with the text PromotionPeriod.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.runtime.Composable

object `ComposableSingletons_PromotionPeriodKt` {
    internal val promotionPeriodSample: @Composable () -> Unit = {
        Freshness("PromotionPeriod")
    }
}
