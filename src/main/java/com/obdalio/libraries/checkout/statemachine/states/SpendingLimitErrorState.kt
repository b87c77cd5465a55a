/*
 * A singleton checkout state that, when entered, navigates to the spending limit error screen. It
 * parcels as one placeholder int and always unparcels to the same object, so the state carries no
 * data and keeps its identity.
 */
package com.obdalio.libraries.checkout.statemachine.states

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.libraries.checkout.statemachine.destinations.SpendingLimitErrorDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction

object SpendingLimitErrorState : CheckoutState() {

    override suspend fun getOnEnterAction(): CheckoutAction {
        return CheckoutAction.Navigate(SpendingLimitErrorDestination)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Creator reads this int back and ignores it, so the writes and reads must stay in
        // step.
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SpendingLimitErrorState> = Creator()

    class Creator : Parcelable.Creator<SpendingLimitErrorState> {
        override fun createFromParcel(parcel: Parcel): SpendingLimitErrorState {
            parcel.readInt() // Do not care
            return SpendingLimitErrorState
        }

        override fun newArray(size: Int): Array<SpendingLimitErrorState?> {
            return arrayOfNulls(size)
        }
    }
}
