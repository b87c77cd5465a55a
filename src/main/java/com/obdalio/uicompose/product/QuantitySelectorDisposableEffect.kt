/*
 * Disposal result that sets the shared quantity-selector expanded state to false when the effect
 * is disposed, collapsing the selector.
 */
package com.obdalio.uicompose.product

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class QuantitySelectorDisposableEffect(
    private val isQuantitySelectorExpanded: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        isQuantitySelectorExpanded.value = false
    }
}
