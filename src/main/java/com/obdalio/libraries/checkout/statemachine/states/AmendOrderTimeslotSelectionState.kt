/*
 * A checkout state that navigates to the time slot selection destination when entered. Its back
 * event is supplied by the caller and is null by default. Only that optional event is parcelled,
 * and a null event round-trips as null.
 */
package com.obdalio.libraries.checkout.statemachine.states

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.libraries.checkout.statemachine.destinations.AmendOrderTimeSlotSelectionDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent

data class AmendOrderTimeslotSelectionState(
    private val navigateBackEvent: CheckoutEvent? = null,
) : CheckoutState(), Parcelable {

    override val backNavigationEvent: CheckoutEvent? = navigateBackEvent

    override suspend fun getOnEnterAction(): CheckoutAction =
        CheckoutAction.Navigate(AmendOrderTimeSlotSelectionDestination)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(navigateBackEvent, flags)
    }

    companion object CREATOR : Parcelable.Creator<AmendOrderTimeslotSelectionState> {
        override fun createFromParcel(parcel: Parcel): AmendOrderTimeslotSelectionState =
            AmendOrderTimeslotSelectionState(
                parcel.readParcelable(AmendOrderTimeslotSelectionState::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<AmendOrderTimeslotSelectionState?> =
            arrayOfNulls(size)
    }
}
