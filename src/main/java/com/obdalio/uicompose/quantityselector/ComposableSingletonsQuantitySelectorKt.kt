/*
 * Holds three composable lambdas that each render QuantitySelector with the same fixed setup:
 * quantities from 1 to 99, a step of 1, and a start of 1. Each callback only writes a debug log
 * line, so no value flows back into any state here.
 */
package com.obdalio.uicompose.quantityselector

import android.util.Log
import androidx.compose.runtime.Composable

@Suppress("Unused")
object ComposableSingletonsQuantitySelectorKt {
    /**
     * The quantity argument is the literal 1, and the reported quantity is never stored, so
     * nothing here feeds it back.
     */
    internal val lambda1: @Composable () -> Unit = {
        QuantitySelector(
            minQuantity = 1,
            maxQuantity = 99,
            stepSize = 1,
            quantity = 1,
            onQuantitySelectorStateChanged = {
                Log.d(
                    "Quantity Selector:", "Quantity selector expanded $it"
                )
            },
            onQuantityChanged = {
                Log.d("Quantity Selector:", "quantity: $it")
            },
        )
    }
    /**
     * These are the same arguments as lambda1, so an edit must be repeated in each copy.
     */
    internal val lambda2: @Composable () -> Unit = {
        QuantitySelector(
            minQuantity = 1,
            maxQuantity = 99,
            stepSize = 1,
            quantity = 1,
            onQuantitySelectorStateChanged = {
                Log.d(
                    "Quantity Selector:", "Quantity selector expanded $it"
                )
            },
            onQuantityChanged = {
                Log.d("Quantity Selector:", "quantity: $it")
            },
        )
    }
    /**
     * This is a third identical copy.
     */
    internal val lambda3: @Composable () -> Unit = {
        QuantitySelector(
            minQuantity = 1,
            maxQuantity = 99,
            stepSize = 1,
            quantity = 1,
            onQuantitySelectorStateChanged = {
                Log.d(
                    "Quantity Selector:", "Quantity selector expanded $it"
                )
            },
            onQuantityChanged = {
                Log.d("Quantity Selector:", "quantity: $it")
            },
        )
    }
}
