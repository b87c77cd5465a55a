/*
 * Monitoring log for basket delete calls, with the shared screen and component, the delete
 * messages, and no attributes.
 */
package com.obdalio.services.basket.monitoring

import com.obdalio.network.core.CallResultMonitoring

class DeleteBasketLog : CallResultMonitoring(
        screen = BASKET_SYNC_SCREEN,
        component = BASKET_COMPONENT,
        successMessage = DELETE_BASKET_SUCCESS,
        errorMessage = DELETE_BASKET_ERROR
)
