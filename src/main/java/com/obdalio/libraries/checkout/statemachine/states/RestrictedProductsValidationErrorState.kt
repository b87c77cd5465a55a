/*
 * A singleton checkout state that, when entered, navigates to the restricted products validation
 * error screen. It is parcelled as a single placeholder int, and unparcelling returns the same
 * object instead of a new instance.
 */
package com.obdalio.libraries.checkout.statemachine.states

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.libraries.checkout.statemachine.destinations.RestrictedProductsValidationErrorDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction

object RestrictedProductsValidationErrorState : CheckoutState() {

    override suspend fun getOnEnterAction(): CheckoutAction =
        CheckoutAction.Navigate(RestrictedProductsValidationErrorDestination)


    override fun writeToParcel(out: Parcel, flags: Int) {
        // The value is meaningless, but the Creator reads exactly one int, so both sides must
        // change together.
        out.writeInt(1)
    }

    override fun describeContents(): Int = 0

    @JvmField
    val CREATOR: Parcelable.Creator<RestrictedProductsValidationErrorState> = Creator()

    class Creator : Parcelable.Creator<RestrictedProductsValidationErrorState> {
        override fun createFromParcel(parcel: Parcel): RestrictedProductsValidationErrorState {
            parcel.readInt() // Do not care
            return RestrictedProductsValidationErrorState
        }

        override fun newArray(size: Int): Array<RestrictedProductsValidationErrorState?> {
            return arrayOfNulls(size)
        }
    }
}
