/*
 * A checkout state that, when entered, asks for navigation to the amend time slot confirmation
 * destination built from the order id, start and end times, order products and booking data. Back
 * navigation raises OnBackFromAmendConfirmation. The five values go into a Parcel in a fixed order
 * and createFromParcel reads them back in that same order, so the two methods must always change
 * together.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.readInline

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.libraries.checkout.models.OrderProductData
import com.obdalio.libraries.checkout.statemachine.destinations.AmendOrderTimeSlotConfirmationDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent

data class AmendOrderTimeSlotConfirmationState(
    private val orderId: String,
    private val startDateTime: Long,
    private val endDateTime: Long,
    private val orderProducts: List<OrderProductData>,
    private val bookingData: BookingData,
) : CheckoutState(), Parcelable {

    override val backNavigationEvent: CheckoutEvent = CheckoutEvent.OnBackFromAmendConfirmation

    override suspend fun getOnEnterAction(): CheckoutAction =
        CheckoutAction.Navigate(
            AmendOrderTimeSlotConfirmationDestination.build(
                bookingData = bookingData,
                orderId = orderId,
                startDateTime = startDateTime,
                endDateTime = endDateTime,
                orderProducts = orderProducts,
            )
        )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeLong(startDateTime)
        dest.writeLong(endDateTime)
        // The count goes first so the reader knows how many products follow. Each product then
        // writes its own fields directly, with no type header, so the reader must read them as
        // OrderProductData.
        dest.writeInt(orderProducts.size)
        for (orderProductData in orderProducts) {
            orderProductData.writeToParcel(dest, flags)
        }
        bookingData.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<AmendOrderTimeSlotConfirmationState> {
        override fun createFromParcel(parcel: Parcel): AmendOrderTimeSlotConfirmationState {
            // orderId is non-null when written, so `!!` only throws if the parcel reads are out of
            // step with the writes.
            val orderId = parcel.readString()!!
            val startDate = parcel.readLong()
            val endDate = parcel.readLong()
            val size = parcel.readInt()
            // List(size) runs the lambda once per index, in order. For example, a size of 3 reads
            // three products one after another, and 0 gives an empty list.
            val orderProducts = List(size) { parcel.readInline<OrderProductData>() }
            // Booking data was written last, after the products, so it is read last.
            val bookingData = parcel.readInline<BookingData>()
            return AmendOrderTimeSlotConfirmationState(
                orderId,
                startDate,
                endDate,
                orderProducts,
                bookingData,
            )
        }

        override fun newArray(size: Int): Array<AmendOrderTimeSlotConfirmationState?> =
            arrayOfNulls(size)
    }
}
