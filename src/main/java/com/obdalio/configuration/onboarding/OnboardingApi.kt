/*
 * Retrofit endpoint for onboarding configuration; appStarts defaults to null, and Retrofit leaves
 * a null query parameter out of the request.
 */
package com.obdalio.configuration.onboarding

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface OnboardingApi {
    @GET("configuration/onboarding")
    fun getOnboardingConfiguration(
        @Query("appStarts") appStarts: Int? = null,
    ): Call<ResultWrapper<OnboardingConfigurationDTO>>
}
