/*
 * Loads the user profile and stores the master email and first-order flag on the view model. It
 * then passes the profile to validateProfileCompletionAndContinue. Any failure exception becomes
 * an error event.
 */
package com.obdalio.feature.checkout

import androidx.lifecycle.MutableLiveData
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.account.user.UserProfileResult

suspend fun CheckoutViewModel.getUserProfile(loader: MutableLiveData<Boolean?>) {
    try {
        val result = checkoutRepository.retrieveUserProfile()

        (result as? CallResult.Success<UserProfileResult>)?.value?.let {
            val profile: UserProfile? = it.userProfile.data
            // A success with no profile data changes nothing and emits no event.
            if (profile != null) {
                userMasterEmail = profile.masterEmail
                // True only when hasPlacedOrder is exactly false, so a null value counts as not a
                // first order.
                isUserFirstOrder = profile.hasPlacedOrder == false
                validateProfileCompletionAndContinue(profile)
            }
        }
        (result as? CallResult.Failure)?.exception?.let {
            event.value = CheckoutViewModel.CheckoutEvent.Error(it)
        }

    } finally {
        // The loader is hidden whether the call succeeds or throws.
        loader.value = false
    }
}
