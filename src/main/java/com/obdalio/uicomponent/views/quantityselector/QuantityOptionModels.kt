/*
 * Display strings for a quantity and an option's maximum: GRAMS goes through gramToString, and
 * other types print the bare integer, so 5 gives "5".
 */
package com.obdalio.uicomponent.views.quantityselector

import com.obdalio.base.utils.gramToString

val Quantity.valueString: String
    get() = when (type) {
        QuantityType.GRAMS -> gramToString(value)
        else -> "$value"
    }

val QuantityOption.maxValueString: String
    get() = when (type) {
        QuantityType.GRAMS -> gramToString(maximumValue)
        else -> "$maximumValue"
    }

