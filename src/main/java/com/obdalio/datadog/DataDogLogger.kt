/*
 * Implements the app's remote logger on top of Datadog. init hands the environment, flavor and
 * debug flag to DataDogConfig, and consent and user-type changes are forwarded there too. Log
 * calls go to an injected Datadog Logger. Log calls and syncUserContext first check
 * Datadog.isInitialized, so any made before init are dropped.
 */
package com.obdalio.datadog

import android.content.Context
import com.datadog.android.Datadog
import com.datadog.android.log.Logger
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.datadog.extensions.clearContext
import com.obdalio.datadog.extensions.updateContext
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.services.network.config.NetworkConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class DataDogLogger(
    private val appVersionInfoProvider: AppVersionInfoProvider,
    private val featureToggleRepository: FeatureToggleRepository,
    private val jumboSharedPreferences: JumboSharedPreferences,
    networkConfig: NetworkConfig
) : RemoteLogger, KoinComponent {

    /**
     * Resolved from Koin on first use, not when the logger is constructed.
     */
    private val config: DataDogConfig by inject {
        parametersOf(
            networkConfig.uxApiDomain,
            isDatadogRumEnabled
        )
    }

    /**
     * Read once, when the logger is built.
     */
    private val environment = networkConfig.datadogEnvironment

    private val isDatadogRumEnabled: Boolean
        get() = featureToggleRepository.isDatadogRumEnabled

    /**
     * Computed on first access and reused afterwards.
     */
    private val isDebugEnabled: Boolean by lazy {
        appVersionInfoProvider.isDebugEnabled()
    }

    private val logger: Logger by inject()

    override fun init(context: Context) {
        config.init(
            context = context,
            environmentName = environment,
            appVariantName = appVersionInfoProvider.flavor,
            isDebugEnabled = isDebugEnabled
        )
    }

    override fun onConsentChanged(isConsentGiven: Boolean) {
        config.updateConsent(isConsentGiven)
    }

    override fun onUserTypeChanged() {
        config.updateUserInfo()
    }

    override fun syncUserContext() {
        if (!Datadog.isInitialized()) return

        // Any app mode other than the basket ordinal counts as enabled: appMode 0 gives false and
        // appMode 1 gives true.
        val isBasketModeEnabled =
            jumboSharedPreferences.appMode != PREFERENCES_BASKET_MODE_ORDINAL

        logger.updateContext(isBasketModeEnabled)
    }

    override fun clearUserContext() {
        logger.clearContext()
    }

    override fun logError(errorName: String, throwable: Throwable?, attributes: Map<String, Any>) {
        if (isLoggingEnabled()) logger.e(errorName, throwable, attributes)
    }

    override fun logInfo(message: String, throwable: Throwable?, attributes: Map<String, Any>) {
        if (isLoggingEnabled()) logger.i(message, throwable, attributes)
    }

    override fun logWarning(message: String, throwable: Throwable?, attributes: Map<String, Any>) {
        if (isLoggingEnabled()) logger.w(message, throwable, attributes)
    }

    /**
     * Checked on every log call, so turning the logs toggle off at runtime stops logging without
     * restarting the SDK.
     */
    private fun isLoggingEnabled(): Boolean =
        Datadog.isInitialized() && featureToggleRepository.isDatadogLogsEnabled
}
