/*
 * Navigation callbacks for the registration opt-ins step: back, or on to account creation.
 */
package com.obdalio.onboarding.registration

interface RegistrationOptInsController {
    fun goBack()
    fun goToAccountCreation()
}
