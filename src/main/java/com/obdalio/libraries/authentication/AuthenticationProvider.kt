/*
 * Declares the suspending contract for signing in, signing out and asking for a password reset,
 * next to file-private constants that hold connection, scope, redirect-parameter, scheme and
 * log-label strings.
 */
package com.obdalio.libraries.authentication

import android.content.Context
import com.obdalio.libraries.authentication.models.LoginResult

private const val AUTH0_CONNECTION = "Username-Password-Authentication"
private const val AUTH0_LOGIN_PARAM = "ext-login_uri"
private const val AUTH0_REGISTER_PARAM = "ext-register_uri"
private const val AUTH0_SCHEME = "jumbo"
private const val AUTH0_SCOPE = "openid profile email read:current_user update:current_user_metadata offline_access"
private const val LOGIN_CANCELLED_BY_USER = "LOGIN_CANCELLED_BY_USER"
private const val LOGIN_FAILED = "LOGIN_FAILED"
private const val LOGIN_FAILED_NO_BROWSER = "LOGIN_FAILED_NO_BROWSER"
private const val LOGIN_SUCCESS = "LOGIN_SUCCESS"
private const val LOGOUT_ERROR = "AUTH_LOGOUT_ERROR"
private const val LOGOUT_STARTED = "AUTH_LOGOUT"
private const val LOGOUT_SUCCESS = "AUTH_LOGOUT_SUCCESS"
private const val TAG = "Auth"

/**
 * login reports its outcome as a LoginResult and resetPassword as a Boolean, while logout returns
 * nothing, so callers get no failure signal from it.
 */
interface AuthenticationProvider {
    suspend fun login(context: Context): LoginResult
    suspend fun logout(context: Context)
    suspend fun resetPassword(emailAddress: String): Boolean
}
