package com.obdalio.services.account

import com.obdalio.network.core.CallResultMonitoring

/**
 * Reports users-me call results as USERS_ME_SUCCESS or USERS_ME_ERROR.
 */
object UsersMeMonitoring: CallResultMonitoring(
    category = "authentication",
    objective = "authentication",
    actionSuccess = "USERS_ME_SUCCESS",
    actionFailure = "USERS_ME_ERROR"
)
