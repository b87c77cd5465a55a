/*
 * Singleton navigation command for the ask-survey route, with no path arguments and no bundle.
 */
package com.obdalio.libraries.checkout.statemachine.destinations

import android.os.Bundle
import com.obdalio.libraries.checkout.statemachine.CheckoutNavigationCommand

object AskSurveyDestination : CheckoutNavigationCommand {

    override val destination = "ask-survey"
    override val baseRoute = destination
    override val bundle: Bundle? = null
}
