/*
 * Lists BASKET and AMEND. getByValue maps ordinal 1 to AMEND and any unmatched value to BASKET.
 */
package com.obdalio.services.shoppingmode

@Suppress("InvalidPackageDeclaration")
enum class Mode {
    BASKET,
    AMEND,
    ;

    companion object {
        fun getByValue(value: Int): Mode = values().getOrNull(value) ?: BASKET
    }
}
