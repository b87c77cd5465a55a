/*
 * Screen, component and message names that the basket's call-result monitors use for open-order
 * and reservation fetches.
 */
package com.obdalio.feature.basket.basket.monitoring

const val BASKET_COMPONENT = "basket"

const val BASKET_SCREEN = "Basket"

const val FETCH_OPEN_ORDERS_SUCCESS = "FETCH_OPEN_ORDERS_SUCCESS"
const val FETCH_OPEN_ORDERS_ERROR = "FETCH_OPEN_ORDERS_ERROR"

const val FETCH_RESERVATION_SUCCESS = "FETCH_RESERVATION_SUCCESS"
const val FETCH_RESERVATION_ERROR = "FETCH_RESERVATION_ERROR"
