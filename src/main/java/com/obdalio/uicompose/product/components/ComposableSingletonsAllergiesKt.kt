/*
 * Stores one composable lambda that draws Allergies with a one-item list.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.runtime.Composable

object `ComposableSingletons_AllergiesKt` {
    internal val allergiesSample: @Composable () -> Unit = {
        Allergies(listOf("melk"))
    }
}
