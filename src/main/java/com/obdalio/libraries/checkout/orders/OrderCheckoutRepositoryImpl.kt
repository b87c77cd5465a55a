/*
 * Keeps checkout state for open orders and the current reservation as state flows, filled by fetch
 * calls to the order and reservation repositories. Each fetch maps the returned CallResult into
 * its flow. It then logs success or failure remotely, using the messages and attributes of a
 * matching monitoring class. Open-order failures are also recorded in Crashlytics.
 * fetchReservation also passes the reserved location id to the store id provider, and reset clears
 * both flows back to null.
 */
package com.obdalio.libraries.checkout.orders

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.basket.ReservationRepository
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.order.OrderCheckoutRepository
import com.obdalio.services.order.OrderRepository
import com.obdalio.services.order.dto.Order
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

private const val TAG_CRASHLYTICS = "NEW_BASKET"

class OrderCheckoutRepositoryImpl(
    private val storeIdProvider: StoreIdProvider,
    private val orderRepository: OrderRepository,
    private val reservationRepository: ReservationRepository,
    private val remoteLogger: RemoteLogger,
    private val firebaseCrashlytics: FirebaseCrashlytics
) : OrderCheckoutRepository {
    /**
     * Null until a fetch succeeds, or again after reset; a failed fetch leaves the previous list
     * in place.
     */
    private val _openOrders: MutableStateFlow<List<Order>?> = MutableStateFlow(null)
    override val openOrders: StateFlow<List<Order>?> = _openOrders

    /**
     * Null before a result arrives or after reset, Success holding a null slot when the response
     * carries no reservation, or Error holding the failure.
     */
    private val _reservation: MutableStateFlow<NetworkResult<TimeSlot?>?> = MutableStateFlow(null)
    override val reservation: StateFlow<NetworkResult<TimeSlot?>?> = _reservation

    override suspend fun fetchOpenOrders() {
        orderRepository.fetchOpenOrders().let {
            val error = when (it) {
                is CallResult.Success -> {
                    // Only the success branch touches the flow, so a failure keeps whatever list
                    // was there.
                    _openOrders.value = it.value.orders.data
                    null
                }
                is CallResult.Failure -> it.exception
            }
            // Crashlytics gets a new Throwable whose message is the tag and whose cause is the
            // failure, so the real exception stays in its stack trace.
            error?.let {
                firebaseCrashlytics.recordException(
                    Throwable(
                        TAG_CRASHLYTICS,
                        it
                    )
                )
            }
            // A fresh monitoring object per call supplies the message and attributes that the
            // remote logger receives.
            val monitoring: CallResultMonitoring = OpenOrdersLog()
            when (it) {
                is CallResult.Success -> remoteLogger.logInfo(
                    monitoring.successMessage,
                    attributes = monitoring.attributes
                )
                is CallResult.Failure -> remoteLogger.logError(
                    monitoring.errorMessage,
                    it.exception,
                    monitoring.attributes
                )
            }
        }
    }

    override suspend fun fetchReservation() {
        // Cleared first so collectors see null while the call is running, instead of the previous
        // result.
        _reservation.value = null
        reservationRepository.fetchTimeSlot().let {
            var error: Throwable? = null
            when (it) {
                is CallResult.Success -> {
                    _reservation.value = NetworkResult.Success(it.value.reservation?.data)
                    // Forwards null when the response has no reservation or the slot has no
                    // location.
                    storeIdProvider.setReservationStoreId(it.value.reservation?.data?.location?.id)
                }

                is CallResult.Failure -> {
                    error = it.exception
                }
            }
            // Error is set only in the failure branch, so a success value is never overwritten
            // here.
            error?.let { exception -> _reservation.value = NetworkResult.Error(exception) }
            val monitoring: CallResultMonitoring = ReservationLog()
            when (it) {
                is CallResult.Success -> remoteLogger.logInfo(
                    monitoring.successMessage,
                    attributes = monitoring.attributes
                )
                is CallResult.Failure -> remoteLogger.logError(
                    monitoring.errorMessage,
                    it.exception,
                    monitoring.attributes
                )
            }
        }
    }

    /**
     * Both flows go back to their initial null, so collectors treat the data as not yet loaded.
     */
    override fun reset() {
        _openOrders.value = null
        _reservation.value = null
    }

    private fun getStoreIdForOpenOrders(): String? = _openOrders.value
        ?.filter { it.isOpen && it.getDate() != null }
        ?.minByOrNull { it.getDate() ?: Long.MAX_VALUE }
        ?.store?.id

    private fun Order.getDate() =
        listOf(notNullOrderCutOffDate, created).firstOrNull { it != 0L }
}
