/*
 * Logs user profile load results for the given screen, with the component chosen from orderId.
 */
package com.obdalio.feature.checkout.timeslotselection.monitoring

internal class FetchUserProfileLog(orderId: String?, screen: String) :
    ReservationFlowLog(
        screen = screen,
        orderId = orderId,
        successMessage = USER_PROFILE_SUCCESS,
        errorMessage = USER_PROFILE_ERROR,
    )
