package com.obdalio.product.sorting.monitoring

import com.obdalio.network.core.CallResultMonitoring

/**
 * Passes fixed screen, component and event names to CallResultMonitoring.
 */
class CategoriesLog : CallResultMonitoring(
    screenName = CATEGORIES_SCREEN,
    component = CATEGORIES_COMPONENT,
    successEventName = FETCH_CATEGORIES_SUCCESS,
    errorEventName = FETCH_CATEGORIES_ERROR
)
