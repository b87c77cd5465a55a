/*
 * Names the two states of a quantity selector.
 */
package com.obdalio.uicompose.quantityselector

enum class QuantitySelectorState {
    Idle,
    /**
     * Pressed has ordinal 1.
     */
    Pressed,
}
