/*
 * Implements the account repository on top of a REST service and a GraphQL datasource, and stores
 * the data it derives in user preferences, settings and a JSON file of the home store.
 * Registration runs in order: API call, renewal of the Auth0 token from the returned refresh
 * token, saving of the credentials, reading of the customer id from the JWT, then caching of the
 * user fields and a signal on loggedIn. Login saves the credentials it is given, reads the
 * customer id, then fetches the profile. The profile is kept in a StateFlow, and changes to the
 * home store are announced on storeChanged. The customer id written during login or registration
 * is what customerId and deleteAccount read later.
 */
package com.obdalio.services.account

import com.auth0.android.authentication.AuthenticationException
import com.obdalio.network.core.onFailure
import com.obdalio.network.core.onSuccess
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.result.Credentials
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.logger.Log
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.base.manager.UserSettingsManager
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.andThen
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.services.account.store.HomeStoreInfo
import com.obdalio.services.account.user.Address
import com.obdalio.services.account.user.ChangePasswordBody
import com.obdalio.services.account.user.ChangePasswordResult
import com.obdalio.services.account.user.NotificationPreferencesResult
import com.obdalio.services.account.user.NotificationUpdateBody
import com.obdalio.services.account.user.RegistrationInfo
import com.obdalio.services.account.user.RegistrationResult
import com.eldevex.jumboclient.modules.domain.data.account.ResetPasswordInfo
import com.obdalio.services.account.user.SocialListOptInBody
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.account.user.UserProfileResult
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.services.jwt.getValueFromJwt
import com.obdalio.services.jwt.JwtKey
import com.obdalio.services.store.Store
import com.squareup.moshi.Moshi
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okio.buffer
import okio.sink
import okio.source
import org.koin.core.component.KoinComponent

/**
 * Serves as its own coroutine scope, so emissions started with launch here outlive the suspend
 * call that started them.
 */
internal class AccountRepositoryImpl(
    private val accountService: AccountService,
    private val accountUserPreferences: AccountUserPreferences,
    private val userSettingsManager: UserSettingsManager,
    private val authenticationFactory: AuthenticationFactory,
    private val remoteLogger: RemoteLogger,
    private val internalFileDirectory: File,
    private val moshi: Moshi,
    private val graphQlDatasource: AccountGraphQlDatasource,
) : CoroutineScope, AccountRepository, KoinComponent {

    companion object {
        /**
         * The file sits in internalFileDirectory and holds a single Store serialized by Moshi;
         * each save overwrites it.
         */
        private const val HOME_STORE_FILENAME: String = "homestore.json"
    }

    /**
     * SupervisorJob keeps one failed launched child from cancelling the scope and later emissions,
     * and the children run on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    private val storeFile = File(internalFileDirectory, HOME_STORE_FILENAME)

    /**
     * Written by extractCustomerId and removed by clearCustomerId, so this is null after a failed
     * login profile fetch.
     */
    override val customerId: String?
        get() = userSettingsManager.readString("CUSTOMER_ID")

    /**
     * Has no replay, so collectors that subscribe after an emission never see that store change.
     */
    private val _storeChanged = MutableSharedFlow<Store?>()
    /**
     * Null until getProfile or updateProfile succeeds, and set back to null by notifyLoggedOut.
     */
    private val _profile = MutableStateFlow<UserProfile?>(null)

    override val profile: Flow<UserProfile?> = _profile.asStateFlow()
    override val storeChanged: SharedFlow<Store?> = _storeChanged.asSharedFlow()

    /**
     * Carries only a signal: the value emitted is always null.
     */
    private val _loggedIn = MutableSharedFlow<Unit?>()
    override val loggedIn: SharedFlow<Unit?> = _loggedIn.asSharedFlow()

    override suspend fun register(registrationInfo: RegistrationInfo): CallResult<RegistrationResult> {

        // Every API failure is replaced by ApiAccountRegistrationException, so the original
        // network error does not reach the caller.
        val apiResult: CallResult<RegistrationResult> =
            when (val response = accountService.register(registrationInfo).awaitBodyResult()) {
                is CallResult.Success -> response
                is CallResult.Failure -> CallResult.Failure(ApiAccountRegistrationException())
            }

        // Only logs the outcome; apiResult itself passes on unchanged.
        apiResult
            .onSuccess {
                remoteLogger.logInfo(
                    RegistrationMonitoring.successMessage,
                    attributes = RegistrationMonitoring.attributes,
                )
            }
            .onFailure { error ->
                remoteLogger.logError(
                    RegistrationMonitoring.errorMessage,
                    error,
                    RegistrationMonitoring.attributes,
                )
            }

        // andThen runs this block only when the API call succeeded, and an API failure passes
        // through untouched.
        val authResult: CallResult<RegistrationResult> = apiResult.andThen { registrationResult ->
            try {
                val refreshToken =
                    registrationResult.refreshToken ?: run {
                        remoteLogger.logError(
                            "AUTH0_RENEW_ERROR",
                            null,
                            mapOf("error" to "MISSING_TOKEN_ON_RESPONSE"),
                        )
                        throw Auth0RegistrationException()
                    }

                // Credentials are saved before the customer id is read; a
                // CredentialsManagerException from the save lands in the Throwable catch.
                val auth0Credentials =
                    authenticationFactory.authenticationAPIClient.renewAuth(refreshToken)
                        .await().also {
                            authenticationFactory.credentialsManager.saveCredentials(it)
                        }

                // A missing customerId claim is only logged: registration still returns Success.
                if (!extractCustomerId(auth0Credentials)) {
                    remoteLogger.logError(
                        "AUTH_REGISTER_MISSING_CUSTOMER_ID",
                        null,
                        emptyMap(),
                    )
                }

                CallResult.Success(registrationResult)
            } catch (e: AuthenticationException) {
                remoteLogger.logError(
                    "AUTH0_RENEW_ERROR",
                    null,
                    mapOf("error" to "REGISTRATION_LOGIN_ERROR"),
                )
                CallResult.Failure(e)
            } catch (e: Throwable) {
                CallResult.Failure(e)
            }
        }

        // Failures of both the API step and the Auth0 step are reported to Crashlytics.
        authResult.exceptionOrNull()?.also {
            FirebaseCrashlytics.getInstance().recordException(it)
        }

        // Preferences are written and loggedIn is emitted only on success with a non-null
        // user.data, and otherwise nothing is cached.
        authResult.getOrNull()?.also { response ->
            response.user.data?.let { userData ->
                accountUserPreferences.userName = userData.firstName
                // Null logo, company and loyalty card number are stored as empty strings rather
                // than left at their previous values.
                accountUserPreferences.companyLogoURL = userData.logo.orEmpty()
                accountUserPreferences.companyName = userData.company.orEmpty()
                accountUserPreferences.jumboExtraCardNumber =
                    userData.loyalty?.cardNumber.orEmpty()
                accountUserPreferences.setAllowProfiling(userData.allowProfiling.orFalse())
                userData.type?.let { userType ->
                    accountUserPreferences.userType = userType
                }
                when {
                    // Clearing when the method is absent keeps a payment method stored for an
                    // earlier user from carrying over.
                    userData.payment?.method != null -> {
                        accountUserPreferences.companyPaymentMethod = userData.payment?.method
                    }
                    else -> {
                        accountUserPreferences.clearCompanyPaymentMethod()
                    }
                }
                userData.userIdHash?.let { userHash ->
                    userSettingsManager.writeString("USER_HASH_ID", userHash)
                }
                userData.store?.let { store -> saveHomeStoreToFile(store) }

                // With no current subscriber the signal is dropped, because the flow has no
                // replay.
                _loggedIn.emit(null)
            }
        }

        return authResult
    }

    override suspend fun login(credentials: Credentials): CallResult<UserProfile> {
        // A failed save is logged and reported, but login goes on with the customer id and the
        // profile fetch.
        try {
            authenticationFactory.credentialsManager.saveCredentials(credentials)
        } catch (ex: CredentialsManagerException) {
            Log.e("Auth", "Could not save credentials", ex)
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

        if (!extractCustomerId(credentials)) {
            remoteLogger.logError(
                "AUTH_LOGIN_MISSING_CUSTOMER_ID",
                null,
                emptyMap(),
            )
        }

        // On a failed profile fetch the customer id is removed, so customerId returns null and
        // deleteAccount returns null. The saved credentials are kept.
        val userProfileResult = getProfile().onFailure { clearCustomerId() }

        // Login caches fewer fields than register: company, logo, loyalty card and payment method
        // are not written here.
        userProfileResult.getOrNull()?.also { userProfile ->
            accountUserPreferences.userName = userProfile.firstName
            accountUserPreferences.setAllowProfiling(userProfile.allowProfiling.orFalse())
            userProfile.type?.let { userType -> accountUserPreferences.userType = userType }
            userProfile.userIdHash?.let { userHash ->
                userSettingsManager.writeString("USER_HASH_ID", userHash)
            }
            userProfile.store?.let { saveHomeStoreToFile(it) }
            _loggedIn.emit(null)
        }

        // getProfile has already logged under the UsersMe monitor, so each outcome is logged
        // twice, once per monitor.
        userProfileResult
            .onSuccess {
                remoteLogger.logInfo(
                    GetProfileMonitoring.successMessage,
                    attributes = GetProfileMonitoring.attributes,
                )
            }
            .onFailure { error ->
                remoteLogger.logError(
                    GetProfileMonitoring.errorMessage,
                    error,
                    GetProfileMonitoring.attributes,
                )
            }

        return userProfileResult
    }

    override suspend fun resetPassword(email: ResetPasswordInfo): CallResult<Unit> {
        return accountService.sendResetPasswordMail(email).awaitBodyResult()
    }

    override suspend fun changePassword(
        oldPassword: String,
        newPassword: String,
    ): CallResult<ChangePasswordResult> {
        return accountService.changePassword(
            body = ChangePasswordBody(
                oldPassword = oldPassword,
                newPassword = newPassword,
            ),
        ).awaitBodyResult()
    }

    /**
     * Only id and complexNumber are sent, taken from the given store.
     */
    override suspend fun saveHomeStore(store: Store): CallResult<Store?> {
        val response = accountService.saveHomestore(
            HomeStoreInfo(
                id = store.id,
                complexNumber = store.complexNumber,
            ),
        ).awaitBodyResult()

        // The server may leave out the store, which gives Success(null) rather than a Failure.
        val result: CallResult<Store?> = response.andThen { data ->
            CallResult.Success(data.store?.data)
        }

        // getOrNull is null both for a failure and for Success(null), and in both cases the local
        // file is left as it was.
        result.getOrNull()?.also { homestore -> saveHomeStoreToFile(homestore) }

        return result
    }

    /**
     * A missing file, unreadable content or malformed JSON gives null, and fromJson itself may
     * also return null.
     */
    override suspend fun getHomeStoreFromFile(): Store? {
        return try {
            FileInputStream(storeFile).use { stream ->
                moshi.adapter(Store::class.java).fromJson(stream.source().buffer())
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The change is emitted only after the write completes, and launch lets the caller return
     * without waiting on subscribers.
     */
    override suspend fun saveHomeStoreToFile(store: Store) {
        try {
            storeFile.sink().buffer().use { stream ->
                moshi.adapter(Store::class.java).toJson(stream, store)
            }
            launch { _storeChanged.emit(store) }
        } catch (e: IOException) {
            // Only IOException is caught here, and in that case nothing is emitted.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * null is emitted even when no file existed, so collectors always get a clear signal.
     */
    override suspend fun clearHomeStore() {
        if (storeFile.exists()) {
            storeFile.delete()
        }
        launch { _storeChanged.emit(null) }
    }

    /**
     * Sets _profile before the !! check. If userProfile.data is null, _profile becomes null and
     * the result is Failure(NullPointerException).
     */
    override suspend fun getProfile(): CallResult<UserProfile> =
        accountService.getUsersMe().awaitBodyResult().andThen { response: UserProfileResult ->
            try {
                _profile.value = response.userProfile.data
                CallResult.Success(response.userProfile.data!!)
            } catch (e: Throwable) {
                CallResult.Failure(e)
            }
        }.also { result ->
            result
                .onSuccess {
                    remoteLogger.logInfo(
                        UsersMeMonitoring.successMessage,
                        attributes = UsersMeMonitoring.attributes,
                    )
                }
                .onFailure { error ->
                    remoteLogger.logError(
                        UsersMeMonitoring.errorMessage,
                        error,
                        UsersMeMonitoring.attributes,
                    )
                }
        }

    /**
     * Applies the same rules to _profile as getProfile but without remote logging; with a null
     * data field _profile is nulled and a Failure returned.
     */
    override suspend fun updateProfile(registrationInfo: RegistrationInfo): CallResult<UserProfile> {
        val response = accountService.updateUserProfile(registrationInfo).awaitBodyResult()
        return response.andThen { result ->
            try {
                _profile.value = result.userProfile.data
                CallResult.Success(result.userProfile.data!!)
            } catch (e: Throwable) {
                CallResult.Failure(e)
            }
        }
    }

    override suspend fun lookupAddress(
        postalCode: String,
        houseNumber: String,
        houseNumberAddition: String?,
    ): CallResult<Address> {
        return accountService.lookupAddress(
            postalCode = postalCode,
            houseNumber = houseNumber,
            houseNumberAddition = houseNumberAddition,
        ).awaitBodyResult()
    }

    override suspend fun fetchUserPreferences(): CallResult<NotificationPreferencesResult> =
        accountService
            .getUserPreferences()
            .awaitBodyResult()

    /**
     * force is always sent as true, whatever the two flags are.
     */
    override suspend fun updateUserPreferences(
        commercialEnabled: Boolean,
        transactionalEnabled: Boolean,
    ): CallResult<Unit> = accountService.updateUserPreferences(
        NotificationUpdateBody(
            commercial = commercialEnabled,
            transactional = transactionalEnabled,
            force = true,
        ),
    ).awaitBodyResult()

    override suspend fun notifyLoggedOut() {
        // Setting a StateFlow never suspends, so collectors of profile see null right away.
        _profile.emit(null)
    }

    override suspend fun setSocialListOptIn(optIn: Boolean): CallResult<Unit> =
        accountService.setSocialListOptIn(
            optIn = SocialListOptInBody(socialListOptin = optIn),
        ).awaitBodyResult()

    /** @return whether the token contains a customerId claim */
    private fun extractCustomerId(credentials: Credentials): Boolean {
        // Called from both login and register with their credentials.
        val token = credentials.accessToken
        // The value may be null and is written as it is, overwriting any earlier customer id.
        val customerId = getValueFromJwt(token, JwtKey.CUSTOMER_ID)
        userSettingsManager.writeString("CUSTOMER_ID", customerId)
        // The server session id is dropped on every call, so each login or registration starts
        // without the old one.
        userSettingsManager.remove("SERVER_SESSION_ID")
        // A blank claim counts as missing, as a null one does: for example "" returns false.
        return !customerId.isNullOrBlank()
    }

    private fun clearCustomerId() {
        userSettingsManager.remove("CUSTOMER_ID")
    }

    /**
     * Without a stored customer id the datasource is never called and null is returned, not a
     * Failure.
     */
    override suspend fun deleteAccount(password: String): CallResult<Unit>? = customerId?.let {
        graphQlDatasource.deleteAccount(
            customerId = it,
            password = password,
        )
    }
}
