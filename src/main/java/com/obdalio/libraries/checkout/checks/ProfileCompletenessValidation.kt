/*
 * Fetches the user profile and lets the chain continue only when that profile is complete.
 */
package com.obdalio.libraries.checkout.checks

import com.obdalio.base.extensions.orFalse
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.checkout.CheckoutRepository

class ProfileCompletenessValidation(
    private val checkoutRepository: CheckoutRepository
) : PreCheckoutValidation() {

    override suspend fun isValid(): PreCheckoutValidationResult {
        val profile = retrieveProfile()

        val isComplete = profile?.isProfileComplete.orFalse()

        return if (profile != null && isComplete) {
            // Falls back to CompleteProfile when this is the last link.
            validateNext() ?: PreCheckoutValidationResult.CompleteProfile(profile)
        } else if (profile != null) {
            // Stops the chain, so later links never run.
            PreCheckoutValidationResult.IncompleteProfile(profile)
        } else {
            // Reached when retrieval failed and retrieveProfile returned null.
            PreCheckoutValidationResult.Error
        }
    }

    // Any failure while retrieving the profile yields null
    private suspend fun retrieveProfile(): UserProfile? = runCatching {
        // Rethrowing a Failure makes runCatching map it to null, like any other exception.
        when (val profileResult = checkoutRepository.retrieveUserProfile()) {
            is CallResult.Success -> profileResult.value.userProfile.data
            is CallResult.Failure -> throw profileResult.exception
        }
    }.getOrNull()
}
