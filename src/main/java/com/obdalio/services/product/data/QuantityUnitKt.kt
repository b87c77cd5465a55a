/*
 * Maps a possibly null QuantityUnit to a QuantityOption. The unit is parsed as a QuantityType and
 * the minimum, step and maximum are copied; null yields QuantityOption.DEFAULT.
 */
@file:JvmName("QuantityUnitKt")

package com.obdalio.services.product.data

import com.obdalio.services.product.models.QuantityOption
import com.obdalio.services.product.models.QuantityType

fun QuantityUnit?.toLocalOption() = this?.run {
    QuantityOption(
        type = QuantityType.fromString(unit),
        minimumValue = minimumAmount,
        stepSize = amountStep,
        maximumValue = maximumAmount
    )
} ?: QuantityOption.DEFAULT
