/*
 * On entry, classifies the optional time slot as home delivery, PUP or absent and turns that into
 * a checkout event wrapped as an action. A slot with a type yields OnReservationPresent with
 * booking data, and any other case yields OnNoReservation. A home delivery slot with no address of
 * its own and none stored yields OnHdAddressError. The home delivery path reads and overwrites
 * homeDeliveryAddress in the injected CheckoutSharedPreferences before building booking data,
 * which reads that same preference as its fallback. The parcel holds only the time slot.
 */
package com.obdalio.libraries.checkout.statemachine.states

import android.os.Parcel
import android.os.Parcelable

import com.obdalio.basketlegacy.shoppinglist.CheckoutSharedPreferences
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.services.checkout.storefinder.Booking
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.checkout.storefinder.getFulfillmentType

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ReservationValidationState(private val currentReservation: TimeSlot?) : CheckoutState(), KoinComponent {

    /**
     * Resolved from Koin when each instance is built, including when one is recreated from a
     * parcel.
     */
    private val checkoutSharedPreferences: CheckoutSharedPreferences = get()

    override suspend fun getOnEnterAction(): CheckoutAction {
        val nextEvent = when {
            // Home delivery is tested first. A null slot, or a slot of any other type, falls
            // through to OnNoReservation.
            currentReservation.isHdReservation() -> getCheckoutEventForHdReservation()
            currentReservation.isPupReservation() -> getCheckoutEventForPupReservation()
            else -> CheckoutEvent.OnNoReservation
        }

        return CheckoutAction.Event(nextEvent)
    }

    private fun TimeSlot?.isHdReservation(): Boolean = this?.type == TimeSlot.Type.HOME_DELIVERY

    private fun TimeSlot?.isPupReservation(): Boolean = this?.type == TimeSlot.Type.PUP

    private fun getCheckoutEventForHdReservation(): CheckoutEvent {
        // The type checks are extension calls, so the compiler does not narrow currentReservation
        // and it is checked for null again here.
        val hdReservation = currentReservation ?: return CheckoutEvent.OnNoReservation

        // Use the reservation's address, or fall back to the previously stored address
        val address = hdReservation.address
            ?: checkoutSharedPreferences.homeDeliveryAddress
            ?: return CheckoutEvent.OnHdAddressError // We have a reservation, but we can't find an address

        // Always override the current hd address
        checkoutSharedPreferences.homeDeliveryAddress = address

        // The preference now holds the chosen address, so the fallback inside getBookingData
        // yields the same address.
        val bookingData = hdReservation.getBookingData()

        return CheckoutEvent.OnReservationPresent(bookingData)
    }

    private fun getCheckoutEventForPupReservation(): CheckoutEvent {
        val pupReservation = currentReservation
            ?: return CheckoutEvent.OnNoReservation

        val bookingData = pupReservation.getBookingData()
        return CheckoutEvent.OnReservationPresent(bookingData)
    }

    /**
     * A slot without an id or location gives a Booking with empty-string id and storeId, and a
     * null type gives a null fulfillmentType.
     */
    private fun TimeSlot.getBookingData(): BookingData {
        val booking = Booking(
            id = id.orEmpty(),
            storeId = location?.id.orEmpty()
        )

        val fulfillmentType = type?.getFulfillmentType()

        // For a slot with no address, such as a PUP slot, any previously stored home delivery
        // address is used.
        return BookingData(
            booking = booking,
            address = address ?: checkoutSharedPreferences.homeDeliveryAddress,
            fulfillmentType = fulfillmentType,
        )
    }

    /**
     * The slot is written with writeParcelable and read back with this class's class loader, and a
     * null slot survives the round trip as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeParcelable(currentReservation, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReservationValidationState> {
        override fun createFromParcel(parcel: Parcel): ReservationValidationState = ReservationValidationState(
            currentReservation = parcel.readParcelable(ReservationValidationState::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<ReservationValidationState?> {
            return arrayOfNulls(size)
        }
    }
}
