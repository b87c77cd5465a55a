/*
 * Retrofit definition of registration: it POSTs RegistrationInfo as the body to users/register and
 * returns an unexecuted Call.
 */
package com.obdalio.services.onboarding

import com.obdalio.services.account.user.UserProfileResult
import com.obdalio.services.onboarding.user.RegistrationInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RegistrationService {

    @POST("users/register")
    fun registerAccount(@Body registrationInfo: RegistrationInfo): Call<UserProfileResult>
}
