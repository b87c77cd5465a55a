/*
 * Subclasses CallResultMonitoring and passes it the search screen, component, success and error
 * message constants defined in this package.
 */
package com.obdalio.services.product.monitoring

import com.obdalio.network.core.CallResultMonitoring

internal class ProductSearchLog : CallResultMonitoring(
    screen = PRODUCT_SEARCH_SCREEN,
    component = SEARCH_COMPONENT,
    successMessage = SEARCH_SUCCESS,
    errorMessage = SEARCH_ERROR,
)
