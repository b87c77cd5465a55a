/*
 * Each call creates a new Compose state holder for the quantity selector's expanded flag, starting
 * at false.
 */
package com.obdalio.uicompose.product

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object QuantitySelectorExpandedStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
