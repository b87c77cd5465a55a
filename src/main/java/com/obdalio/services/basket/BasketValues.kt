/*
 * Holds a single basket constant, a count of 250 named as a unique-item maximum.
 */
package com.obdalio.services.basket

object BasketValues {

    const val MAX_UNIQUE_ITEM_COUNT = 250
}
