/*
 * Callbacks that HelloCheckoutScreen invokes for login, register and back.
 */
package com.obdalio.onboarding

interface HelloCheckoutScreenController {

    fun onLogin()

    fun onRegister()

    fun onBack()
}
