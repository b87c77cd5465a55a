/*
 * Exposes the Auth0 account object, an authentication API client and a credentials manager from
 * one source.
 */
package com.obdalio.services.authentication.factory

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager

interface AuthenticationFactory {
    val auth0: Auth0
    val authenticationAPIClient: AuthenticationAPIClient
    val credentialsManager: CredentialsManager
}
