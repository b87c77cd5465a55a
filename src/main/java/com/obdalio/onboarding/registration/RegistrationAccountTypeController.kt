/*
 * Callbacks to go back or start consumer or business registration.
 */
package com.obdalio.onboarding.registration

interface RegistrationAccountTypeController {
  fun goBack()

  fun startConsumerRegistration()

  fun startBusinessRegistration()
}
