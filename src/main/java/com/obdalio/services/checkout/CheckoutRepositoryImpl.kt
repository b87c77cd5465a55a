/*
 * Implements CheckoutRepository by passing each call to one of six injected services and
 * converting the returned call into a CallResult with awaitBodyResult. The class holds no mutable
 * state, so the methods are independent and have no required call order. The two Flow methods emit
 * Loading first and then one Success or Error. selectPreReservation builds its emission from a
 * CallResult. retrievePreSelectedTimeSlots receives the body directly from the service, so it
 * relies on catch to turn a thrown exception into Error.
 */
package com.obdalio.services.checkout

import com.obdalio.configuration.ConfigurationService
import com.obdalio.configuration.data.JumboConfiguration
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.services.account.AccountService
import com.obdalio.services.account.user.UserProfileResult
import com.obdalio.services.checkout.oneclick.OneClickCheckoutResult
import com.obdalio.services.checkout.oneclick.OneClickService
import com.obdalio.services.checkout.storefinder.DeliveryService
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.checkout.storefinder.HomeDeliveryChoiceResult
import com.obdalio.services.checkout.storefinder.HomeDeliveryLookupResult
import com.obdalio.services.checkout.storefinder.PreReservedTimeSlotResult
import com.obdalio.services.checkout.storefinder.PupEditService
import com.obdalio.services.checkout.storefinder.SelectedPreReservationBody
import com.obdalio.services.checkout.storefinder.SelectedPreReservationResult
import com.obdalio.services.checkout.storefinder.SlotBookingRequest
import com.obdalio.services.checkout.storefinder.StoreListPageInfoResult
import com.obdalio.services.checkout.storefinder.StoreTimeSlotsResult
import com.obdalio.services.checkout.storefinder.TimeSlotService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class CheckoutRepositoryImpl(
    private val deliveryService: DeliveryService,
    private val configurationService: ConfigurationService,
    private val accountService: AccountService,
    private val timeSlotService: TimeSlotService,
    private val pupEditService: PupEditService,
    private val oneClickService: OneClickService
) : CheckoutRepository {
    override suspend fun retrieveDeliveryOptions(storeId: String): CallResult<HomeDeliveryChoiceResult> {
        val result = deliveryService.fetchDeliveryChoice(storeId)
        return result.awaitBodyResult()
    }

    override suspend fun fetchHomeDeliveryJumboConfiguration(): CallResult<JumboConfiguration> {
        // Asks the configuration service for the entry keyed "homedelivery"; other configuration
        // keys are not reachable through this repository.
        return configurationService.fetchJumboConfiguration("homedelivery")
            .awaitBodyResult()
    }

    override suspend fun retrieveUserProfile(): CallResult<UserProfileResult> {
        return accountService.getUsersMe().awaitBodyResult()
    }

    override suspend fun fetchSlots(
        storeId: String,
        type: String,
        complexNumber: String,
        orderId: String?
    ): CallResult<StoreTimeSlotsResult> = timeSlotService
        .fetchSlots(storeId, type, complexNumber).awaitBodyResult()

    override suspend fun selectPreReservation(
        reservationId: String,
        storeId: String,
        deliveryId: String
    ): Flow<NetworkResult<SelectedPreReservationResult>> {
        // The flow is cold: no request is sent until it is collected, and each new collection
        // sends the request again.
        return flow {
            emit(NetworkResult.Loading)

            val call = timeSlotService.selectPreReservation(
                deliveryId,
                SelectedPreReservationBody(reservationId, storeId)
            )
            val result = call.awaitBodyResult()

            // The cast to Success is reached only when isSuccess is true.
            if (result.isSuccess) {
                emit(NetworkResult.Success((result as CallResult.Success<SelectedPreReservationResult>).value))
            } else {
                // The safe cast gives null when the result is not a Failure, so Error can then
                // carry a null exception.
                emit(NetworkResult.Error((result as? CallResult.Failure)?.exception))
            }
        }
    }

    override suspend fun retrievePreSelectedTimeSlots()
            : Flow<NetworkResult<PreReservedTimeSlotResult>> {
        // Unlike selectPreReservation, this service call returns the parsed body rather than a
        // call object, so failures arrive as thrown exceptions.
        return flow {
            emit(NetworkResult.Loading)
            val result = timeSlotService.getPreReservedSlots()
            emit(NetworkResult.Success(result))
        }.catch {
            // Reports the underlying cause when the exception wraps one, and otherwise the
            // exception itself. catch only handles exceptions thrown upstream of it, not those
            // from the collector. flowOn moves both the request and this handler onto
            // Dispatchers.IO.
            emit(NetworkResult.Error(it.cause ?: it))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The request always sets orderPreview to true. A null fulfilmentType, or one whose type is
     * null, is sent as an empty string, so the request never carries a null fulfillment type.
     */
    override suspend fun bookTimeSlot(
        timeSlotId: String,
        storeId: String,
        fulfilmentType: FulfillmentType?
    ): CallResult<Unit> = timeSlotService.bookTimeSlot(
        SlotBookingRequest(
            id = timeSlotId,
            storeId = storeId,
            orderPreview = true,
            fulfillmentType = fulfilmentType?.type.orEmpty()
        )
    ).awaitBodyResult()

    /**
     * The service expects the coordinates first, then count, offset and filters, and the distance
     * last, so the arguments are reordered rather than passed in declaration order.
     */
    override suspend fun findStores(
        count: String,
        offset: String,
        filters: String,
        longitude: Double?, latitude: Double?, distance: Double?
    )
            : CallResult<StoreListPageInfoResult> =
        pupEditService.findStores(
            longitude,
            latitude,
            count,
            offset,
            filters,
            distance
        ).awaitBodyResult()

    override suspend fun getOneClickCheckout(): CallResult<OneClickCheckoutResult> {
        val result = oneClickService.getOneClickCheckout()
        return result.awaitBodyResult()
    }

    /**
     * The addition is passed through unchanged, including when it is null.
     */
    override suspend fun retrieveHomeDeliveryStoresForAddress(
        postalCode: String,
        houseNumber: String,
        addition: String?
    ): CallResult<HomeDeliveryLookupResult> =
        deliveryService.retrieveHomeDeliveryStoresForAddress(
            postalCode,
            houseNumber,
            addition
        ).awaitBodyResult()
}
