/*
 * Fetches configuration data through the Retrofit service and turns each awaited call into a
 * CallResult. The two configuration fetches also report success or failure to the remote logger,
 * then return the result unchanged. Content info is reshaped so that missing content or data
 * yields an empty ContentInfo, and onboarding passes through without logging.
 */
package com.obdalio.configuration

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.configuration.data.ContentInfo
import com.obdalio.configuration.data.JumboConfiguration
import com.obdalio.configuration.homepage.HomepageDTO
import com.obdalio.configuration.onboarding.OnboardingConfigurationDTO
import com.obdalio.configuration.onboarding.ResultWrapper
import com.obdalio.configuration.logging.FetchConfigurationLog
import com.obdalio.configuration.logging.FetchHomePageConfigurationLog
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.network.extensions.awaitBodyResult

internal class ConfigurationRepositoryImpl(
    private val service: ConfigurationService,
    private val remoteLogger: RemoteLogger
) : ConfigurationRepository {

    /**
     * The log descriptor is built only after the call completes, and logging never changes the
     * returned result.
     */
    override suspend fun fetchConfiguration(name: String): CallResult<JumboConfiguration> {
        val result = service.fetchJumboConfiguration(name).awaitBodyResult()
        val configurationAnalytics: CallResultMonitoring = FetchConfigurationLog()
        // Success is logged as info with the descriptor's attributes, and failure as an error that
        // carries the exception.
        when (result) {
            is CallResult.Success -> remoteLogger.logInfo(
                configurationAnalytics.successMessage,
                attributes = configurationAnalytics.attributes
            )
            is CallResult.Failure -> remoteLogger.logError(
                configurationAnalytics.errorMessage, result.exception, configurationAnalytics.attributes
            )
        }
        return result
    }

    /**
     * Same flow as fetchConfiguration, differing only in the service call and the log descriptor.
     */
    override suspend fun getHomepageConfiguration(): CallResult<HomepageDTO> {
        val result = service.getHomepageConfiguration().awaitBodyResult()
        val configurationAnalytics: CallResultMonitoring = FetchHomePageConfigurationLog()
        when (result) {
            is CallResult.Success -> remoteLogger.logInfo(
                configurationAnalytics.successMessage,
                attributes = configurationAnalytics.attributes
            )
            is CallResult.Failure -> remoteLogger.logError(
                configurationAnalytics.errorMessage, result.exception, configurationAnalytics.attributes
            )
        }
        return result
    }

    /**
     * A failure passes through as is. On success the inner content data is unwrapped, and a null
     * content or data becomes a default ContentInfo rather than a failure.
     */
    override suspend fun fetchContentInfo(contentId: String): CallResult<ContentInfo> =
        when (val result = service.fetchContentInfo(contentId).awaitBodyResult()) {
            is CallResult.Failure -> result
            is CallResult.Success -> CallResult.Success(result.value.content?.data ?: ContentInfo())
        }

    /**
     * The number of app starts picks the onboarding links to show; the result is not logged.
     */
    override suspend fun getOnboardingConfiguration(appStarts: Int?): CallResult<ResultWrapper<OnboardingConfigurationDTO>> =
        service.getOnboardingConfiguration(appStarts).awaitBodyResult()
}
