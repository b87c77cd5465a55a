/*
 * End-of-chain fallback that ignores the navigation state, always answers MY_JUMBO and never
 * delegates.
 */
package com.obdalio.libraries.authentication.processors

import androidx.navigation.NavController

class OnboardingAuthenticationProcessor : AuthenticationEventProcessor() {

    override fun handleEvent(navController: NavController): AuthenticationEventResult =
        AuthenticationEventResult.MY_JUMBO
}
