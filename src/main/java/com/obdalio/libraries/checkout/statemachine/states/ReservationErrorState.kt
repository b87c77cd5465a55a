/*
 * A singleton checkout state that, when entered, asks the state machine to navigate to the
 * reservation error screen. Parcel support writes one placeholder int and restores by returning
 * this same object, so the state keeps its identity after a parcel round trip and carries no data.
 */
package com.obdalio.libraries.checkout.statemachine.states

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.libraries.checkout.statemachine.destinations.ReservationErrorDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction

object ReservationErrorState : CheckoutState() {

    override suspend fun getOnEnterAction(): CheckoutAction {
        return CheckoutAction.Navigate(ReservationErrorDestination)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The value carries nothing, but createFromParcel reads one int back, so the write and the
        // read must stay paired.
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ReservationErrorState> = Creator()

    class Creator : Parcelable.Creator<ReservationErrorState> {
        override fun createFromParcel(parcel: Parcel): ReservationErrorState {
            parcel.readInt() // Do not care
            return ReservationErrorState
        }

        override fun newArray(size: Int): Array<ReservationErrorState?> {
            return arrayOfNulls(size)
        }
    }
}
