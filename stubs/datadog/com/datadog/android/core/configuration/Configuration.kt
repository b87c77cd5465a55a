// Stand-in for the Datadog Android SDK v1 configuration (com.datadog.android.core.configuration.Configuration).
package com.datadog.android.core.configuration

import com.datadog.android.DatadogSite
import com.datadog.android.rum.tracking.ViewTrackingStrategy

/**
 * Holds the builder's settings as plain fields and runs no checks on them.
 */
data class Configuration(
    val logsEnabled: Boolean,
    val tracesEnabled: Boolean,
    val crashReportsEnabled: Boolean,
    val rumEnabled: Boolean,
    val firstPartyHosts: List<String>,
    val trackInteractions: Boolean,
    val trackLongTasks: Boolean,
    val viewTrackingStrategy: ViewTrackingStrategy?,
    val site: DatadogSite
) {

    class Builder(
        private val logsEnabled: Boolean,
        private val tracesEnabled: Boolean,
        private val crashReportsEnabled: Boolean,
        private val rumEnabled: Boolean
    ) {
        private var firstPartyHosts: List<String> = emptyList()
        private var trackInteractions = false
        private var trackLongTasks = false
        private var viewTrackingStrategy: ViewTrackingStrategy? = null
        private var site = DatadogSite.US1

        /**
         * Keeps every host as given, unlike the Datadog SDK, which drops and logs invalid host
         * names.
         */
        fun setFirstPartyHosts(hosts: List<String>): Builder = apply { firstPartyHosts = hosts.toList() }

        fun trackInteractions(): Builder = apply { trackInteractions = true }

        fun trackLongTasks(): Builder = apply { trackLongTasks = true }

        fun useViewTrackingStrategy(strategy: ViewTrackingStrategy): Builder = apply { viewTrackingStrategy = strategy }

        fun useSite(site: DatadogSite): Builder = apply { this.site = site }

        fun build(): Configuration = Configuration(
            logsEnabled, tracesEnabled, crashReportsEnabled, rumEnabled,
            firstPartyHosts, trackInteractions, trackLongTasks, viewTrackingStrategy, site
        )
    }
}
