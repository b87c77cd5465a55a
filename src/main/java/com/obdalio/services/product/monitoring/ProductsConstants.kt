/*
 * Fixed labels that ProductSearchLog passes to CallResultMonitoring; the screen and component
 * constants hold the same value.
 */
package com.obdalio.services.product.monitoring

internal const val SEARCH_COMPONENT = "search"
internal const val PRODUCT_SEARCH_SCREEN = "search"
internal const val SEARCH_SUCCESS = "SEARCH_SUCCESS"
internal const val SEARCH_ERROR = "SEARCH_ERROR"
