/*
 * Ties the fetch success and error labels for the categories component and the Basket screen to
 * CallResultMonitoring.
 */
package com.obdalio.product.sorting.monitoring

import com.obdalio.network.core.CallResultMonitoring

class CategoriesLog : CallResultMonitoring(
    screen = CATEGORIES_SCREEN,
    component = CATEGORIES_COMPONENT,
    successMessage = FETCH_CATEGORIES_SUCCESS,
    errorMessage = FETCH_CATEGORIES_ERROR
)
