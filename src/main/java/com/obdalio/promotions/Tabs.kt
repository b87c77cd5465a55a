/*
 * Maps each promotion tab to its position and to several string keys that all select it, the first
 * key being the canonical one.
 */
package com.obdalio.promotions

enum class Tabs(val index: Int, vararg val keys: String) {
    WEEK(1,"week", "weekly"),
    SEASON(2,"season", "seasonal"),
    NOSHIPPINGFEE(3,"noshippingfee","dealback");

    val key get() = keys.first()

    companion object {
        // Matching is exact and case-sensitive; unknown keys give null.
        fun fromKey(key: String) = values().firstOrNull {
            key in it.keys
        }
    }

}
