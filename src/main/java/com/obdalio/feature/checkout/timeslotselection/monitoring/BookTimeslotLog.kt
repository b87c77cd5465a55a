/*
 * Logs the result of booking a timeslot on the slot selection screen, tagging it with the booking,
 * store, fulfillment type, order, pup store and hd address.
 */
package com.obdalio.feature.checkout.timeslotselection.monitoring

import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.LocationSelectionData
import com.obdalio.libraries.checkout.models.BookingData

/**
 * Nullable values fall back to empty strings, so every attribute key is always present. For
 * example, a null orderId gives orderId "" and the checkout component.
 */
internal class BookTimeslotLog(
    orderId: String?,
    bookingData: BookingData,
    locationSelectionData: LocationSelectionData?,
) : ReservationFlowLog(
        screen = SLOT_SELECTION_SCREEN,
        orderId = orderId,
        successMessage = BOOK_TIMESLOT_SUCCESS,
        errorMessage = BOOK_TIMESLOT_ERROR,
        attributes =
            mapOf(
                BOOKING_ID to bookingData.booking.id,
                STORE_ID to bookingData.booking.storeId,
                FULFILLMENT_TYPE to (bookingData.fulfillmentType?.type ?: ""),
                ORDER_ID to (orderId ?: ""),
                PUP_STORE to (locationSelectionData?.pupData?.store?.name ?: ""),
                HD_ADDRESS to (
                    locationSelectionData?.homeDeliveryData?.address?.createAddressString()
                        ?: ""
                ),
            ),
    )
