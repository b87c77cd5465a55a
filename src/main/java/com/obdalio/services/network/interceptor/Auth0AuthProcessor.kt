/*
 * Supplies the Authorization header for a signed-in user, meaning one with a non-blank stored
 * customer ID. It waits on the Auth0 credentials manager for credentials that meet the configured
 * minimum lifetime and wraps the access token as "Bearer <token>". Failures split two ways. A
 * network failure is logged as a warning and rethrown as IOException with credentials kept. Any
 * other failure is logged as an error, clears the stored credentials and logs the user out.
 */
package com.obdalio.services.network.interceptor

import com.auth0.android.authentication.storage.CredentialsManagerException
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.base.manager.UserSettingsManager
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.services.network.constants.HttpHeaders
import com.obdalio.services.network.constants.NetworkConstants
import java.io.IOException
import kotlin.time.DurationUnit
import okhttp3.HttpUrl

/**
 * Implementation of [AuthenticationProcessor] that fetches Auth0 credentials and injects the token
 * into the [HttpHeaders.AUTHORIZATION] header.
 *
 * If the minTtl cannot be reached, the user will be logged out automatically.
 */
internal class Auth0AuthProcessor(
    private val processorOptions: Auth0ProcessorOptions,
    private val authenticationFactory: AuthenticationFactory,
    private val userSettingsManager: UserSettingsManager,
    private val logoutHandler: LogoutHandler,
    private val remoteLogger: RemoteLogger
) : AuthenticationProcessor {

    override suspend fun getHeaders(requestUrl: HttpUrl): List<AuthHeader>? {
        val userId = userSettingsManager.readString(NetworkConstants.PREFS_CUSTOMER_ID)

        // With no customer ID the request is treated as anonymous, so null is returned and no
        // header is added.
        if (userId.isNullOrBlank()) {
            return null
        }

        return try {
            val credentialsManager = authenticationFactory.credentialsManager
            // minTtl is passed in whole seconds, so a 5-minute option becomes 300. Only
            // CredentialsManagerException is caught below, and other exceptions propagate.
            val credentials = credentialsManager.awaitCredentials(
                scope = null,
                minTtl = processorOptions.minTtl.toInt(DurationUnit.SECONDS)
            )
            listOf(AuthHeader(HttpHeaders.AUTHORIZATION, "${HttpHeaders.BEARER} ${credentials.accessToken}"))
        } catch (exception: CredentialsManagerException) {

            if (exception.isAuth0NetworkError()) {
                remoteLogger.logWarning(
                    message = AUTH0_LOGOUT_WARNING_NAME,
                    throwable = exception.cause?.getAsAuth0Exception(),
                    attributes = mapOf(
                        AUTH0_ERROR_MESSAGE to exception.message.orEmpty(),
                        AUTH0_ERROR_CODE to exception.getAuth0ErrorCode().orEmpty(),
                        AUTH0_ERROR_DESCRIPTION to exception.getAuth0ErrorDescription().orEmpty()
                    )
                )

                // Throwing instead of returning null makes the request fail without touching the
                // session, so a temporary outage does not sign the user out.
                throw IOException()
            } else {
                remoteLogger.logError(
                    errorName = AUTH0_LOGOUT_ERROR_NAME,
                    throwable = exception.cause?.getAsAuth0Exception(),
                    attributes = mapOf(
                        AUTH0_ERROR_MESSAGE to exception.message.orEmpty(),
                        AUTH0_ERROR_CODE to exception.getAuth0ErrorCode().orEmpty(),
                        AUTH0_ERROR_DESCRIPTION to exception.getAuth0ErrorDescription().orEmpty()
                    )
                )

                // Stored credentials are cleared before the logout handler runs. Returning null
                // then tells the caller there are no auth headers.
                authenticationFactory.credentialsManager.clearCredentials()
                logoutHandler.logout()

                return null
            }
        }

    }
}
