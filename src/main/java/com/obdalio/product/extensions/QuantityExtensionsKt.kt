/*
 * Maps a product's QuantityUnit to the selector's QuantityOption, turning the unit into a
 * QuantityType through forType and copying the step size and the minimum and maximum amounts.
 */
@file:JvmName("QuantityExtensionsKt")

package com.obdalio.product.extensions

import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.uicomponent.views.quantityselector.QuantityOption
import com.obdalio.uicomponent.views.quantityselector.QuantityType

fun QuantityUnit.toQuantityOption() = QuantityOption(
    type = QuantityType.forType(unit),
    stepSize = amountStep,
    minimumValue = minimumAmount,
    maximumValue = maximumAmount
)
