/*
 * Declares the read-only environment settings the network layer needs: base URLs and domains for
 * several backends, API version, protocol, feedback form IDs, and an environment-override flag.
 */
package com.obdalio.network

interface NetworkConfig {
    val uxApiBaseUrl: String
    val uxApiDomain: String
    val bloomreachURL: String
    val uxApiVersion: String
    val usabillaAppId: String
    val usabillaAmendOrderFormId: String
    val storeRouteBaseUrl: String
    val publicGatewayBaseUrl: String
    val publicGatewayDomain: String
    val protocol: String
    val enableEnvironmentOverride: Boolean
}
