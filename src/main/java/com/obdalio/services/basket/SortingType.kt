/*
 * Lists the basket sort orders, each paired with a fixed number.
 */
package com.obdalio.services.basket

enum class SortingType(val number: Int) {
    CATEGORY(0),
    STORE_ROUTE(1),
    ADDING_ORDER(2);

    companion object {
        /**
         * Any number outside 0 to 2, for example 3, throws IllegalStateException.
         */
        fun fromNumber(number: Int): SortingType = when(number) {
            0 -> CATEGORY
            1 -> STORE_ROUTE
            2 -> ADDING_ORDER
            else -> throw IllegalStateException("SortingType with number $number does not exist")
        }
    }
}
