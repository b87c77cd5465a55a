/*
 * Declares the checkout data operations: delivery options, configuration, user profile,
 * pre-reservations, time-slot booking, store search, one-click checkout and address lookup. Most
 * calls suspend and return a single CallResult. The pre-reservation methods instead return a Flow
 * of NetworkResult, which callers collect to receive the outcome. Because it extends
 * TimeSlotsRepository, any implementation must also provide fetchSlots.
 */
package com.obdalio.services.checkout

import com.obdalio.configuration.data.JumboConfiguration
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.account.user.UserProfileResult
import com.obdalio.services.checkout.oneclick.OneClickCheckoutResult
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.checkout.storefinder.HomeDeliveryChoiceResult
import com.obdalio.services.checkout.storefinder.HomeDeliveryLookupResult
import com.obdalio.services.checkout.storefinder.PreReservedTimeSlotResult
import com.obdalio.services.checkout.storefinder.SelectedPreReservationResult
import com.obdalio.services.checkout.storefinder.StoreListPageInfoResult

import kotlinx.coroutines.flow.Flow

interface CheckoutRepository : TimeSlotsRepository {
    suspend fun retrieveDeliveryOptions(storeId: String): CallResult<HomeDeliveryChoiceResult>
    suspend fun fetchHomeDeliveryJumboConfiguration(): CallResult<JumboConfiguration>
    suspend fun retrieveUserProfile(): CallResult<UserProfileResult>

    suspend fun selectPreReservation(
        reservationId: String,
        storeId: String,
        deliveryId: String
    ): Flow<NetworkResult<SelectedPreReservationResult>>

    suspend fun retrievePreSelectedTimeSlots()
            : Flow<NetworkResult<PreReservedTimeSlotResult>>

    /**
     * A null fulfilmentType is allowed, so callers may book without stating how the order is
     * fulfilled.
     */
    suspend fun bookTimeSlot(
        timeSlotId: String,
        storeId: String,
        fulfilmentType: FulfillmentType?
    ): CallResult<Unit>

    /**
     * Paging values are passed as strings. The location parameters default to null, so a search
     * can run without coordinates or a radius.
     */
    suspend fun findStores(
        count: String,
        offset: String,
        filters: String,
        longitude: Double? = null, latitude: Double? = null, distance: Double? = null
    ): CallResult<StoreListPageInfoResult>

    suspend fun getOneClickCheckout(): CallResult<OneClickCheckoutResult>

    /**
     * The house-number addition is optional and defaults to null.
     */
    suspend fun retrieveHomeDeliveryStoresForAddress(
        postalCode: String,
        houseNumber: String,
        addition: String? = null
    ): CallResult<HomeDeliveryLookupResult>



}
