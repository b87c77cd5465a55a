/*
 * Call-result monitoring for age validation, set up only by passing the age-checker constants to
 * its base class.
 */
package com.obdalio.agechecker.monitoring

import com.obdalio.network.core.CallResultMonitoring

class AgeCheckerLog : CallResultMonitoring(
    screen = AGE_CHECKER_SCREEN,
    component = CHECKOUT_COMPONENT,
    errorMessage = VALIDATE_AGE_ERROR,
    successMessage = VALIDATE_AGE_SUCCESS
)
