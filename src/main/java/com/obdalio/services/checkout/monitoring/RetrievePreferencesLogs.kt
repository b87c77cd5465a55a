/*
 * Monitoring entry for fetching preferences, with the after-sales screen, component and fixed
 * messages.
 */
package com.obdalio.services.checkout.monitoring

import com.obdalio.network.core.CallResultMonitoring

class RetrievePreferencesLogs : CallResultMonitoring(
    AFTER_SALES_SCREEN,
    AFTER_SALES_COMPONENT,
    successMessage = GET_PREFERENCES_SUCCESS,
    errorMessage = GET_PREFERENCES_ERROR
)
