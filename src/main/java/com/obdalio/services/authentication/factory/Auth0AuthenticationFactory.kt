/*
 * Builds the Auth0 objects from the network config and the given storage, each getter feeding the
 * previous one: Auth0 into the API client, the client into the credentials manager.
 */
package com.obdalio.services.authentication.factory

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.Storage
import com.obdalio.services.network.config.NetworkConfig

class Auth0AuthenticationFactory(
    private val networkConfig: NetworkConfig,
    private val storage: Storage
) : AuthenticationFactory {

    /**
     * Each read constructs a new instance, so successive reads never return the same object.
     */
    override val auth0: Auth0
        get() = Auth0(
            clientId = networkConfig.auth0ClientId,
            domain = networkConfig.auth0BaseUrl
        )

    override val authenticationAPIClient: AuthenticationAPIClient
        get() = AuthenticationAPIClient(auth0)

    override val credentialsManager: CredentialsManager
        get() = CredentialsManager(authenticationAPIClient, storage)
}
