/*
 * Shared string constants for amend-order monitoring: the screen, component and notification
 * names, the keys under which event attributes are stored, and the success and error event
 * identifiers passed to the log classes.
 */
package com.obdalio.services.order.amendorder.monitoring

/**
 * Screen and component names are the first two arguments of both CallResultMonitoring subclasses
 * in this package.
 */
const val AMEND_ORDER_COMPONENT = "amend_order"
const val AMEND_ORDER_NOTIFICATION = "AMEND_ORDER_NOTIFICATION"
const val AMEND_ORDER_SCREEN = "AmendOrder"

// keys
const val ORDER_ID = "orderId"
const val BOOKING_ID = "bookingId"
const val ORDER_CHANGED = "orderChanged"
const val SAVED = "saved"
const val PRODUCTS = "products"
const val ORDER_PRODUCTS = "orderProducts"
const val SKU = "sku"
const val QUANTITY = "quantity"
const val SERVICE_CODE = "serviceCode"
const val STORE_ID = "storeId"


// Log events identifiers
const val PREVIEW_AMEND_ORDER_SUCCESS = "PREVIEW_AMEND_ORDER_SUCCESS"
const val PREVIEW_AMEND_ORDER_ERROR = "PREVIEW_AMEND_ORDER_ERROR"
const val CANCEL_ORDER_SUCCESS = "CANCEL_ORDER_SUCCESS"
const val CANCEL_ORDER_ERROR = "CANCEL_ORDER_ERROR"
const val VALIDATE_AMEND_ORDER_SUCCESS = "VALIDATE_AMEND_ORDER_SUCCESS"
const val VALIDATE_AMEND_ORDER_ERROR = "VALIDATE_AMEND_ORDER_ERROR"
/**
 * This is the only event identifier here without a matching error counterpart.
 */
const val FINISH_AMEND_ORDER_FLOW = "FINISH_AMEND_ORDER_FLOW"
