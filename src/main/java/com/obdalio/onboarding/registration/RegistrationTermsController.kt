/*
 * Callbacks the terms screen uses to report outcomes, link taps and back navigation.
 */
package com.obdalio.onboarding.registration

interface RegistrationTermsController {

    fun onTermsNotAccepted()

    fun goToOptIns()

    fun trackUriClick(text: String, uri: String)

    fun goBack()
}
