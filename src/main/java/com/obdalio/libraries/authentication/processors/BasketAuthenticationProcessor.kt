/*
 * Answers BASKET when the checkout destination is on the back stack and otherwise passes the
 * decision along the chain.
 */
package com.obdalio.libraries.authentication.processors

import androidx.navigation.NavController
import com.obdalio.libraries.resources.R

class BasketAuthenticationProcessor : AuthenticationEventProcessor() {

    /**
     * With inclusive set to true, popBackStack removes the checkout destination and everything
     * above it; false means it was not found, the stack is unchanged, and the next processor
     * decides.
     */
    override fun handleEvent(navController: NavController): AuthenticationEventResult? =
        if (navController.popBackStack(R.id.helloCheckoutFragment, true)) AuthenticationEventResult.BASKET
        else executeNext(navController)
}
