/*
 * Runs login, logout and password reset against Auth0. Login opens the hosted login page in a
 * Custom Tab and passes the resulting credentials to the account repository to load a user
 * profile. Browser failures are mapped to a LoginResult and logged remotely. A login whose profile
 * cannot be loaded is undone through logout, which clears stored credentials even when the browser
 * logout throws an AuthenticationException. Password reset reports its outcome as a boolean
 * instead of throwing.
 */
package com.obdalio.libraries.authentication

import android.content.Context
import com.auth0.android.Auth0Exception
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.CustomTabsOptions
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.logger.Log
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.libraries.authentication.models.LoginResult
import com.obdalio.libraries.resources.R
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.services.network.config.NetworkConfig

class Auth0AuthenticationProvider(
    private val authenticationFactory: AuthenticationFactory,
    private val accountRepository: AccountRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val remoteLogger: RemoteLogger,
    private val networkConfig: NetworkConfig
) : AuthenticationProvider {

    /**
     * Built once per provider instance and reused by every login call; it gives the Custom Tab a
     * white toolbar and hides its title.
     */
    private val customTabsOptions = CustomTabsOptions.newBuilder()
        .withToolbarColor(android.R.color.white)
        .showTitle(false)
        .build()

    override suspend fun login(context: Context): LoginResult {
        val loginUri = context.getString(R.string.deeplink_hello)
        val registerUri = context.getString(R.string.deeplink_register)

        // The login deeplink is always sent, but the register deeplink is added only while the
        // in-app registration toggle is on.
        val parameters = mutableMapOf<String, String>()
        parameters["ext-login_uri"] = loginUri
        if (featureToggleRepository.isInAppRegistrationEnabled) {
            parameters["ext-register_uri"] = registerUri
        }

        // await suspends until the browser flow returns. Only AuthenticationException is turned
        // into a LoginResult here; any other exception reaches the caller.
        val result: Credentials = try {
            WebAuthProvider.login(authenticationFactory.auth0)
                .withAudience(networkConfig.auth0AudienceUrl)
                .withScheme("jumbo")
                .withScope("openid profile email read:current_user update:current_user_metadata offline_access")
                .withParameters(parameters)
                .withCustomTabsOptions(customTabsOptions)
                .await(context)
        } catch (error: AuthenticationException) {
            return loginFailure(error)
        }

        remoteLogger.logInfo("LOGIN_SUCCESS")
        // Any CallResult other than Success counts as no profile.
        val profile: UserProfile? = when (val loginResult = accountRepository.login(result)) {
            is CallResult.Success -> loginResult.value
            else -> null
        }
        if (profile != null) {
            return LoginResult.Success(profile)
        }
        // No profile could be loaded, so the session is discarded again
        logout(context)
        return LoginResult.Failure
    }

    /**
     * The checks run in order, so an error that is both canceled and browser-unavailable maps to
     * Canceled. Every case is logged as an error with an empty attribute map.
     */
    private fun loginFailure(error: AuthenticationException): LoginResult {
        val loginResult: LoginResult
        val event: String

        when {
            error.isCanceled -> {
                loginResult = LoginResult.Canceled
                event = "LOGIN_CANCELLED_BY_USER"
            }
            error.isBrowserAppNotAvailable -> {
                loginResult =
                    LoginResult.NoBrowserAvailable
                event = "LOGIN_FAILED_NO_BROWSER"
            }
            else -> {
                loginResult = LoginResult.Failure
                event = "LOGIN_FAILED"
            }
        }
        remoteLogger.logError(event, error, emptyMap())
        return loginResult
    }

    override suspend fun logout(context: Context) {
        remoteLogger.logInfo("AUTH_LOGOUT")
        try {
            WebAuthProvider.logout(authenticationFactory.auth0)
                .withScheme("jumbo")
                .await(context)
            remoteLogger.logInfo("AUTH_LOGOUT_SUCCESS")
        } catch (e: AuthenticationException) {
            Log.e("Auth", "Could not logout the user due to incompatible browser.", e)
            remoteLogger.logError("AUTH_LOGOUT_ERROR", e, emptyMap())
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // This runs after the try/catch, so local credentials are cleared even when the browser
        // logout failed with an AuthenticationException.
        authenticationFactory.credentialsManager.clearCredentials()
    }

    /**
     * The reset goes to the connection named Username-Password-Authentication, and any
     * Auth0Exception becomes false.
     */
    override suspend fun resetPassword(emailAddress: String) =
        try {
            authenticationFactory.authenticationAPIClient
                .resetPassword(emailAddress, "Username-Password-Authentication")
                .await()
            true
        } catch (e: Auth0Exception) {
            false
        }
}
