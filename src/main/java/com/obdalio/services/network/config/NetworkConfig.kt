/*
 * Declares the per-environment settings the network layer reads: API and gateway domains and base
 * URLs, protocol, API version, Auth0 audience and client values, feedback form identifiers and an
 * environment-override switch.
 */
package com.obdalio.services.network.config

interface NetworkConfig {

    val datadogEnvironment: String

    val graphqlDomain: String

    val protocol: String

    val uxApiDomain: String

    val uxApiVersion: String

    val publicGatewayBaseUrl: String

    val usabillaAppId: String

    val usabillaAmendOrderFormId: String

    val auth0AudienceUrl: String

    val auth0BaseUrl: String

    val auth0ClientId: String

    val storeRouteBaseUrl: String

    val publicGatewayDomain: String

    val uxApiBaseUrl: String

    val whatsappContactURL: String

    val enableEnvironmentOverride: Boolean

    val bloomreachURL: String
}
