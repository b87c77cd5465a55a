/*
 * Maps a BasketState to the primary and secondary basket CTAs. The primary choice mostly follows
 * the order count, and a basket with no items, no orders and no reservation gets the injected
 * reservation CTA instead. The secondary choice crosses whether there are both items and orders
 * with whether a reservation exists. All CTAs except the reservation one are created through Koin,
 * with the counts, syncing flag or current order passed as parameters.
 */
package com.obdalio.feature.basket.cta

import com.obdalio.feature.basket.cta.primary.AddToOrderMultipleCta
import com.obdalio.feature.basket.cta.primary.AddToOrderSingleCta
import com.obdalio.feature.basket.cta.primary.DefaultCta
import com.obdalio.feature.basket.cta.primary.MakeReservationCta
import com.obdalio.feature.basket.cta.primary.PlaceNewOrderCta
import com.obdalio.feature.basket.cta.secondary.DefaultSecondaryCta
import com.obdalio.feature.basket.cta.secondary.ModifyReservationCta
import com.obdalio.feature.basket.cta.secondary.NewOrderCta
import com.obdalio.feature.basket.cta.secondary.OrderCta
import com.obdalio.feature.basket.cta.secondary.ReserveCta
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * The fixed CTA is injected here. Count- and sync-dependent ones are resolved from Koin on each
 * call, with parameters.
 */
class BasketCtaStateFactory internal constructor(
    private val makeReservationCta: MakeReservationCta,
) : KoinComponent {

    /**
     * Get the primary Cta state by passing in the current [basketState].
     */
    fun getBasketCtaState(basketState: BasketState): BasketCta {
        // Branches are checked top to bottom, and the empty check runs first, so an empty state
        // never reaches PlaceNewOrderCta. For example, 2 items with 0 orders gives
        // PlaceNewOrderCta with 2 and isSyncing, 0 items with 0 orders but a reservation also
        // gives PlaceNewOrderCta, and a negative order count falls through to DefaultCta.
        return when {
            isEmptyState(basketState) -> {
                makeReservationCta
            }

            basketState.numberOfOrders == 0 -> {
                get<PlaceNewOrderCta> {
                    parametersOf(
                        basketState.numberOfBasketItems,
                        basketState.isSyncing
                    )
                }
            }

            basketState.numberOfOrders == 1 -> {
                // orderDate is null when the first order had neither a delivery nor a pickup date,
                // and it is passed as an empty string in that case. The order stored by the
                // manager is passed along with the date.
                get<AddToOrderSingleCta> {
                    parametersOf(
                        basketState.numberOfBasketItems,
                        basketState.isSyncing,
                        basketState.orderDate ?: "",
                        basketState.order
                    )
                }
            }

            basketState.numberOfOrders > 1 -> {
                get<AddToOrderMultipleCta> {
                    parametersOf(
                        basketState.numberOfBasketItems,
                        basketState.isSyncing
                    )
                }
            }

            else -> DefaultCta()
        }
    }

    /**
     * Get the secondary Cta state by passing in the current [basketState].
     */
    @Suppress("ComplexCondition")
    fun getBasketSecondaryCtaState(basketState: BasketState): BasketCta {

        // conditions
        val showModifyReservationCta =
            (
                basketState.numberOfBasketItems == 0 ||
                    basketState.numberOfOrders == 0
                ) && basketState.hasReservation
        val showReserveCta =
            (
                basketState.numberOfBasketItems == 0 ||
                    basketState.numberOfOrders == 0
                ) && !basketState.hasReservation
        val showOrderCta =
            basketState.numberOfBasketItems > 0 &&
                basketState.numberOfOrders >= 1 &&
                basketState.hasReservation
        val showNewOrderCta =
            basketState.numberOfBasketItems > 0 &&
                basketState.numberOfOrders >= 1 &&
                !basketState.hasReservation

        // For non-negative counts exactly one flag is true, so DefaultSecondaryCta is only reached
        // with a negative count. E.g. 3 items, 0 orders and a reservation gives
        // ModifyReservationCta.
        return when {
            showModifyReservationCta -> get<ModifyReservationCta> { parametersOf(basketState.isSyncing) }
            showReserveCta -> get<ReserveCta> { parametersOf(basketState.isSyncing) }
            showOrderCta -> get<OrderCta> { parametersOf(basketState.isSyncing) }
            showNewOrderCta -> get<NewOrderCta> { parametersOf(basketState.isSyncing) }
            else -> DefaultSecondaryCta
        }
    }

    /**
     * Only the primary CTA uses this check. The secondary flags treat the same empty state as
     * showReserveCta, so an empty basket gets ReserveCta as its secondary CTA.
     */
    private fun isEmptyState(basketState: BasketState): Boolean =
        basketState.numberOfBasketItems == 0 &&
            basketState.numberOfOrders == 0 &&
            !basketState.hasReservation
}
