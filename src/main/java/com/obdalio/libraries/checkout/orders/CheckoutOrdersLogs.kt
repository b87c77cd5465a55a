/*
 * Shared screen, component and message strings that the basket monitoring classes use when logging
 * reservation and open-order fetch results.
 */
package com.obdalio.libraries.checkout.orders

internal const val BASKET_SCREEN = "Basket"
internal const val BASKET_COMPONENT = "basket"
internal const val FETCH_RESERVATION_SUCCESS = "FETCH_RESERVATION_SUCCESS"
internal const val FETCH_RESERVATION_ERROR = "FETCH_RESERVATION_ERROR"
internal const val FETCH_OPEN_ORDERS_SUCCESS = "FETCH_OPEN_ORDERS_SUCCESS"
internal const val FETCH_OPEN_ORDERS_ERROR = "FETCH_OPEN_ORDERS_ERROR"
