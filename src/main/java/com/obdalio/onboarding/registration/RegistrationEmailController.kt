/*
 * Callbacks an email registration step uses to advance, reject input, or go back.
 */
package com.obdalio.onboarding.registration

interface RegistrationEmailController {
    fun goToPassword()

    fun onBadEmailEntered()

    fun goBack()
}
