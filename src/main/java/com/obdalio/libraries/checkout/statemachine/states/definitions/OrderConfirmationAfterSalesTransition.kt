/*
 * Moves the order-confirmation state into after-sales when an AfterSales event arrives, building
 * the new state entirely from the event's data.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.AfterSalesState
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.OrderConfirmationState
import com.tinder.StateMachine

class OrderConfirmationAfterSalesTransition(
    private val builder: StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.StateDefinitionBuilder<OrderConfirmationState>
) : (OrderConfirmationState, CheckoutEvent.AfterSales) -> StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> {
    override fun invoke(
        state: OrderConfirmationState,
        event: CheckoutEvent.AfterSales
    ): StateMachine.Graph.State.TransitionTo<CheckoutState, CheckoutSideEffect> =
        with(builder) { state.transitionTo(AfterSalesState(event.cutoffTime, event.orderType, event.orderId, event.orderDate, event.timeSlot)) }
}
