package com.obdalio.services.account

import com.obdalio.network.core.CallResultMonitoring

/**
 * Reports profile fetch results as GET_PROFILE_SUCCESS or GET_PROFILE_ERROR.
 */
object GetProfileMonitoring: CallResultMonitoring(
    category = "authentication",
    objective = "authentication",
    actionSuccess = "GET_PROFILE_SUCCESS",
    actionFailure = "GET_PROFILE_ERROR"
)
