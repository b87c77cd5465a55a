package com.obdalio.services.product.monitoring

import com.obdalio.network.core.CallResultMonitoring

/**
 * Logs search call results as SEARCH_SUCCESS or SEARCH_ERROR under "search".
 */
internal class ProductSearchLog : CallResultMonitoring(
    fragmentName = PRODUCT_SEARCH_SCREEN,
    component = SEARCH_COMPONENT,
    logTagSuccess = SEARCH_SUCCESS,
    logTagFail = SEARCH_ERROR,
)
