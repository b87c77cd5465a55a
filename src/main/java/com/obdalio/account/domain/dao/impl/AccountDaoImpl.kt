/*
 * Keeps the signed-in user's account state on the device and handles account calls. Login and the
 * KvK lookup go through the CAF HTTP service on a task executor, while the profile, password and
 * opt-in calls are suspend functions that delegate to AccountRepository. Successful responses are
 * copied into AccountUserPreferences and UserSettingsManager, and the read-only properties serve
 * their values from there. Collectors started at construction pass store, login and profile
 * changes from the repository into the two StateFlows and to weakly held AccountDaoListener
 * instances. Logout clears local session data, and onSessionCleared resets the flows and tells
 * listeners the user has logged out.
 */
package com.obdalio.account.domain.dao.impl

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.threading.ThreadingManager
import com.eldevex.framework.caf.threading.ThreadingManager.CafTask
import com.eldevex.framework.caf.threading.ThreadingManager.CafTaskResultHandler
import com.eldevex.framework.icehttpconnection.HttpConnectionService
import com.eldevex.framework.icehttpconnection.HttpMethod
import com.eldevex.framework.icehttpconnection.impl.serializer.inputSerializerFor
import com.eldevex.framework.icehttpconnection.impl.serializer.outputSerializerFor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.dao.listener.AccountDaoListener
import com.obdalio.account.domain.data.ChangePasswordInfo
import com.obdalio.account.domain.data.LoginCredentials
import com.obdalio.account.domain.data.LoginUserInfoResult
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.manager.UserSettingsManager
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty
import com.obdalio.basketlegacy.shoppinglist.CheckoutSharedPreferences
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.client.EventClearSession
import com.obdalio.network.client.error.NetworkErrorsContainer
import com.obdalio.network.core.CallResult
import com.obdalio.onetrust.OneTrust
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.account.AccountUserPreferences
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.eldevex.jumboclient.modules.domain.data.account.ResetPasswordInfo
import com.obdalio.services.account.store.HomeStoreInfo
import com.obdalio.services.account.user.Address
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.network.storage.NetworkSharedPreferences
import com.obdalio.services.order.OrderCheckoutRepository
import com.obdalio.services.store.Store
import com.obdalio.usabilla.UsabillaService
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The class is its own CoroutineScope, so every bare launch below runs in coroutineContext rather
 * than in a caller's scope. It is a KoinComponent so that httpConnectionService can be injected
 * without being a constructor parameter.
 */
@Suppress("TooManyFunctions")
class AccountDaoImpl(
    private val userSettingsManager: UserSettingsManager,
    private val accountUserPreferences: AccountUserPreferences,
    private val accountRepository: AccountRepository,
    private val orderCheckoutRepository: OrderCheckoutRepository,
    private val oneTrust: OneTrust,
    private val analytics: FirebaseAnalyticsHelper,
    private val checkoutSharedPreferences: CheckoutSharedPreferences,
    private val networkSharedPreferences: NetworkSharedPreferences,
    private val networkErrorsContainer: NetworkErrorsContainer,
    private val jumboSharedPreferences: JumboSharedPreferences,
    private val usabillaService: UsabillaService,
) :
    AccountDao, KoinComponent, CoroutineScope {

    companion object {
        /**
         * Set to false on logout, while MOV_DISABLE is set to true. These two keys are public,
         * unlike the keys below.
         */
        const val KEY_USER_CLOSED_MOV_MESSAGE_FOR_ORDER =
            "KEY_USER_CLOSED_MOV_MESSAGE_FOR_ORDER"
        const val MOV_DISABLE = "DISABLE_MOV"
        /**
         * Written only by saveFavouriteHelperHasBeenSeen and read with a default of false. Logout
         * does not remove this key, so the flag survives signing out.
         */
        private const val FAVOURITE_HELPER_HAS_BEEN_SEEN = "FAVOURITE_HELPER_HAS_BEEN_SEEN"
        /**
         * Relative paths passed to appendEncodedPath, so they must already be URL-encoded.
         */
        private const val LOGIN = "users/login"
        private const val KVK = "users/kvk"
    }

    /**
     * The CAF http service for the older screens' login and KvK lookup, resolved on first use.
     */
    private val httpConnectionService: HttpConnectionService<CafException> by inject()
    /**
     * Shared by login and lookupKvkNumber. Both CAF requests, including the runBlocking home store
     * read in login, are handed to this executor rather than run inline.
     */
    private val taskExecutor = ThreadingManager.newSingleThreadTaskExecutor()

    /**
     * Listeners are held weakly, so registering here does not keep a listener alive. An entry
     * whose listener has been collected is skipped when notifying.
     */
    private val accountDaoListeners = mutableListOf<WeakReference<AccountDaoListener>>()
    /**
     * Runs on Main, and the SupervisorJob keeps one failed launch from cancelling the collectors
     * or the other launched jobs.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    /**
     * Starts from the stored customer id and becomes true through notifyLoggedIn. In this class
     * only onSessionCleared sets it to false; logout leaves it unchanged.
     */
    internal val _isLoggedInFlow = MutableStateFlow(isLoggedIn)
    override val isLoggedInFlow: StateFlow<Boolean> = _isLoggedInFlow

    /**
     * Seeded from preferences even when the card number is empty and the balance is 0. It becomes
     * null only in onSessionCleared.
     */
    internal val _extrasInfoFlow =
        MutableStateFlow<UserProfile.Loyalty?>(UserProfile.Loyalty(jumboExtraCardNumber, jumboExtraBalance))
    override val extrasInfoFlow: StateFlow<UserProfile.Loyalty?> = _extrasInfoFlow

    init {
        // The three collectors live as long as this scope. Each one forwards a repository flow
        // into local state or listeners.
        launch {
            accountRepository.storeChanged.collect { store ->
                onHomeStoreChanged(store)
            }
        }
        launch {
            accountRepository.loggedIn.collect { notifyLoggedIn() }
        }
        launch {
            accountRepository.profile.collect {
                // Null profiles are ignored. Only the card number is saved to preferences here, so
                // jumboExtraBalance keeps its old value until getUserProfile writes the balance,
                // even though the flow already holds the new loyalty.
                it?.let { userProfile ->
                    accountUserPreferences.jumboExtraCardNumber = userProfile.loyalty?.cardNumber ?: ""
                    _extrasInfoFlow.value = userProfile.loyalty
                }
            }
        }
    }

    override val jumboExtraCardNumber: String get() = accountUserPreferences.jumboExtraCardNumber

    override val jumboExtraBalance: Int get() = accountUserPreferences.jumboExtraBalance

    /**
     * A null, empty or whitespace-only customer id such as " " counts as logged out.
     */
    override val isLoggedIn: Boolean get() = !customerID.isNullOrBlank()

    override val isB2C: Boolean get() = userType == UserProfile.UserType.B2C

    override val isB2B: Boolean get() = userType == UserProfile.UserType.B2B

    override val isB2BSUB: Boolean get() = userType == UserProfile.UserType.B2BSUB

    override val userFirstName: String? get() = accountUserPreferences.userName

    override val companyLogoURL: String get() = accountUserPreferences.companyLogoURL

    override val socialListOptIn: Boolean get() = accountUserPreferences.socialListOptIn

    override val customerID get() = accountRepository.customerId

    /**
     * Returns the stored value as is, null included, while allowProfiling below maps null to
     * false.
     */
    override fun isOptedInForSavingStamps(): Boolean? =
        accountUserPreferences.isOptedInForSavingStamps

    override val allowProfiling: Boolean get() = accountUserPreferences.allowProfiling ?: false

    override val userType: UserProfile.UserType
        get() = accountUserPreferences.userType

    override val userOrderFrequencySegment: String?
        get() = accountUserPreferences.userOrderFrequencySegment

    override val companyName: String?
        get() = accountUserPreferences.companyName

    override val companyPaymentMethod: PaymentMethod?
        get() = accountUserPreferences.companyPaymentMethod

    override val userTypeName: String get() = userType.name

    /**
     * Sends the credentials, with the cached home store when there is one, with POST. On success
     * the name, user id hash and user type are stored and listeners told before the caller is
     * answered; the returned store is written to the home store file afterwards.
     */
    override fun login(
        userName: String,
        password: String,
        loginUserHandler: CafTaskResultHandler<LoginUserInfoResult>
    ) {
        taskExecutor.executeTask(CafTask {
            // Only username and password are set here; store is filled in below when a home store
            // can be read.
            val credentials = LoginCredentials(userName, password)
            // A failed read of the home store file does not stop the login.
            runCatching { runBlocking { getHomeStore() } }.getOrNull()?.let {
                credentials.store = HomeStoreInfo(it.id, it.complexNumber)
            }
            // The credentials are serialized as the POST body and the response is parsed into
            // LoginUserInfoResult. The no-cache header asks intermediaries not to serve a stored
            // reply.
            val request = httpConnectionService.createRequestBuilder<LoginUserInfoResult>()
                .setInputSerializer(inputSerializerFor(LoginUserInfoResult::class.java))
                .setOutputSerializer(outputSerializerFor(LoginCredentials::class.java, credentials))
                .setMethod(HttpMethod.POST)
                .addRequestHeader("Cache-Control", "no-cache")
                .appendEncodedPath(LOGIN)
            httpConnectionService.doRequest(request)
        }, object : CafTaskResultHandler<LoginUserInfoResult> {
            override fun onTaskSuccess(result: LoginUserInfoResult) {
                accountUserPreferences.userName = result.firstName
                userSettingsManager.writeString("USER_HASH_ID", result.userIdHash)
                result.type?.let { saveUserType(it) }
                // Profiling consent is overwritten only when the response carries it; a null keeps
                // the previous value, whereas updateUserProfile and getUserProfile store false.
                result.allowProfiling?.let { accountUserPreferences.setAllowProfiling(it) }
                notifyLoggedIn()
                loginUserHandler.onTaskSuccess(result)
                // The store is saved in this class's scope after the caller has been answered, so
                // onHomeStoreChanged reaches listeners only after the file write finishes. A null
                // store leaves the file as it is.
                result.store?.let { store ->
                    launch {
                        accountRepository.saveHomeStoreToFile(store)
                        onHomeStoreChanged(store)
                    }
                }
            }

            // Failures change no local state and are passed to the caller unchanged.
            override fun onTaskFailed(e: CafException) {
                loginUserHandler.onTaskFailed(e)
            }
        })
    }

    /**
     * Sends the number as the number query parameter. The caller's handler receives the parsed
     * Address or the CafException directly, and nothing is stored locally.
     */
    override fun lookupKvkNumber(kvkNumber: String, resultsHandler: CafTaskResultHandler<Address>) {
        taskExecutor.executeTask(CafTask {
            val request = httpConnectionService.createRequestBuilder<Address>()
                .setInputSerializer(inputSerializerFor(Address::class.java))
                .setMethod(HttpMethod.GET)
                .appendEncodedPath(KVK)
                .appendQueryParameter("number", kvkNumber)
            httpConnectionService.doRequest(request)
        }, resultsHandler)
    }

    override fun logout() {
        // Tracked before any preference is cleared, so the event carries the user type held while
        // signed in.
        analytics.trackEvent(
            "my jumbo",
            FirebaseUserProperty.toValue(userType),
            "logout",
        )

        userSettingsManager.remove("CUSTOMER_ID")
        userSettingsManager.remove("SERVER_SESSION_ID")
        userSettingsManager.remove("SERVER_ASSORTMENT_ID")
        userSettingsManager.remove("SERVER_STORE_ID")
        // Together these two writes turn the MOV message off again and reset its closed state.
        userSettingsManager.writeBoolean(MOV_DISABLE, true)
        userSettingsManager.writeBoolean(KEY_USER_CLOSED_MOV_MESSAGE_FOR_ORDER, false)
        checkoutSharedPreferences.isReserveSlotButtonClicked = false
        orderCheckoutRepository.reset()
        checkoutSharedPreferences.clearCheckoutValue()
        networkSharedPreferences.clear()
        // Publishes a session-cleared event with a null argument to whatever observes
        // networkErrorsContainer.
        networkErrorsContainer.onSessionCleared.setEventValue(EventClearSession(null))
        usabillaService.updateVariables()
        accountUserPreferences.clearAccountUserPrefernces()
        jumboSharedPreferences.shouldShowOptInForDigitalStampsDialog = true
        // Only the repository is told here. This class's own notifyLoggedOut, which informs
        // listeners, is called from onSessionCleared.
        launch { accountRepository.notifyLoggedOut() }
    }

    override suspend fun updateUserProfile(userProfile: UserProfile): CallResult<UserProfile> {
        // The profile is sent as the update form built by getRegistrationInfoForUpdate. Failures
        // are returned unchanged and leave preferences untouched.
        return accountRepository.updateProfile(userProfile.getRegistrationInfoForUpdate())
            .apply {
                (this as? CallResult.Success<UserProfile>)?.value?.run {
                    // Unlike getUserProfile, this stores neither the loyalty balance nor the user
                    // type.
                    accountUserPreferences.userName = firstName
                    accountUserPreferences.companyLogoURL = logo ?: ""
                    accountUserPreferences.companyName = company ?: ""
                    accountUserPreferences.socialListOptIn = socialListOptin ?: false
                    accountUserPreferences.setAllowProfiling(allowProfiling ?: false)
                    accountUserPreferences.jumboExtraCardNumber = loyalty?.cardNumber ?: ""
                    // A missing payment or payment method clears any stored company method instead
                    // of leaving a stale one.
                    if (payment?.method != null) {
                        accountUserPreferences.companyPaymentMethod = payment?.method
                    } else {
                        accountUserPreferences.clearCompanyPaymentMethod()
                    }
                }
            }
    }

    override suspend fun getHomeStore(): Store? {
        try {
            // An IOException is recorded to Crashlytics and turned into null, so callers such as
            // login treat an unreadable file like an absent store.
            return accountRepository.getHomeStoreFromFile()
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }
    }

    override suspend fun syncHomeStore() {
        // Runs even when logged out, so listeners and storeId follow the file first. Unlike
        // getHomeStore, an IOException from this read is not caught here.
        onHomeStoreChanged(accountRepository.getHomeStoreFromFile())
        if (!isLoggedIn) return

        (accountRepository.getProfile() as? CallResult.Success<UserProfile>)
            ?.value
            ?.apply {
                store?.let { store ->
                    launch {
                        // Launched rather than awaited, so syncHomeStore can return before the
                        // file is written.
                        accountRepository.saveHomeStoreToFile(store)
                    }
                }
                // A null opt-in is stored as false, while a null allowProfiling keeps the previous
                // stored value.
                socialListOptin.orFalse().also {
                    accountUserPreferences.socialListOptIn = it
                }
                allowProfiling?.let {
                    accountUserPreferences.setAllowProfiling(it)
                }
                type?.let { saveUserType(it) }
                accountRepository.customerId?.let {
                    analytics.trackUserProperty(FirebaseUserProperty.ID, it)
                }
                // Reads userType after saveUserType above, so the type just received is the one
                // reported.
                analytics.trackUserProperty(
                    FirebaseUserProperty.TYPE,
                    FirebaseUserProperty.toValue(userType),
                )
                store?.let { store ->
                    analytics.trackUserProperty(
                        FirebaseUserProperty.STORE,
                        FirebaseUserProperty.toValue(store),
                    )
                }
                gender?.let {
                    analytics.trackUserProperty(FirebaseUserProperty.GENDER, it.toString())
                }
                analytics.trackUserProperty(
                    FirebaseUserProperty.PROFILE_TRACKING,
                    FirebaseUserProperty.toValue(allowProfiling),
                )
            }
    }

    // Listeners are notified from a copy so they may (un)register during the callback.
    internal fun onHomeStoreChanged(store: Store?) {
        // A null store blanks storeId but tells no listener. For example, a store with id "123"
        // sets storeId to "123" and reaches every live listener.
        networkSharedPreferences.storeId = store?.id ?: ""
        if (store != null) accountDaoListeners.toList().forEach { it.get()?.onHomeStoreChanged(store) }
    }

    internal fun notifyLoggedIn() {
        _isLoggedInFlow.value = true
        // Notified from a copy so that listeners may register or unregister during the callback.
        accountDaoListeners.toList().forEach { it.get()?.onLoggedIn() }
    }

    internal fun notifyLoggedOut() {
        accountDaoListeners.toList().forEach { it.get()?.onLoggedOut() }
    }

    override fun saveFavouriteHelperHasBeenSeen() {
        userSettingsManager.writeBoolean(FAVOURITE_HELPER_HAS_BEEN_SEEN, true)
    }

    /**
     * Defaults to false when the key has never been written.
     */
    override fun favouriteHelperHasBeenSeen(): Boolean {
        return userSettingsManager.readBoolean(FAVOURITE_HELPER_HAS_BEEN_SEEN, false)
    }

    override fun removeUserIdHash() {
        userSettingsManager.remove("USER_HASH_ID")
    }

    private fun saveUserType(userType: UserProfile.UserType) {
        accountUserPreferences.userType = userType
    }

    override fun updateUserOrderFrequencySegment(segment: String?) {
        // A null segment is stored as the empty string.
        accountUserPreferences.userOrderFrequencySegment = segment ?: ""
    }

    override suspend fun getUserProfile(): CallResult<UserProfile> {
        return accountRepository.getProfile()
            .apply {
                (this as? CallResult.Success<UserProfile>)?.value?.run {
                    // The customer id is only reported to Crashlytics with profiling consent.
                    val customerId =
                        if (oneTrust.isTrackingProfilingConsented) accountRepository.customerId else ""
                    // Without tracking consent, the empty string is passed to setUserId. With
                    // consent but a null customer id, setUserId is not called at all.
                    customerId?.apply {
                        FirebaseCrashlytics.getInstance().setUserId(customerId)
                    }

                    store?.let { store ->
                        launch {
                            accountRepository.saveHomeStoreToFile(store)
                        }
                    }
                    accountUserPreferences.userName = firstName
                    accountUserPreferences.companyLogoURL = logo ?: ""
                    accountUserPreferences.companyName = company ?: ""
                    accountUserPreferences.socialListOptIn = socialListOptin.orFalse()
                    accountUserPreferences.jumboExtraCardNumber = loyalty?.cardNumber ?: ""
                    // A missing loyalty resets the balance to 0 and the card number to the empty
                    // string.
                    accountUserPreferences.jumboExtraBalance = loyalty?.balance ?: 0
                    accountUserPreferences.setAllowProfiling(allowProfiling ?: false)
                    if (payment?.method != null) {
                        accountUserPreferences.companyPaymentMethod = payment?.method
                    } else {
                        accountUserPreferences.clearCompanyPaymentMethod()
                    }
                    type?.let { saveUserType(it) }
                }
            }
    }

    override suspend fun changePassword(changePasswordInfo: ChangePasswordInfo): CallResult<Boolean> {
        analytics.trackEvent(
            "my jumbo",
            "mijn profiel",
            "wijzig wachtwoord",
        )
        // Only the success flag of the response is passed on. A Failure is returned as it is.
        return when (
            val result = accountRepository.changePassword(
                changePasswordInfo.oldPassword,
                changePasswordInfo.newPassword,
            )
        ) {
            is CallResult.Success -> CallResult.Success(result.value.success)
            is CallResult.Failure -> result
        }
    }

    override suspend fun resetPassword(resetPasswordInfo: ResetPasswordInfo): CallResult<Unit> {
        analytics.trackEvent(
            "my jumbo",
            "mijn profiel",
            "wachtwoord vergeten verzoek",
        )
        // The request is rebuilt from the username alone.
        return accountRepository.resetPassword(ResetPasswordInfo(resetPasswordInfo.username))
    }

    override fun onSessionCleared() {
        launch {
            // The home store is cleared before the local reset, so the logged-out notice below is
            // sent only after clearHomeStore has finished.
            accountRepository.clearHomeStore()

            withContext(Dispatchers.Main) {
                _isLoggedInFlow.value = false
                accountUserPreferences.clearAccountUserPrefernces()
                // Set to false explicitly after the general clear, whereas setDigitalStampsOptIn
                // can store null.
                accountUserPreferences.isOptedInForSavingStamps = false
                userSettingsManager.remove("USER_HASH_ID")
                // Null marks that there is no loyalty info, as distinct from the seeded empty card
                // and zero balance.
                _extrasInfoFlow.value = null
                notifyLoggedOut()
            }
        }
    }

    override fun addListener(listener: AccountDaoListener) {
        // Adding the same listener twice creates two entries, so it is notified twice.
        accountDaoListeners.add(WeakReference(listener))
    }

    override fun removeListener(listener: AccountDaoListener) {
        // Removes every entry that refers to this listener, duplicates included.
        accountDaoListeners.removeAll { it.get() == listener }
    }

    override suspend fun setSocialListOptIn(optIn: Boolean): Boolean {
        // The cached opt-in changes only when the call succeeds. On failure the stored value is
        // kept and false is returned.
        val success = accountRepository.setSocialListOptIn(optIn).isSuccess
        if (success) accountUserPreferences.socialListOptIn = optIn
        return success
    }

    override suspend fun setDigitalStampsOptIn(optIn: Boolean?) {
        // Stored locally only; no server call is made.
        accountUserPreferences.isOptedInForSavingStamps = optIn
    }
}
