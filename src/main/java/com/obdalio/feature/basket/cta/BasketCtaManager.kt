/*
 * Keeps a running BasketState and publishes the primary and secondary basket CTAs derived from it
 * as a StateFlow. Each update method replaces part of the state with a copy and then recomputes
 * both CTAs through BasketCtaStateFactory, so updates may arrive in any order and each one emits a
 * fresh pair. Until the first update, the flow holds the default CTAs.
 */
package com.obdalio.feature.basket.cta

import com.obdalio.base.utils.formatLongToString
import com.obdalio.feature.basket.cta.primary.DefaultCta
import com.obdalio.feature.basket.cta.secondary.DefaultSecondaryCta
import com.obdalio.services.order.dto.Order
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BasketCtaManager(private val basketCtaStateFactory: BasketCtaStateFactory) {
    private val _basketCtaState: MutableStateFlow<Pair<BasketCta, BasketCta>> =
        MutableStateFlow(
            Pair(
                DefaultCta(),
                DefaultSecondaryCta
            )
        )
    val basketCtaState: StateFlow<Pair<BasketCta, BasketCta>> = _basketCtaState

    private var basketState: BasketState = BasketState()

    fun updateNumberOfOrders(orders: List<Order>) {
        val time = getOrderTime(orders)
        val humanReadableTime = time?.let { formatLongToString(it) }

        // With orders, the first one becomes the current order. An empty list sets the count to 0
        // and the date to null but keeps the previously stored order.
        basketState = if (orders.isNotEmpty()) {
            basketState.copy(
                numberOfOrders = orders.size,
                orderDate = humanReadableTime,
                order = orders.first()
            )
        } else {
            basketState.copy(
                numberOfOrders = orders.size,
                orderDate = humanReadableTime
            )
        }
        emitResult()
    }

    fun updateNumberOfBasketItems(numberOfBasketItems: Int) {
        basketState = basketState.copy(numberOfBasketItems = numberOfBasketItems)
        emitResult()
    }

    fun updateIsSyncing(isSyncing: Boolean) {
        basketState = basketState.copy(isSyncing = isSyncing)
        emitResult()
    }

    fun updateHasReservation(hasReservation: Boolean) {
        basketState = basketState.copy(hasReservation = hasReservation)
        emitResult()
    }

    /**
     * The first order's delivery date takes priority over its pickup date. The result is null for
     * an empty list or when neither date is set.
     */
    private fun getOrderTime(orders: List<Order>): Long? {
        val order = orders.firstOrNull()
        return when {
            order?.delivery != null -> {
                order.delivery?.date
            }

            order?.pickup != null -> {
                order.pickup?.date
            }

            else -> null
        }
    }

    private fun emitResult() {
        _basketCtaState.value = Pair(
            basketCtaStateFactory.getBasketCtaState(basketState),
            basketCtaStateFactory.getBasketSecondaryCtaState(basketState)
        )
    }


}
