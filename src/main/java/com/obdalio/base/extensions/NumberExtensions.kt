/*
 * Null and any number whose Double value equals 0.0 count as zero.
 */
package com.obdalio.base.extensions

fun Number?.isNullOrZero(): Boolean = (this?.toDouble() ?: 0.0) == 0.0
