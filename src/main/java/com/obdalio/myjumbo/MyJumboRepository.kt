/*
 * Fetches onboarding and homepage configuration from two APIs. Each suspend method makes one call,
 * awaits it and returns a CallResult. It keeps no state and no cache, so every call reaches the
 * API again.
 */
package com.obdalio.myjumbo

import com.obdalio.configuration.homepage.HomepageApi
import com.obdalio.configuration.homepage.HomepageDTO
import com.obdalio.configuration.onboarding.OnboardingApi
import com.obdalio.configuration.onboarding.OnboardingConfigurationDTO
import com.obdalio.configuration.onboarding.ResultWrapper
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult

class MyJumboRepository(
    private val onboardingApi: OnboardingApi,
    private val homepageApi: HomepageApi
) {

    /**
     * appStarts defaults to null and is passed unchanged to the API, so callers may leave it out.
     */
    suspend fun getOnboardingConfiguration(appStarts: Int? = null):
            CallResult<ResultWrapper<OnboardingConfigurationDTO>> {
        // The CallResult is returned as is. Callers must handle both the success and failure cases
        // themselves.
        return onboardingApi.getOnboardingConfiguration(appStarts).awaitBodyResult()
    }

    suspend fun getHomepageConfiguration(): CallResult<HomepageDTO> {
        return homepageApi.getHomepageConfiguration().awaitBodyResult()
    }
}
