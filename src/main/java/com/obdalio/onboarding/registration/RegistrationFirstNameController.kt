/*
 * Callbacks the first-name screen calls; its fragment supplies tracking and navigation.
 */
package com.obdalio.onboarding.registration

interface RegistrationFirstNameController {
    fun goToTerms()
    fun onBadNameEntered()
    fun goBack()
}
