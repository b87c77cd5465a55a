package com.obdalio.shoppingmode.timetravel

import com.obdalio.base.core.providers.OrderDateProvider
import com.obdalio.base.extensions.toDutchDateTime
import com.obdalio.base.extensions.toUtcDateTime
import com.obdalio.network.core.dataOrNull
import com.obdalio.services.order.OrderCheckoutRepository
import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.services.shoppingmode.ShoppingModeState
import java.time.LocalDate
import java.time.ZonedDateTime

/**
 * Amended orders take their dates from the order itself. Basket mode takes them from the checkout
 * reservation.
 */
class OrderDateProviderImpl(
    val shoppingModeState: ShoppingModeState,
    val orderCheckoutRepository: OrderCheckoutRepository,
) : OrderDateProvider {

    override fun getOrderDate(): LocalDate? {
        return getZonedOrderDate()?.toLocalDate()
    }

    override fun getOrderDateString(): String? {
        return getZonedOrderDate()?.toUtcDateTime()
    }

    /**
     * Always returns a String: a missing cutoff is still passed to toUtcDateTime as null.
     */
    override fun getCutoffDateString(): String {
        return when (val appMode = shoppingModeState.currentAppMode.value) {
            is AppMode.AmendOrder -> getOrderCutOffDate(appMode).toUtcDateTime()
            is AppMode.Basket -> getReservationCutoffTime().toUtcDateTime()
        }
    }

    private fun getZonedOrderDate(): ZonedDateTime? {
        // The when covers every AppMode, so a new mode must also be handled in
        // getCutoffDateString.
        return when (val appMode = shoppingModeState.currentAppMode.value) {
            is AppMode.AmendOrder -> getOrderDate(appMode)
            is AppMode.Basket -> getReservationTime()
        }
    }

    // Only reservations that still lie in the future are taken into account.
    private fun getReservationTime(): ZonedDateTime? {
        return orderCheckoutRepository.reservation.dataOrNull()?.startDateTime?.time
            ?.takeIf { it > System.currentTimeMillis() }?.toDutchDateTime()
    }

    private fun getReservationCutoffTime(): ZonedDateTime? {
        // A cutoff that has already passed gives null, just like a past reservation start.
        return orderCheckoutRepository.reservation.dataOrNull()?.orderCutOffDateTime?.time
            ?.takeIf { it > System.currentTimeMillis() }?.toDutchDateTime()
    }

    /**
     * Unlike reservations, order dates are not checked against the current time.
     */
    private fun getOrderDate(appMode: AppMode.AmendOrder): ZonedDateTime? {
        val orderDate = appMode.data.order?.orderDate ?: return null
        return orderDate.toDutchDateTime()
    }

    private fun getOrderCutOffDate(appMode: AppMode.AmendOrder): ZonedDateTime? {
        val orderDate = appMode.data.order?.orderCutOffDate ?: return null
        return orderDate.toDutchDateTime()
    }
}
