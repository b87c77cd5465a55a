package com.obdalio.settings

import com.obdalio.network.BuildConfig
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.services.network.storage.NetworkSharedPreferences

/**
 * Network endpoints of the app. Every backend (UX API, public gateway, store routes, GraphQL,
 * Bloomreach, Auth0) is reached on one base host, read from the setting [HOST_SETTING]
 * ("host" or "host:port"); without it the production host of the network BuildConfig is used.
 * [PROTOCOL_SETTING] and [UX_API_VERSION_SETTING] likewise fall back to BuildConfig. A setting is
 * a JVM system property, or else the environment variable of the same name in upper case with
 * dots as underscores (OBDALIO_NETWORK_HOST).
 */
class NetworkConfigImpl(
    private val networkSharedPreferences: NetworkSharedPreferences
) : NetworkConfig {

    /** Host with an optional port, as it is written into every URL. */
    private val authority: String = setting(HOST_SETTING, BuildConfig.BASE_DOMAIN)

    /** Host alone: callers compare it with HttpUrl.host, which carries no port. */
    private val host: String = authority.substringBefore(':')

    override val protocol: String = setting(PROTOCOL_SETTING, BuildConfig.BASE_PROTOCOL)

    override val uxApiDomain: String = host

    override val uxApiVersion: String = setting(UX_API_VERSION_SETTING, BuildConfig.UX_API_VERSION)

    override val uxApiBaseUrl: String = "$protocol://$authority/$uxApiVersion/"

    override val publicGatewayDomain: String = host

    override val publicGatewayBaseUrl: String = "$protocol://$authority/"

    override val storeRouteBaseUrl: String = "$protocol://$authority/"

    override val graphqlDomain: String = "$protocol://$authority/graphql"

    override val bloomreachURL: String = "$protocol://$authority/"

    /** Auth0 takes its domain as a plain host (with port when one is set). */
    override val auth0BaseUrl: String = authority

    override val auth0AudienceUrl: String = "$protocol://$authority/"

    override val auth0ClientId: String = setting(AUTH0_CLIENT_ID_SETTING, "")

    override val usabillaAppId: String = setting(USABILLA_APP_ID_SETTING, "")

    override val usabillaAmendOrderFormId: String = setting(USABILLA_AMEND_ORDER_FORM_ID_SETTING, "")

    override val whatsappContactURL: String = setting(WHATSAPP_CONTACT_URL_SETTING, "")

    override val datadogEnvironment: String = BuildConfig.FLAVOR

    override val enableEnvironmentOverride: Boolean = BuildConfig.DEBUG

    companion object {
        const val HOST_SETTING = "obdalio.network.host"
        const val PROTOCOL_SETTING = "obdalio.network.protocol"
        const val UX_API_VERSION_SETTING = "obdalio.network.uxApiVersion"
        const val AUTH0_CLIENT_ID_SETTING = "obdalio.network.auth0ClientId"
        const val USABILLA_APP_ID_SETTING = "obdalio.network.usabillaAppId"
        const val USABILLA_AMEND_ORDER_FORM_ID_SETTING = "obdalio.network.usabillaAmendOrderFormId"
        const val WHATSAPP_CONTACT_URL_SETTING = "obdalio.network.whatsappContactUrl"

        private fun setting(name: String, default: String): String =
            System.getProperty(name)?.takeIf { it.isNotBlank() }
                ?: System.getenv(name.uppercase().replace('.', '_'))?.takeIf { it.isNotBlank() }
                ?: default
    }
}
