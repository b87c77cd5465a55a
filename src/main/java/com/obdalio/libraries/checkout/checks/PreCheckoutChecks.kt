/*
 * Runs a login check and then a profile-completeness check as a single suspend call.
 */
package com.obdalio.libraries.checkout.checks

class PreCheckoutChecks(
    loggedInValidation: UserLoggedInValidation,
    profileCompletenessValidation: ProfileCompletenessValidation
) {
    /**
     * Links the chain by mutating the injected login validation instance.
     */
    private val initialValidation: UserLoggedInValidation = loggedInValidation.apply {
        setNext(profileCompletenessValidation)
    }

    suspend fun validate(): PreCheckoutValidationResult = initialValidation.isValid()
}
