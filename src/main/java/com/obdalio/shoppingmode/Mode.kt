/*
 * Lists the app modes and maps stored ordinals back to them.
 */
package com.obdalio.shoppingmode

enum class Mode {
    BASKET,
    AMEND;

    companion object {
        /**
         * Indexes by declaration order, so any other value, such as 2 or -1, yields BASKET.
         */
        fun getByValue(value: Int) = values().getOrNull(value) ?: BASKET
    }
}
