/*
 * Declares the contract for account operations: registration, login and logout notice, profile and
 * password changes, home-store persistence, address lookup, notification preferences, social-list
 * opt-in and account deletion. The network-style calls suspend and wrap their outcome in
 * CallResult. Beside them the contract exposes the current customer id and observable streams for
 * the profile, login events and home-store changes. Private constants at the end name error codes
 * for login and registration failures.
 */
package com.obdalio.services.account

import com.auth0.android.result.Credentials
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.user.Address
import com.obdalio.services.account.user.ChangePasswordResult
import com.obdalio.services.account.user.NotificationPreferencesResult
import com.obdalio.services.account.user.RegistrationInfo
import com.obdalio.services.account.user.RegistrationResult
import com.eldevex.jumboclient.modules.domain.data.account.ResetPasswordInfo
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.store.Store
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface AccountRepository {
    suspend fun register(registrationInfo: RegistrationInfo): CallResult<RegistrationResult>
    /**
     * Takes Auth0 credentials and yields the user profile on success.
     */
    suspend fun login(credentials: Credentials): CallResult<UserProfile>
    suspend fun notifyLoggedOut()
    suspend fun updateProfile(registrationInfo: RegistrationInfo): CallResult<UserProfile>
    suspend fun changePassword(
        oldPassword: String,
        newPassword: String
    ): CallResult<ChangePasswordResult>

    suspend fun resetPassword(email: ResetPasswordInfo): CallResult<Unit>
    suspend fun getProfile(): CallResult<UserProfile>
    val customerId: String?
    val profile: Flow<UserProfile?>
    /**
     * Unit? items carry no data beyond the event itself, though null is also a possible emission.
     */
    val loggedIn: SharedFlow<Unit?>
    val storeChanged: SharedFlow<Store?>

    /**
     * This file-based pair reads and writes a Store locally without a CallResult, unlike
     * saveHomeStore, whose outcome can be a failure.
     */
    suspend fun getHomeStoreFromFile(): Store?
    suspend fun saveHomeStoreToFile(store: Store)
    suspend fun clearHomeStore()

    suspend fun saveHomeStore(store: Store): CallResult<Store?>

    /**
     * The additional info defaults to null, so callers may pass only postal code and house number.
     */
    suspend fun lookupAddress(
        postalCode: String,
        houseNumber: String,
        additionalInfo: String? = null
    ): CallResult<Address>

    suspend fun updateUserPreferences(
        commercialEnabled: Boolean,
        transactionalEnabled: Boolean
    ): CallResult<Unit>

    suspend fun fetchUserPreferences(): CallResult<NotificationPreferencesResult>

    suspend fun setSocialListOptIn(optIn: Boolean): CallResult<Unit>

    /**
     * Unlike the other calls, the result itself is nullable, so callers must handle null as well
     * as Success and Failure.
     */
    suspend fun deleteAccount(password: String): CallResult<Unit>?
}

/**
 * Being private, these codes can be referenced only from this file.
 */
private const val LOGIN_MISSING_CUSTOMER_ID = "AUTH_LOGIN_MISSING_CUSTOMER_ID"
private const val INVALID_REGISTRATION_ERROR = "REGISTRATION_LOGIN_ERROR"
private const val INVALID_REGISTRATION_ATTR = "error"
private const val REGISTRATION_MIGRATION_ERROR = "AUTH0_RENEW_ERROR"
private const val REGISTRATION_MISSING_CUSTOMER_ID = "AUTH_REGISTER_MISSING_CUSTOMER_ID"
private const val MISSING_REFRESH_TOKEN = "MISSING_TOKEN_ON_RESPONSE"
