/*
 * Picks the amount to add when an item's quantity option changes, keeping the old amount unless
 * the unit type or a grams step size changes.
 */
package com.obdalio.services.order.amendorder.repository

import com.obdalio.services.product.models.QuantityOption
import com.obdalio.services.product.models.QuantityType

class NewAmountCalculator {
    fun calculateAmountToAdd(
        oldAmount: Int,
        oldQuantityOption: QuantityOption,
        newQuantityOption: QuantityOption
    ): Int {
        return if (oldQuantityOption.type == newQuantityOption.type) {
            if (newQuantityOption.type == QuantityType.GRAMS) {
                if (oldQuantityOption.stepSize != newQuantityOption.stepSize) {
                    newQuantityOption.stepSize
                } else {
                    oldAmount
                }
            } else {
                oldAmount
            }
        } else {
            // Types differ, so the old amount is discarded and one step of the new option is used.
            newQuantityOption.stepSize
        }
    }
}
