/*
 * Declares the Retrofit endpoints, relative to the configured base URL, for configuration,
 * homepage, onboarding and content data, each returning a Call that the repository awaits.
 */
package com.obdalio.configuration

import com.obdalio.configuration.data.ContentResult
import com.obdalio.configuration.data.JumboConfiguration
import com.obdalio.configuration.homepage.HomepageDTO
import com.obdalio.configuration.onboarding.OnboardingConfigurationDTO
import com.obdalio.configuration.onboarding.ResultWrapper
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ConfigurationService {
    @GET("configuration")
    fun fetchJumboConfiguration(@Query("name") name: String): Call<JumboConfiguration>

    @GET("homepage")
    fun getHomepageConfiguration(): Call<HomepageDTO>

    /**
     * Retrofit drops a null query value, so the default sends no appStarts parameter.
     */
    @GET("configuration/onboarding")
    fun getOnboardingConfiguration(@Query("appStarts") appStarts: Int? = null): Call<ResultWrapper<OnboardingConfigurationDTO>>

    /**
     * The content id is URL-encoded into the path.
     */
    @GET("content/{contentId}")
    fun fetchContentInfo(@Path("contentId") contentId: String): Call<ContentResult>
}
