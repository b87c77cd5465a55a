/*
 * Declares the suspending operations for loading app configuration, homepage layout, content
 * details and onboarding settings, each reported as a CallResult success or failure.
 */
package com.obdalio.configuration

import com.obdalio.configuration.data.ContentInfo
import com.obdalio.configuration.data.JumboConfiguration
import com.obdalio.configuration.homepage.HomepageDTO
import com.obdalio.configuration.onboarding.OnboardingConfigurationDTO
import com.obdalio.configuration.onboarding.ResultWrapper
import com.obdalio.network.core.CallResult

interface ConfigurationRepository {
    suspend fun fetchConfiguration(name: String = ""): CallResult<JumboConfiguration>
    suspend fun getHomepageConfiguration(): CallResult<HomepageDTO>
    suspend fun fetchContentInfo(contentId: String): CallResult<ContentInfo>
    /**
     * Defaults to null, so callers may leave out the app start count.
     */
    suspend fun getOnboardingConfiguration(appStarts: Int? = null): CallResult<ResultWrapper<OnboardingConfigurationDTO>>
}
