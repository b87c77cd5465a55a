/*
 * Base link of a chain of responsibility: each handler either answers or forwards through
 * executeNext, which yields null at the end of the chain.
 */
package com.obdalio.libraries.authentication.processors

import androidx.navigation.NavController

abstract class AuthenticationEventProcessor {

    private var eventProcessor: AuthenticationEventProcessor? = null

    /**
     * Returns the argument, not this, so a.setNext(b).setNext(c) links a to b and b to c.
     */
    fun setNext(eventProcessor: AuthenticationEventProcessor) =
        eventProcessor.also { this.eventProcessor = it }

    protected fun executeNext(navController: NavController) =
        eventProcessor?.handleEvent(navController)

    abstract fun handleEvent(navController: NavController): AuthenticationEventResult?
}
