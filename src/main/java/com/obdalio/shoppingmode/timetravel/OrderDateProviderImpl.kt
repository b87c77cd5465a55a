/*
 * Works out the order date, its string form and the cutoff string from the current app mode. When
 * amending an order, the dates come from that order's data. In basket mode they come from the
 * checkout repository's reservation, and only while that reservation has loaded successfully and
 * its time is still ahead of the clock. Instants are turned into zoned times with toDutchDateTime
 * and then into strings with toUtcDateTime. Each getter reads the mode and the reservation again
 * on every access, and nothing is cached.
 */
package com.obdalio.shoppingmode.timetravel

import com.obdalio.base.core.providers.OrderDateProvider
import com.obdalio.base.extensions.toDutchDateTime
import com.obdalio.base.extensions.toUtcDateTime
import com.obdalio.network.core.NetworkResult
import com.obdalio.services.order.OrderCheckoutRepository
import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.services.shoppingmode.ShoppingModeState
import java.time.LocalDate
import java.time.ZonedDateTime

class OrderDateProviderImpl(
    val shoppingModeState: ShoppingModeState,
    val orderCheckoutRepository: OrderCheckoutRepository,
) : OrderDateProvider {

    /**
     * Takes the date part of the zoned time that toDutchDateTime produced, and is null whenever
     * that time is null.
     */
    override val orderDate: LocalDate?
        get() = getZonedOrderDate()?.toLocalDate()

    override val orderDateString: String?
        get() = getZonedOrderDate()?.toUtcDateTime()

    /**
     * A missing cutoff is still passed to toUtcDateTime, as null.
     */
    override val cutoffDateString: String?
        get() = when (val appMode = shoppingModeState.currentAppMode.value) {
            is AppMode.AmendOrder -> getOrderCutOffDate(appMode).toUtcDateTime()
            is AppMode.Basket -> getReservationCutoffTime().toUtcDateTime()
        }

    /**
     * Only a Success result is used, so a reservation that is loading or failed gives null, and so
     * do all basket-mode dates.
     */
    private val reservation
        get() = when (val result = orderCheckoutRepository.reservation.value) {
            is NetworkResult.Success -> result.data
            else -> null
        }

    private fun getZonedOrderDate(): ZonedDateTime? {
        // The when has no else branch, so a new AppMode subtype needs a case here and in
        // cutoffDateString.
        return when (val appMode = shoppingModeState.currentAppMode.value) {
            is AppMode.AmendOrder -> getOrderDate(appMode)
            is AppMode.Basket -> getReservationTime()
        }
    }

    // Only reservations that still lie in the future are taken into account.
    private fun getReservationTime(): ZonedDateTime? {
        // For example, a start one hour ahead is kept, while one that has passed or equals the
        // current millis gives null.
        return reservation?.startDateTime?.time
            ?.takeIf { it > System.currentTimeMillis() }?.toDutchDateTime()
    }

    private fun getReservationCutoffTime(): ZonedDateTime? {
        // The same future-only rule applies to the cutoff, so once the cutoff has passed, the
        // basket-mode cutoff is null.
        return reservation?.orderCutOffDateTime?.time
            ?.takeIf { it > System.currentTimeMillis() }?.toDutchDateTime()
    }

    private fun getOrderDate(appMode: AppMode.AmendOrder): ZonedDateTime? {
        // Unlike basket mode, there is no check against the clock, so an amended order keeps its
        // date even after it has passed.
        val orderDate = appMode.data.order?.orderDate ?: return null
        return orderDate.toDutchDateTime()
    }

    private fun getOrderCutOffDate(appMode: AppMode.AmendOrder): ZonedDateTime? {
        val orderDate = appMode.data.order?.orderCutOffDate ?: return null
        return orderDate.toDutchDateTime()
    }
}
