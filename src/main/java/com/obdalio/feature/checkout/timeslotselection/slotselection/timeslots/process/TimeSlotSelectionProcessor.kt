/*
 * Shared base for the time slot processors. Subclasses implement processSelectedTimeSlot to turn a
 * picked slot into a TimeSlotSelectionResult, and call reserveTimeSlot when a slot should be
 * booked straight away. reserveTimeSlot goes through bookSlot, which calls the checkout repository
 * and logs the outcome. It then maps success to TimeSlotReserved and every failure to
 * ReservationError, and records the reserved store id on success.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.process

import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.feature.checkout.timeslotselection.monitoring.BookTimeslotLog
import com.obdalio.feature.checkout.timeslotselection.puphdselection.models.LocationSelectionData
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.network.core.NetworkException
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.store.Store
import kotlin.coroutines.cancellation.CancellationException

abstract class TimeSlotSelectionProcessor(
    private val checkoutRepository: CheckoutRepository,
    private val remoteLogger: RemoteLogger,
    private val storeIdProvider: StoreIdProvider
) {

    abstract suspend fun processSelectedTimeSlot(
        orderId: String,
        timeSlotType: TimeSlot.Type,
        selectedTimeSlot: com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlot,
        deliveryStores: List<Store>,
        locationSelectionData: LocationSelectionData?
    ): TimeSlotSelectionResult

    protected suspend fun reserveTimeSlot(
        bookingData: BookingData,
        locationSelectionData: LocationSelectionData?
    ): TimeSlotSelectionResult {
        // Failure results are rethrown inside the try, so they and exceptions thrown by the
        // repository are handled by the same catch clauses.
        return try {
            val result = bookSlot(bookingData, locationSelectionData)

            when (result) {
                is CallResult.Success -> {
                    // The store id is saved only after a successful booking, so a failed attempt
                    // leaves whatever the provider held unchanged.
                    storeIdProvider.setReservationStoreId(bookingData.booking.storeId)
                    TimeSlotSelectionResult.TimeSlotReserved(bookingData)
                }
                is CallResult.Failure -> throw result.exception
            }
        } catch (e: NetworkException) {
            // The flag is true only for SLOT_CAPACITY_NOT_AVAILABLE, which lets callers tell a
            // full slot apart from other network failures.
            TimeSlotSelectionResult.ReservationError(e.code == ErrorCode.SLOT_CAPACITY_NOT_AVAILABLE)
        } catch (e: CancellationException) {
            // This clause must stay ahead of the general Exception clause, or coroutine
            // cancellation would be turned into a ReservationError instead of propagating.
            throw e
        } catch (e: Exception) {
            // Any other exception, except cancellation, becomes a ReservationError with false, so
            // callers get a result rather than an exception.
            TimeSlotSelectionResult.ReservationError(false)
        }
    }

    // Books the slot and reports the outcome to the remote logger.
    private suspend fun bookSlot(
        bookingData: BookingData,
        locationSelectionData: LocationSelectionData?
    ): CallResult<*> {
        val result = checkoutRepository.bookTimeSlot(
            bookingData.booking.id,
            bookingData.booking.storeId,
            bookingData.fulfillmentType
        )
        val logMessage: CallResultMonitoring = BookTimeslotLog("", bookingData, locationSelectionData)
        // If bookTimeSlot throws instead of returning a Failure, this logging is skipped and the
        // exception reaches the catch clauses in reserveTimeSlot.
        when (result) {
            is CallResult.Success -> remoteLogger.logInfo(
                logMessage.successMessage,
                attributes = logMessage.attributes
            )
            is CallResult.Failure -> remoteLogger.logError(
                logMessage.errorMessage,
                result.exception,
                logMessage.attributes
            )
        }
        return result
    }
}
