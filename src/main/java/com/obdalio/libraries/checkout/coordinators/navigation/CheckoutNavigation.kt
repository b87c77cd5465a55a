package com.obdalio.libraries.checkout.coordinators.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.navigation.NavController

import com.obdalio.services.checkout.storefinder.TimeSlot

/**
 * Interface for the feature to trace all outgoing navigations.
 */
interface CheckoutNavigation {
    /**
     * Navigation to new reservation feature.
     */
    fun getReservationIntent(context: Context, entrySource: String, previousSlot: TimeSlot?): Intent

    /**
     * Navigation to update reservation feature.
     */
    fun getUpdateReservationIntent(context: Context, entrySource: String, previousSlot: TimeSlot?): Intent

    /**
     * Navigation to checkout feature.
     */
    fun getCheckoutIntent(context: Context, entrySource: String, previousSlot: TimeSlot?): Intent?

    /**
     * Navigation to profile completion feature.
     */
    fun navigateToProfileCompletion(navController: NavController)

    /**
     * Navigation to SUP info feature.
     */
    fun navigateToSupInfo(navController: NavController)

    /**
     * Navigation to notification settings.
     */
    fun navigateToNotificationSettings(activity: Activity)

    /**
     * Navigation to rating.
     */
    fun navigateToRating(context: Context)

    /**
     * Navigation to onboarding checkout feature.
     */
    fun navigateToOnboardingCheckout(navController: NavController)
}
