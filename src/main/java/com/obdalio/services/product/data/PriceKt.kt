/*
 * Extension helpers that test a Price for positivity and split its cents into euro and cent text.
 */
@file:JvmName("PriceKt")

package com.obdalio.services.product.data

fun Price?.isNotZero() = this?.let { it.amount > 0 } ?: false

/**
 * Example: 1205 gives "05" and 7 gives "07".
 */
fun Price.centsOnly(): String = when {
    amount < 10 -> "0$amount"
    amount < 100 -> amount.toString()
    else -> amount.toString().substring(amount.toString().length - 2, amount.toString().length)
}

/**
 * Example: 1205 gives "12"; under 100 gives "0".
 */
fun Price.eurosOnly(): String = when {
    amount < 100 -> "0"
    else -> amount.toString().substring(0, amount.toString().length - 2)
}
