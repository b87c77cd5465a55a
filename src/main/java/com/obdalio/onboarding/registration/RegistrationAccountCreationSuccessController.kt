/*
 * Declares the single callback a success-screen controller must implement.
 */
package com.obdalio.onboarding.registration

interface RegistrationAccountCreationSuccessController {
    fun goToMyJumbo()
}
