/*
 * Sets up the Datadog SDK from remote feature toggles. Each getter below reads its toggle on every
 * access. init reads them once, builds the SDK configuration, starts the SDK with consent pending,
 * pushes user info, and registers the global tracer and RUM monitor. The constructor hooks the
 * user listener onto the account store, so login and logout events reach Datadog. updateConsent
 * later moves consent out of the pending state.
 */
package com.obdalio.datadog

import android.content.Context
import android.util.Log
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumMonitor
import com.datadog.android.rum.tracking.MixedViewTrackingStrategy
import com.datadog.android.tracing.AndroidTracer
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.datadog.extensions.updateUserInfo
import com.obdalio.libraries.l10n.R
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.services.network.storage.NetworkSharedPreferences
import io.opentracing.util.GlobalTracer

class DataDogConfig(
    apiDomain: String,
    private val featureToggleRepository: FeatureToggleRepository,
    private val accountDao: AccountDao,
    private val networkSharedPreferences: NetworkSharedPreferences,
    dataDogUserListener: DataDogUserListener
) {

    /**
     * Only the API domain is passed to the SDK as a first-party host.
     */
    private val hosts = listOf(apiDomain)

    init {
        accountDao.addListener(dataDogUserListener)
    }

    private val isRumEnabled: Boolean
        get() = featureToggleRepository.isDatadogRumEnabled

    private val isTracesEnabled: Boolean
        get() = featureToggleRepository.isDatadogTracesEnabled

    private val isLogsEnabled: Boolean
        get() = featureToggleRepository.isDatadogLogsEnabled

    /**
     * Crash reporting also needs RUM, so with the crash toggle on and RUM off this gives false.
     */
    private val isCrashesEnabled: Boolean
        get() = featureToggleRepository.isDatadogCrashesEnabled && isRumEnabled

    fun init(
        context: Context,
        environmentName: String,
        appVariantName: String,
        isDebugEnabled: Boolean
    ) {
        val clientToken = context.getString(R.string.dd_client)
        val applicationId = context.getString(R.string.dd_appId)
        // Each toggle is read once here so the builder and the registrations below see the same
        // values, even if a toggle flips during this call.
        val isRumEnabled = isRumEnabled
        val isCrashesEnabled = isCrashesEnabled
        val isTracesEnabled = isTracesEnabled

        val configuration = Configuration.Builder(
            logsEnabled = isLogsEnabled,
            tracesEnabled = isTracesEnabled,
            crashReportsEnabled = isCrashesEnabled,
            rumEnabled = isRumEnabled
        )
            .setFirstPartyHosts(hosts)
            .trackInteractions()
            .trackLongTasks()
            .useViewTrackingStrategy(MixedViewTrackingStrategy(true))
            .useSite(DatadogSite.US1)
            .build()

        // Consent starts as PENDING and stays that way until updateConsent is called.
        Datadog.initialize(
            context = context,
            credentials = Credentials(
                clientToken = clientToken,
                envName = environmentName,
                variant = appVariantName,
                rumApplicationId = applicationId
            ),
            configuration = configuration,
            trackingConsent = TrackingConsent.PENDING
        )

        updateUserInfo()

        if (isDebugEnabled)
            Datadog.setVerbosity(Log.VERBOSE)

        // registerIfAbsent keeps a global tracer that is already registered, so running init again
        // does not replace it.
        if (isTracesEnabled)
            GlobalTracer.registerIfAbsent(AndroidTracer.Builder().build())

        if (isRumEnabled)
            GlobalRum.registerIfAbsent(RumMonitor.Builder().build())
    }

    /**
     * Pushes the current customer ID and session ID to Datadog. DataDogLogger also calls this when
     * the user type changes.
     */
    fun updateUserInfo() {
        Datadog.updateUserInfo(
            customerId = accountDao.customerID,
            userSessionId = networkSharedPreferences.userSessionId
        )
    }

    /**
     * false maps to NOT_GRANTED, not back to PENDING.
     */
    fun updateConsent(isConsentGiven: Boolean) {
        Datadog.setTrackingConsent(if (isConsentGiven) TrackingConsent.GRANTED else TrackingConsent.NOT_GRANTED)
    }
}
