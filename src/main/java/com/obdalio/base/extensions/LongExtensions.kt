/*
 * Long helpers; toJumboBigDecimal reads the value with two decimal places, so 12345 becomes
 * 123.45.
 */
package com.obdalio.base.extensions

import java.math.BigDecimal

fun Long.toJumboBigDecimal(): BigDecimal = BigDecimal.valueOf(this, 2)
fun Long?.orZero(): Long = this ?: 0L
