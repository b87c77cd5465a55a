/*
 * Lists the actions a registration password screen asks its host to perform.
 */
package com.obdalio.onboarding.registration

interface RegistrationPasswordController {
    fun onBadPasswordEntered()

    fun goToFirstName()

    fun goBack()
}
