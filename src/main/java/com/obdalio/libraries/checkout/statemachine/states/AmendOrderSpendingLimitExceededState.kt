/*
 * Checkout state that holds a single Long amount and, on entry, navigates to the amend-order
 * spending-limit destination with that amount formatted as a EUR price. The only value parcelled
 * is that Long, written with writeLong and read back with readLong.
 */
package com.obdalio.libraries.checkout.statemachine.states

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.base.extensions.orZero
import com.obdalio.libraries.checkout.statemachine.destinations.AmendOrderSpendingLimitDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.services.product.data.Price

class AmendOrderSpendingLimitExceededState(
    private val excess: Long
) : CheckoutState() {
    /**
     * Formatting runs each time the action is requested, through Price's formattedString with the
     * fixed currency code EUR, so the destination receives display text rather than the raw
     * number.
     */
    override suspend fun getOnEnterAction(): CheckoutAction =
        CheckoutAction.Navigate(
            AmendOrderSpendingLimitDestination.build(
                Price("EUR", excess.orZero()).formattedString)
        )

    override fun describeContents() = 0
    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        with(out) {
            writeLong(excess)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmendOrderSpendingLimitExceededState> = object : Parcelable.Creator<AmendOrderSpendingLimitExceededState> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                AmendOrderSpendingLimitExceededState(
                    readLong()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AmendOrderSpendingLimitExceededState>(size)
        }
    }
}
