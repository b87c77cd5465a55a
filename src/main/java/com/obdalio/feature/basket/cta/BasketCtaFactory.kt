/*
 * Chooses the main and secondary basket buttons from a BasketState. An empty basket gets the
 * injected reservation CTA; every other concrete CTA is resolved from Koin with parametersOf,
 * passing the item count and syncing flag plus, for a single order, its date and order.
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

class BasketCtaFactory internal constructor(private val makeReservationCta: MakeReservationCta) : KoinComponent{
    fun getBasketMainCta(basketState: BasketState): BasketCta = with(basketState) {
        // An empty state wins first, then the order count picks the CTA. For example, 1 order
        // gives AddToOrderSingleCta, with a null orderDate passed as "". A negative count, such as
        // the default -1, reaches DefaultCta.
        when {
            isEmpty() -> makeReservationCta
            numberOfOrders == 0 -> get<PlaceNewOrderCta> { parametersOf(numberOfBasketItems, isSyncing) }
            numberOfOrders == 1 -> get<AddToOrderSingleCta> { parametersOf(numberOfBasketItems, isSyncing, orderDate ?: "", order) }
            numberOfOrders > 1 -> get<AddToOrderMultipleCta> { parametersOf(numberOfBasketItems, isSyncing) }
            else -> DefaultCta()
        }
    }
    fun getBasketSecondaryCta(basketState: BasketState): BasketCta? = with(basketState) {
        // Each pair of flags splits on hasReservation, so at most one of the four is true. With
        // the default -1 counts none holds, which yields DefaultSecondaryCta.
        val modifyReservation = (numberOfBasketItems == 0 || numberOfOrders == 0) && hasReservation
        val reserve = (numberOfBasketItems == 0 || numberOfOrders == 0) && !hasReservation
        val order = numberOfBasketItems > 0 && numberOfOrders >= 1 && hasReservation
        val newOrder = numberOfBasketItems > 0 && numberOfOrders >= 1 && !hasReservation
        when {
            // Null, meaning no secondary button, is returned only for an empty state.
            isEmpty() -> null
            modifyReservation -> get<ModifyReservationCta> { parametersOf(isSyncing) }
            reserve -> get<ReserveCta> { parametersOf(isSyncing) }
            order -> get<OrderCta> { parametersOf(isSyncing) }
            newOrder -> get<NewOrderCta> { parametersOf(isSyncing) }
            else -> DefaultSecondaryCta
        }
    }
}
