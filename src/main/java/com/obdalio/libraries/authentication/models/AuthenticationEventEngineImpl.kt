/*
 * Builds a fixed chain of processors once, at construction, in the order basket, recipes,
 * onboarding, and sends every execute call to the head of that chain.
 */
package com.obdalio.libraries.authentication.models

import androidx.navigation.NavController
import com.obdalio.libraries.authentication.processors.BasketAuthenticationProcessor
import com.obdalio.libraries.authentication.processors.OnboardingAuthenticationProcessor
import com.obdalio.libraries.authentication.processors.RecipesAuthenticationProcessor

class AuthenticationEventEngineImpl(
    basketAuthenticationProcessor: BasketAuthenticationProcessor,
    recipesAuthenticationProcessor: RecipesAuthenticationProcessor,
    onboardingAuthenticationProcessor: OnboardingAuthenticationProcessor,
) : AuthenticationEventEngine {

    /**
     * setNext returns its argument, so chaining the calls links basket to recipes and recipes to
     * onboarding, while first stays the basket processor. Onboarding is last and always answers,
     * so execute never yields null with this chain.
     */
    private val first = basketAuthenticationProcessor.also {
        it.setNext(recipesAuthenticationProcessor).setNext(onboardingAuthenticationProcessor)
    }

    override fun execute(navController: NavController) = first.handleEvent(navController)
}
