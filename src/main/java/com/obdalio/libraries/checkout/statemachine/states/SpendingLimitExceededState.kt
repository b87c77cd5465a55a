/*
 * On entry, navigates to the spending limit exceeded screen, passing the excess amount and the
 * master email taken from the wrapped SpendingLimitExceeded result. The result is required and
 * non-null. Parcelling delegates to the result: writing uses the result's own writeToParcel, and
 * reading rebuilds it with readInline.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.readInline

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.libraries.checkout.models.SpendingLimitResult
import com.obdalio.libraries.checkout.statemachine.destinations.SpendingLimitExceededDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction

class SpendingLimitExceededState(private val spendingLimitExceeded: SpendingLimitResult.SpendingLimitExceeded) : CheckoutState() {

    override suspend fun getOnEnterAction(): CheckoutAction {
        return CheckoutAction.Navigate(
            SpendingLimitExceededDestination.build(
                spendingLimitExcess = spendingLimitExceeded.spendingLimitExcess,
                masterEmail = spendingLimitExceeded.masterEmail,
            )
        )
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Writes only what the result's own writeToParcel emits, with no class-name header such as
        // writeParcelable would add. createFromParcel must therefore read it back in that same
        // inline form.
        spendingLimitExceeded.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SpendingLimitExceededState> {
        override fun createFromParcel(parcel: Parcel): SpendingLimitExceededState {
            return SpendingLimitExceededState(
                spendingLimitExceeded = parcel.readInline<SpendingLimitResult.SpendingLimitExceeded>()
            )
        }

        override fun newArray(size: Int): Array<SpendingLimitExceededState?> {
            return arrayOfNulls(size)
        }
    }
}
