/*
 * Navigation contract for location-selection deep links. It returns an unstarted reservation
 * intent and moves a NavController to one of two fixed destinations; Navigator implements it.
 */
package com.obdalio.navigation

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import com.obdalio.services.checkout.storefinder.TimeSlot

interface LocationSelectionDeeplinkNavigation {

    fun getReservationIntent(
        context: Context,
        entrySource: String,
        previousSlot: TimeSlot?
    ): Intent

    fun navigateToBasket(navController: NavController)
    fun navigateToMyJumbo(navController: NavController)
}
