/*
 * Treats a null Boolean as false, so only true yields true.
 */
package com.obdalio.base.extensions

fun Boolean?.orFalse(): Boolean = this ?: false
