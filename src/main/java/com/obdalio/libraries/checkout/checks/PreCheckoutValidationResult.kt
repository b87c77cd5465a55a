/*
 * Outcomes a pre-checkout validation chain can report; the profile outcomes carry the fetched
 * profile.
 */
package com.obdalio.libraries.checkout.checks

import com.obdalio.services.account.user.UserProfile

sealed class PreCheckoutValidationResult {
    object LoggedIn : PreCheckoutValidationResult()
    object LoggedOut : PreCheckoutValidationResult()
    /**
     * Reported when the profile could not be retrieved.
     */
    object Error : PreCheckoutValidationResult()
    data class CompleteProfile(val userProfile: UserProfile) : PreCheckoutValidationResult()
    data class IncompleteProfile(val userProfile: UserProfile) : PreCheckoutValidationResult()
}
