/*
 * Registers Datadog-backed remote logging in a Koin module: a RemoteLogger, a config built from a
 * runtime parameter, a user listener, OkHttp adapters and a configured Datadog Logger. The OkHttp
 * wrappers are bound first by concrete type, then re-exposed under qualifiers as plain Interceptor
 * and EventListener.Factory. Network code can therefore fetch them without depending on this
 * package.
 */
package com.obdalio.datadog

import com.datadog.android.DatadogEventListener
import com.datadog.android.log.Logger
import com.datadog.android.rum.RumInterceptor
import com.datadog.android.tracing.TracingInterceptor
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.base.logger.REMOTE_LOGGER_EVENT_LISTENER
import com.obdalio.base.logger.REMOTE_LOGGER_INTERCEPTOR
import com.obdalio.base.logger.REMOTE_LOGGER_NETWORK_INTERCEPTOR
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.services.network.config.NetworkConfig
import okhttp3.EventListener
import okhttp3.Interceptor
import org.koin.dsl.module

val dataDogModule = module {
    single<RemoteLogger> { DataDogLogger(get(), get(), get(), get()) }
    // The first value is passed in as a parameter when the config is requested
    single { (value: String) -> DataDogConfig(value, get(), get(), get(), get()) }
    single { DataDogUserListener(get(), get(), get()) }
    single { DataDogEventListenerFactory(get(), DatadogEventListener.Factory()) }
    single { DataDogRumInterceptor(get(), RumInterceptor()) }
    // Tracing is limited to the single host in the list, the uxApiDomain from NetworkConfig.
    single {
        DataDogTracingInterceptor(
            get(),
            TracingInterceptor(listOf(get<NetworkConfig>().uxApiDomain))
        )
    }

    // Each alias resolves the concrete singleton, so the qualified and typed lookups share one
    // instance.
    single<Interceptor>(REMOTE_LOGGER_NETWORK_INTERCEPTOR) { get<DataDogTracingInterceptor>() }
    single<Interceptor>(REMOTE_LOGGER_INTERCEPTOR) { get<DataDogRumInterceptor>() }
    single<EventListener.Factory>(REMOTE_LOGGER_EVENT_LISTENER) { get<DataDogEventListenerFactory>() }

    single {
        val featureToggleRepository = get<FeatureToggleRepository>()
        val appVersionInfoProvider = get<AppVersionInfoProvider>()
        // The toggle and debug values are read once, when the singleton is first created, so later
        // changes do not reconfigure it.
        Logger.Builder()
            .setLogcatLogsEnabled(appVersionInfoProvider.isDebugEnabled())
            .setNetworkInfoEnabled(false)
            .setDatadogLogsEnabled(featureToggleRepository.isDatadogLogsEnabled)
            .setBundleWithRumEnabled(featureToggleRepository.isDatadogRumEnabled)
            .setLoggerName("jumbo-android-app-logger")
            .setServiceName("jumbo-android-app")
            .build().apply {
                // The CI build number is attached as an attribute to logs from this logger.
                addAttribute("ci_build_number", appVersionInfoProvider.ciBuildNumber)
            }
    }
}
