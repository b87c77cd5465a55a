/*
 * Holds the shared screen names, component names, success and error message keys, and attribute
 * keys used by the monitoring classes in this package.
 */
package com.obdalio.feature.checkout.confirmation.monitoring

const val ORDER_CONFIRMATION_SCREEN = "OrderConfirmation"

const val CHECKOUT_COMPONENT = "checkout"

/**
 * The amend-order logs pair this component either with the confirmation screen or with the literal
 * "AmendOrder" screen.
 */
const val AMEND_ORDER_COMPONENT = "amend_order"

const val GET_ORDER_CONFIRMATION_SUCCESS = "GET_ORDER_CONFIRMATION_SUCCESS"

const val GET_ORDER_CONFIRMATION_ERROR = "GET_ORDER_CONFIRMATION_ERROR"

const val PURCHASE_SUCCESS = "PURCHASE_SUCCESS"

const val PURCHASE_ERROR = "PURCHASE_ERROR"

const val AMEND_ORDER_SUCCESS = "AMEND_ORDER_SUCCESS"

const val AMEND_ORDER_ERROR = "AMEND_ORDER_ERROR"

/**
 * AddServiceCodeToOrderLog and RemoveServiceCodeFromOrderLog write "orderId" as a literal, so
 * changing this key affects only the other logs.
 */
const val ORDER_ID = "orderId"

const val PRODUCTS_IN_REQUEST = "productsInRequest"

const val PRODUCTS_IN_RESPONSE = "productsInResponse"

/**
 * Each value differs from its constant name by adding FOR_CONFIRMATION.
 */
const val GET_ORDER_DETAILS_SUCCESS = "GET_ORDER_DETAILS_FOR_CONFIRMATION_SUCCESS"

const val GET_ORDER_DETAILS_ERROR = "GET_ORDER_DETAILS_FOR_CONFIRMATION_ERROR"

const val REMOVE_SERVICE_CODE_SUCCESS = "REMOVE_SERVICE_CODE_SUCCESS"

const val REMOVE_SERVICE_CODE_ERROR = "REMOVE_SERVICE_CODE_ERROR"

const val ADD_SERVICE_CODE_SUCCESS = "ADD_SERVICE_CODE_SUCCESS"

const val ADD_SERVICE_CODE_ERROR = "ADD_SERVICE_CODE_ERROR"
