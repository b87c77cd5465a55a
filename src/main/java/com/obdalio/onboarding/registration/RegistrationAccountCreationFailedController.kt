/*
 * Callbacks the account-creation-failed screen invokes for its two actions: continuing on or
 * retrying.
 */
package com.obdalio.onboarding.registration

interface RegistrationAccountCreationFailedController {
    fun goToMyJumbo()
    fun retryAccountCreation()
}
