/*
 * Holds a sample composable that renders SurchargePrice with the fixed price string 1.99.
 */
package com.obdalio.uicompose.product

import androidx.compose.runtime.Composable

@Suppress("TestFunctionName", "MagicNumber", "LongMethod")
internal object ComposableSingletonsSurchargePriceKt {
    val surchargePriceSample: @Composable () -> Unit = {
        SurchargePrice(
            price = "1.99",
        )
    }
}
