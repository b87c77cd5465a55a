/*
 * Registers a user through RegistrationService and unwraps the response into the created
 * UserProfile.
 */
package com.obdalio.services.onboarding

import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.onboarding.user.RegistrationInfo

internal class RegistrationRepository(private val registrationService: RegistrationService) {

    suspend fun registerUser(newUser: RegistrationInfo): CallResult<UserProfile> {
        val result = registrationService.registerAccount(newUser).awaitBodyResult()
        return when (result) {
            is CallResult.Success -> {
                // If userProfile.data is null, the !! throws. The catch turns that into a Failure,
                // so registerUser never throws for a missing profile.
                try {
                    CallResult.Success(result.value.userProfile.data!!)
                } catch (e: Throwable) {
                    CallResult.Failure(e)
                }
            }
            is CallResult.Failure -> result
        }
    }
}
