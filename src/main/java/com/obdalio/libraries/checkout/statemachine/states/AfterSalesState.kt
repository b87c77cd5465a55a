/*
 * Checkout state that holds five order-detail strings and, on entry, turns them into a navigation
 * action towards the after-sales destination. Going back from it maps to the cancel event. It is
 * carried across parcels by hand-written Parcelable code in which writeToParcel and CREATOR handle
 * the five strings by position, so the two must always be edited together.
 */
package com.obdalio.libraries.checkout.statemachine.states

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.libraries.checkout.statemachine.destinations.AfterSalesDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent

data class AfterSalesState(
    private val cutoffTime: String,
    private val orderType: String,
    private val orderId: String,
    private val orderDate: String,
    private val timeSlot: String
) : CheckoutState() {

    /**
     * Overrides the inherited back event, so back navigation from this state yields OnCancel.
     */
    override val backNavigationEvent: CheckoutEvent = CheckoutEvent.OnCancel

    /**
     * Builds a new Navigate action from the stored fields on each call and changes no state.
     */
    override suspend fun getOnEnterAction(): CheckoutAction =
        CheckoutAction.Navigate(
            AfterSalesDestination.build(
                cutoffTime = cutoffTime,
                orderType = orderType,
                orderId = orderId,
                orderDate = orderDate,
                timeSlot = timeSlot
            )
        )

    override fun describeContents() = 0
    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        with(out) {
            // The write order is cutoffTime, orderType, orderId, orderDate, then timeSlot,
            // matching the positional reads in createFromParcel; swapping either side silently
            // mixes up the fields.
            writeString(cutoffTime)
            writeString(orderType)
            writeString(orderId)
            writeString(orderDate)
            writeString(timeSlot)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AfterSalesState> = object : Parcelable.Creator<AfterSalesState> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Reads are positional and match the write order; the !! assertions hold because
                // every field is a non-null String when written, and a null read throws
                // NullPointerException.
                AfterSalesState(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AfterSalesState>(size)
        }
    }
}
