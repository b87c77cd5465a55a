/*
 * Holds the screen, component, attribute-key and message names that the order confirmation
 * monitoring records use; being internal, they are visible only within this module.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.monitoring

internal const val ORDER_CONFIRMATION_SCREEN = "OrderConfirmation"

internal const val AMEND_ORDER_COMPONENT = "amend_order"
internal const val CHECKOUT_COMPONENT = "checkout"

/**
 * These values match the attribute keys that the monitoring records write as literals in their
 * maps.
 */
internal const val ORDER_ID = "orderId"
internal const val PRODUCTS_IN_REQUEST = "productsInRequest"
internal const val PRODUCTS_IN_RESPONSE = "productsInResponse"

internal const val AMEND_ORDER_SUCCESS = "AMEND_ORDER_SUCCESS"
internal const val AMEND_ORDER_ERROR = "AMEND_ORDER_ERROR"

internal const val GET_ORDER_CONFIRMATION_SUCCESS = "GET_ORDER_CONFIRMATION_SUCCESS"
internal const val GET_ORDER_CONFIRMATION_ERROR = "GET_ORDER_CONFIRMATION_ERROR"

internal const val PURCHASE_SUCCESS = "PURCHASE_SUCCESS"
internal const val PURCHASE_ERROR = "PURCHASE_ERROR"
