/*
 * Groups four integer settings; each falls back to a fixed number when not passed.
 */
package com.obdalio.network.model

data class AdConfig(
        val search: Int = 188,
        val category: Int = 189,
        val promo: Int = 194,
        val home: Int = 193
)
