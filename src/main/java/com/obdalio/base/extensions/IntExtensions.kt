/*
 * Null-safe Int helpers; ifResourceId maps only nonzero ids, returning null for 0.
 */
package com.obdalio.base.extensions

fun Int?.isNullOrZero(): Boolean = (this ?: 0) == 0

fun Int?.orZero(): Int = this ?: 0

fun <T> Int.ifResourceId(map: (Int) -> T?): T? {
    return if (this != 0) map(this) else null
}
