/*
 * Registers the states and event-driven transitions of the amend-order checkout flow as extensions
 * on the Tinder StateMachine graph builder. The outcome of order validation sends the flow to
 * confirmation, an age check, unavailable-product handling, a spending-limit screen or an error
 * state. The age and unavailable-product branches come back to OrderValidationState for another
 * validation pass. Confirmation leads through survey validation, and possibly the survey screen,
 * to Complete, while most states also accept cancellation through onCancelTransition. Each
 * function only adds state definitions, so states defined in one function can only handle events
 * if the other functions also run on the same builder.
 */
package com.obdalio.libraries.checkout.statemachine.states.definitions

import com.obdalio.base.extensions.orZero
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import com.obdalio.libraries.checkout.statemachine.models.CheckoutSideEffect
import com.obdalio.libraries.checkout.statemachine.states.AgeCheckerState
import com.obdalio.libraries.checkout.statemachine.states.AmendErrorState
import com.obdalio.libraries.checkout.statemachine.states.AmendOrderConfirmationState
import com.obdalio.libraries.checkout.statemachine.states.AmendOrderSpendingLimitExceededState
import com.obdalio.libraries.checkout.statemachine.states.AmendSurveyScreenState
import com.obdalio.libraries.checkout.statemachine.states.AmendSurveyValidationState
import com.obdalio.libraries.checkout.statemachine.states.CheckoutState
import com.obdalio.libraries.checkout.statemachine.states.InvalidOrderUnavailableProductsState
import com.obdalio.libraries.checkout.statemachine.states.OrderValidationState
import com.obdalio.libraries.checkout.statemachine.states.RemoveRestrictedProductsState
import com.tinder.StateMachine

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.amendOrderStates() {
    state<OrderValidationState> {
        on<CheckoutEvent.OnValidOrder> {
            transitionTo(AmendOrderConfirmationState)
        }
        on<CheckoutEvent.OnInvalidOrderRestrictedProducts> {
            transitionTo(AgeCheckerState(it.restrictedProducts))
        }
        on<CheckoutEvent.OnInvalidOrderUnavailableProducts> {
            transitionTo(InvalidOrderUnavailableProductsState(it.unavailableProducts))
        }
        on<CheckoutEvent.OnInvalidOrderSpendingLimit> {
            transitionTo(
                AmendOrderSpendingLimitExceededState(it.spendingLimit?.excess.orZero())
            )
        }
        on<CheckoutEvent.OnOrderValidationError> {
            transitionTo(AmendErrorState)
        }
    }

    state<AmendErrorState> {
        onCancelTransition()
    }

    state<AmendOrderSpendingLimitExceededState> {
        onCancelTransition()
    }
}

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.amendOrderAgeCheckerState() {
    state<AgeCheckerState> {
        onCancelTransition()

        on<CheckoutEvent.OnOverAge> {
            transitionTo(
                OrderValidationState(validateAge = false),
                CheckoutSideEffect.Loading
            )
        }
        on<CheckoutEvent.OnUnderAge> {
            transitionTo(
                RemoveRestrictedProductsState
            )
        }
    }

    state<RemoveRestrictedProductsState> {
        onCancelTransition()

        on<CheckoutEvent.OnRestrictedProductsRemoved> {
            transitionTo(
                OrderValidationState(),
                CheckoutSideEffect.Loading
            )
        }
    }
}

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.amendOrderUnavailableProductsState() {
    state<InvalidOrderUnavailableProductsState> {
        on<CheckoutEvent.OnAmendOrderUnavailableProductsContinue> {
            transitionTo(
                OrderValidationState(
                    validateAge = false,
                    unavailableProductsToRemove = it.unavailableProducts
                )
            )
        }

        onCancelTransition()
    }
}

fun StateMachine.GraphBuilder<CheckoutState, CheckoutEvent, CheckoutSideEffect>.amendOrderFinishStates() {
    // Cancel and Complete register no events, so they are terminal, and any event sent to them is
    // left unhandled.
    state<CheckoutState.Cancel> {
        // Nothing to do
    }
    state<CheckoutState.Complete> {
        // Nothing to do
    }
    state<CheckoutState.Error> {
        onCancelTransition()
    }
    state<AmendOrderConfirmationState> {
        on<CheckoutEvent.OnComplete> {
            // Completing the confirmation goes through survey validation rather than straight to
            // Complete.
            transitionTo(AmendSurveyValidationState())
        }

        onCancelTransition()

        // Going back from confirmation cancels the amend flow immediately.
        on<CheckoutEvent.OnBackFromAmendConfirmation> {
            transitionTo(CheckoutState.Cancel)
        }
    }
    state<AmendSurveyValidationState> {
        // Survey validation either shows the survey screen or, on OnComplete, finishes without it.
        on<CheckoutEvent.OnShowAmendSurvey> {
            transitionTo(AmendSurveyScreenState)
        }
        on<CheckoutEvent.OnComplete> {
            transitionTo(CheckoutState.Complete)
        }
    }
    state<AmendSurveyScreenState> {
        on<CheckoutEvent.OnComplete> {
            transitionTo(CheckoutState.Complete)
        }
    }
}
