/*
 * Screen label constants for the open order screen and the add-basket-to-order screen.
 */
package com.obdalio.feature.checkout

object Screen {
    const val OPEN_ORDER = "open bestelling"
    const val ADD_BASKET_TO_ORDER = "mandje toevoegen aan bestelling"
}
