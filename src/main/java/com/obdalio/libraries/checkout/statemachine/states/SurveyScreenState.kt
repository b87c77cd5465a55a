/*
 * Checkout state that opens the survey screen when entered; it holds no data, so one object serves
 * every use.
 */
package com.obdalio.libraries.checkout.statemachine.states

import com.obdalio.libraries.checkout.statemachine.destinations.AskSurveyDestination
import com.obdalio.libraries.checkout.statemachine.models.CheckoutAction
import com.obdalio.libraries.checkout.statemachine.models.CheckoutEvent
import kotlinx.parcelize.Parcelize

@Parcelize
object SurveyScreenState : CheckoutState() {

    /**
     * Going back from the survey counts as completing checkout, not cancelling it.
     */
    override val backNavigationEvent: CheckoutEvent?
        get() = CheckoutEvent.OnComplete

    override suspend fun getOnEnterAction(): CheckoutAction {
        return CheckoutAction.Navigate(AskSurveyDestination)
    }
}
