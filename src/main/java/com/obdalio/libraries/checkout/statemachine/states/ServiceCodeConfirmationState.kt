/*
 * On entry, navigates to the service code confirmation screen built with the optional order id.
 * Pressing back while in this state emits OnBackFromAmendConfirmation instead of the default back
 * event. The parcel holds only the order id.
 */
package com.obdalio.libraries.checkout.statemachine.states

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.libraries.checkout.statemachine.destinations.ServiceCodeConfirmationDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent

class ServiceCodeConfirmationState(private val orderId: String?): CheckoutState() {

    /**
     * Overrides the base class's back event for this state.
     */
    override val backNavigationEvent: CheckoutEvent = CheckoutEvent.OnBackFromAmendConfirmation

    override suspend fun getOnEnterAction(): CheckoutAction =
        CheckoutAction.Navigate(ServiceCodeConfirmationDestination.build(orderId = orderId))

    @Suppress("UNUSED_PARAMETER")
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // writeString accepts null, and readString in the Creator returns it as null, so a missing
        // order id round-trips unchanged.
        writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceCodeConfirmationState> {
        override fun createFromParcel(parcel: Parcel): ServiceCodeConfirmationState {
            return ServiceCodeConfirmationState(orderId = parcel.readString())
        }

        override fun newArray(size: Int): Array<ServiceCodeConfirmationState?> {
            return arrayOfNulls(size)
        }
    }
}
