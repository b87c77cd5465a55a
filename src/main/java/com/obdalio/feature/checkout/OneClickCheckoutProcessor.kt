package com.obdalio.feature.checkout

import com.obdalio.basketlegacy.shoppinglist.CheckoutSharedPreferences
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.oneclick.OneClickCheckoutResult
import com.obdalio.services.checkout.storefinder.Booking
import com.obdalio.services.checkout.storefinder.FulfillmentType

/**
 * Processes the one click checkout result and executes network calls.
 */
class OneClickCheckoutProcessor(
    private val checkoutSharedPreferences: CheckoutSharedPreferences,
    private val checkoutRepository: CheckoutRepository
) {

    /**
     * Continues the booking flow based on [oneClickCheckoutResult].
     * This function performs network calls.
     */
    suspend fun oneClickBookReservation(
        oneClickCheckoutResult: OneClickCheckoutResult?,
        fulfilment: FulfillmentType
    ): OneClickCheckout? {
        // The address is stored before booking because the success result reads it back from
        // preferences. Reordering would attach the previously stored address.
        saveAddressIfNeeded(oneClickCheckoutResult)

        val booking = getBooking(oneClickCheckoutResult)
        return if (booking != null) {
            bookTimeSlot(booking, fulfilment)
        } else {
            // A null result, slot or bookings list ends here without any network call.
            OneClickCheckout.BookingNeeded
        }
    }

    // Yields null when the call fails with anything other than a NetworkException.
    private suspend fun bookTimeSlot(
        booking: Booking,
        fulfilment: FulfillmentType
    ) = when (val checkout = checkoutRepository.bookTimeSlot(
        timeSlotId = booking.id,
        storeId = booking.storeId,
        fulfilmentType = fulfilment
    )) {
        is CallResult.Success -> checkout.value
            ?.let { data ->
                val bookingData = BookingData(
                    booking = Booking(
                        id = booking.id,
                        storeId = booking.storeId,
                    ),
                    address = checkoutSharedPreferences.homeDeliveryAddress
                )

                // Success needs a non-null value, but its content is unused: the booking data is
                // rebuilt from the input booking's id and store id.
                OneClickCheckout.OneClickCheckoutSuccessful(
                    bookingData = bookingData
                )
            }
        is CallResult.Failure -> checkout.exception
            ?.let { e ->
                if (e is NetworkException) {
                    OneClickCheckout.OneClickCheckoutError(
                        error = e
                    )
                } else {
                    null
                }
            }

        else -> null
    }

    private fun getBooking(oneClickCheckoutResult: OneClickCheckoutResult?): Booking? {
        return oneClickCheckoutResult
            ?.let { result ->
                if (result.hasMultipleStoreForHd()) {
                    // With several home delivery stores, this booking takes precedence over the
                    // slot's bookings.
                    result.bookingForHdStore
                } else {
                    // An empty bookings list makes first() throw rather than return null.
                    result.slot?.bookings?.first()
                }
            }
    }

    /**
     * Home delivery can be served from more than one store; the result then names the store to
     * book with.
     */
    private fun OneClickCheckoutResult.hasMultipleStoreForHd(): Boolean =
        fulfilment == OneClickCheckoutResult.OrderTypeFulfilment.DELIVERY && deliveryStores.orEmpty().size > 1

    /**
     * The slot's booking for the store named in the result, or null when the slot has none for it.
     */
    private val OneClickCheckoutResult.bookingForHdStore: Booking?
        get() = slot?.bookings?.firstOrNull { it.storeId == store?.id }

    private fun saveAddressIfNeeded(oneClickCheckoutResult: OneClickCheckoutResult?) {
        oneClickCheckoutResult
            ?.let { result ->
                if (result.fulfilment == OneClickCheckoutResult.OrderTypeFulfilment.DELIVERY) {
                    result.deliveryAddress?.let {
                        // A null address leaves the stored one unchanged. Non-delivery results
                        // never overwrite it.
                        checkoutSharedPreferences.homeDeliveryAddress = it
                    }
                }
            }
    }

    /**
     * Outcome of a one click checkout:
     *
     * - [OneClickCheckoutSuccessful]: the time slot was booked, carrying the resulting booking data
     * - [OneClickCheckoutError]: booking the time slot failed with a network error
     * - [BookingNeeded]: no booking could be derived from the one click checkout result
     */
    sealed class OneClickCheckout {
        data class OneClickCheckoutSuccessful(
            val bookingData: BookingData
        ) : OneClickCheckout()

        data class OneClickCheckoutError(
            val error: Throwable
        ) : OneClickCheckout()

        object BookingNeeded : OneClickCheckout()
    }

}
