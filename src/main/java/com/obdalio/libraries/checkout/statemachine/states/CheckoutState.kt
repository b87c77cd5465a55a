package com.obdalio.libraries.checkout.statemachine.states

import android.os.Parcelable
import com.obdalio.libraries.checkout.statemachine.destinations.ErrorDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import kotlinx.parcelize.Parcelize

/**
 * Sealed class representing the possible internal checkout states
 */
sealed class CheckoutState : Parcelable {
    /**
     * Returns an nullable [CheckoutAction] that should be invoked when the state was entered
     */
    open suspend fun getOnEnterAction(): CheckoutAction? {
        // Default for outcome-only states such as Complete and Cancel: entering them triggers no
        // action, and back navigation keeps the null event.
        return null
    }

    /**
     * Checkout state representing the checkout was completed
     */
    @Parcelize
    object Complete : CheckoutState()

    /**
     * Checkout state representing the checkout should be cancelled
     */
    @Parcelize
    object Cancel : CheckoutState()

    /**
     * Checkout state representing the error screen
     */
    @Parcelize
    object Error : CheckoutState() {
        /**
         * Narrowed to non-null, so entering Error always navigates to ErrorDestination.
         */
        override suspend fun getOnEnterAction(): CheckoutAction {
            return CheckoutAction.Navigate(ErrorDestination)
        }
    }

    /**
     * Returns an optional [CheckoutEvent] which should be dispatched when back navigation is called
     */
    open val backNavigationEvent: CheckoutEvent? = null
}
