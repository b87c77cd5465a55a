/*
 * Holds event label strings that are sent exactly as written, so changing their spelling changes
 * what analytics records.
 */
package com.obdalio.services.basket

object EventLabel {
    const val MINIMUM_ORDER_VALUE = "minimum order value"
    const val REPLACE = "vervang"
    const val UPDATE = "aanpassen"
    const val UPDATE_ORDER_FROM = "wijzig bestelling van"
    const val WHATSAPP = "whatsapp"
    const val WHATSAPP_BUTTON = "whatsapp button"
}
