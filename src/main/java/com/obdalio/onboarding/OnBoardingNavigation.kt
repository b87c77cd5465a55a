/*
 * Declares the onboarding exits a caller can take; each method takes either a NavController or a
 * Context or Activity, so callers pick the one matching what they hold.
 */
package com.obdalio.onboarding

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController
import com.obdalio.services.checkout.storefinder.TimeSlot

interface OnBoardingNavigation {

    fun navigateToRegistration(navController: NavController, needsComplete: Boolean)

    fun navigateToLogin(navController: NavController)

    fun navigateToMyJumbo(navController: NavController)

    fun navigateToBasket(navController: NavController)

    fun navigateToSuccessfulLogin(context: Context)

    fun navigateToIfUserLoggedIn(context: Context)

    /**
     * flags may be null, so implementations must cope with no flags.
     */
    fun navigateToSkipAndSelectHomeStore(activity: Activity, flags: Int?)

    /**
     * previousSlot may be null; entrySource is passed as given.
     */
    fun navigateToReserveTimeslot(context: Context, previousSlot: TimeSlot?, entrySource: String)

    fun navigateToSettingsDebug(context: Context)

    /**
     * Business accounts register on the external website, outside the app.
     */
    fun navigateToBusinessRegistration(activity: Activity)
}
