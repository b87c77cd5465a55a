package com.obdalio.uicomponent.views.quantityselector

/**
 * The amount as shown to the user: grams formatted, other types as the bare number.
 */
fun Quantity.getValueString(): String = valueString
