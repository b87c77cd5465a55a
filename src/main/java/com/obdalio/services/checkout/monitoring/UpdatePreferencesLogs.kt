/*
 * Monitoring entry for updating preferences that also attaches the requested commercial and
 * transactional flags as a map keyed by the preference constants.
 */
package com.obdalio.services.checkout.monitoring

import com.obdalio.network.core.CallResultMonitoring

class UpdatePreferencesLogs(commercial: Boolean, transactional: Boolean) : CallResultMonitoring(
    AFTER_SALES_SCREEN,
    AFTER_SALES_COMPONENT,
    mapOf(COMMERCIAL_PREF to commercial, TRANSACTIONAL_PREF to transactional),
    UPDATE_PREFERENCES_SUCCESS,
    UPDATE_PREFERENCES_ERROR
)
