/*
 * Backs a profile screen: it exposes one ProfileUiState through uiState, fills it from account
 * repository calls, and turns user actions into repository updates, analytics events or commands
 * run against the hosting fragment through navigate. start has to run first: it leaves the screen
 * when no account is logged in, and otherwise registers the order-alarm and oneTrust listeners and
 * launches the preferences and profile fetches as separate coroutines. The fetched profile is
 * cached in userProfileDto, which the privacy update and several edit navigations read; they do
 * nothing until it is set. clear removes the two listeners that start registered.
 */
package com.obdalio.myjumbo.profile

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.navigation.fragment.findNavController

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.core.Text
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty
import com.obdalio.configuration.preferences.orderalarm.OrderAlarmPreferences
import com.obdalio.libraries.l10n.R
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.myjumbo.analytics.MyProfileTracker
import com.obdalio.myjumbo.profile.address.AddressType
import com.obdalio.myjumbo.profile.my.MyProfileFragmentDirections
import com.obdalio.myjumbo.profile.ui.models.ProfileUiState
import com.obdalio.myjumbo.profile.ui.models.hideCookiesSection
import com.obdalio.myjumbo.profile.ui.models.hideLogoutDialog
import com.obdalio.myjumbo.profile.ui.models.loading
import com.obdalio.myjumbo.profile.ui.models.showError
import com.obdalio.myjumbo.profile.ui.models.showLogoutDialog
import com.obdalio.myjumbo.profile.ui.models.updateOrderAlarm
import com.obdalio.myjumbo.profile.ui.models.updatePreferences
import com.obdalio.myjumbo.profile.ui.models.updateProfile
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.CallResult
import com.obdalio.onetrust.OneTrust
import com.obdalio.onetrust.OneTrustInitialiseObserverAdapter
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.services.service.ServiceChatHelper
import com.obdalio.services.shoppingmode.ShoppingModeManager
import com.obdalio.uicomponent.views.showConfirmToast

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * serviceChatHelper is not stored as a field; it is read once, when the initial UI state is built.
 */
class MyProfileViewModel(
    private val featureToggleRepository: FeatureToggleRepository,
    private val accountRepository: AccountRepository,
    private val authenticationFactory: AuthenticationFactory,
    private val analytics: FirebaseAnalyticsHelper,
    private val oneTrust: OneTrust,
    private val navigation: MyJumboNavigation,
    private val accountDao: AccountDao,
    private val shoppingModeManager: ShoppingModeManager,
    private val myProfileTracker: MyProfileTracker,
    private val orderAlarmPreferences: OrderAlarmPreferences,
    serviceChatHelper: ServiceChatHelper,
    private val remoteLogger: RemoteLogger,
) : CoroutineBaseViewModel(), NavigationCommander {

    /**
     * Each lambda passed to navigate receives the hosting fragment, so every fragment access (nav
     * controller, context, activity) happens only when the command is run.
     */
    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    /**
     * Chat availability is computed once at construction, so later changes to either flag are not
     * reflected in the state.
     */
    private val _uiState = MutableStateFlow(
        ProfileUiState(
            isChatEnabled = serviceChatHelper.showChatButton && featureToggleRepository.customerChatEnabled
        )
    )
    val uiState: StateFlow<ProfileUiState> = _uiState
    /**
     * Null until fetchProfile succeeds; after that it is replaced only by a fetch or by a privacy
     * update the server accepted.
     */
    private var userProfileDto: UserProfile? = null
    /**
     * Kept only so clear can unregister it; it stays null if start returned early.
     */
    private var oneTrustStateListener: OneTrustInitialiseObserverAdapter? = null
    private var orderAlarmListener: OrderAlarmPreferences.Listener? = null

    fun start() {
        // Returning here skips all listener registration, so a later clear finds both listener
        // fields null and removes nothing.
        if (accountDao.isLoggedIn.not()) {
            navigate { it.findNavController().popBackStack() }
            return
        }

        initAlarm()
        initOneTrust()
        fetchPreferences()
        fetchProfile()
    }

    fun retry() {
        // Only the two fetches are repeated; the listeners registered by start stay in place.
        _uiState.loading()
        fetchPreferences()
        fetchProfile()
    }

    fun clear() {
        orderAlarmListener?.let { orderAlarmPreferences.removeListener(it) }
        oneTrustStateListener?.let { oneTrust.removeStateObserver(it) }
    }

    private fun initAlarm() {
        val listener = object : OrderAlarmPreferences.Listener {
            // The callback carries no value, so the current alarmTime is read from the preferences
            // on each change.
            override fun onAlarmChanged() = _uiState.updateOrderAlarm(orderAlarmPreferences.alarmTime)
        }
        orderAlarmPreferences.addListener(listener)
        orderAlarmListener = listener
        // Pushes the alarm once at setup, because the listener reports only later changes.
        _uiState.updateOrderAlarm(orderAlarmPreferences.alarmTime)
    }

    private fun initOneTrust() {
        val listener = object : OneTrustInitialiseObserverAdapter() {
            // Only initialise failure is handled; the adapter's other callbacks keep their
            // defaults, so the cookies section is hidden in this one case.
            override fun onInitialiseFailed() {
                _uiState.hideCookiesSection()
            }
        }

        oneTrust.observeState(listener)
        oneTrustStateListener = listener
    }

    fun onPrivacyUpdated(allowProfiling: Boolean) {
        launch {
            // Before the profile has loaded, the change is dropped without any request.
            val userProfile = userProfileDto ?: return@launch

            // The copy is sent first; the cache and UI state are replaced only when the call
            // succeeds with a non-null value, so a failure leaves both unchanged.
            val updated = userProfile.copy(allowProfiling = allowProfiling)
            val registrationInfo = updated.getRegistrationInfoForUpdate()

            val result = accountRepository.updateProfile(registrationInfo)
            (if (result is CallResult.Success) result.value else null)
                ?.let {
                    userProfileDto = updated
                    _uiState.updateProfile(updated)
                    // Analytics are sent only after the server accepted the change.
                    val action = if (allowProfiling) ALLOW_PROFILING_ACTION else DENY_PROFILING_ACTION
                    analytics.trackEvent("persoonlijke instellingen", PROFILING_EVENT_LABEL, action)
                    analytics.trackUserProperty(
                        FirebaseUserProperty.PROFILE_TRACKING,
                        FirebaseUserProperty.toValue(allowProfiling)
                    )
                }
        }
    }

    /**
     * Preferences are updated as a pair, so the commercial flag is read from the current UI state
     * and sent unchanged. Once the server accepts the pair, the UI state shows it.
     */
    fun onTransactionalNotificationsClicked(isEnabled: Boolean) {
        launch {
            // Example: with commercial true and transactional switched off, the request is
            // (commercial true, transactional false) and on success updatePreferences(false,
            // true); a failure changes nothing and shows no error.
            val commercial = _uiState.value.userProfile.commercialNotificationsEnabled
            val result = accountRepository.updateUserPreferences(
                commercialEnabled = commercial,
                transactionalEnabled = isEnabled
            )
            if (result is CallResult.Success) _uiState.updatePreferences(isEnabled, commercial)
        }
    }

    fun onCommercialNotificationsClicked(isEnabled: Boolean) {
        launch {
            // Mirror of the transactional handler: the transactional flag comes from the current
            // state and only the commercial flag takes the new value.
            val transactional = _uiState.value.userProfile.transactionalNotificationsEnabled
            val result = accountRepository.updateUserPreferences(
                commercialEnabled = isEnabled,
                transactionalEnabled = transactional
            )
            if (result is CallResult.Success) _uiState.updatePreferences(transactional, isEnabled)
        }
    }

    fun navigateToEditCredentials() {
        val profileEmail = _uiState.value.userProfile.email
        // Valid stored credentials pick the change-password route, otherwise the other route; both
        // take the email from UI state, which may still be its initial value if the profile has
        // not loaded.
        val directions = if (authenticationFactory.credentialsManager.hasValidCredentials()) {
            MyProfileFragmentDirections.actionMyProfileToChangePassword(profileEmail)
        } else {
            MyProfileFragmentDirections.actionMyProfileToIshChangePassword(profileEmail)
        }
        navigate { fragment ->
            fragment.findNavController().navigate(directions)
        }
    }

    fun navigateToEditContactInfo() {
        navigate { fragment ->
            val userProfile = userProfileDto ?: return@navigate
            fragment.findNavController()
                .navigate(MyProfileFragmentDirections.actionMyProfileToEditContactInfo(userProfile))
        }
    }

    fun navigateToEditAddress() {
        navigate { fragment ->
            val userProfile = userProfileDto ?: return@navigate
            fragment.findNavController().navigate(
                MyProfileFragmentDirections.actionMyProfileFragmentToEditAddressFragment(
                    type = AddressType.PROFILE,
                    userProfile = userProfile,
                )
            )
        }
    }

    fun navigateToEditHomeStore() {
        navigate { it.findNavController().navigate(MyProfileFragmentDirections.actionMyProfileToChangeHomeStore()) }
    }

    /**
     * Opens the URL from the string resource in an external viewer, then logs the screen event; if
     * startActivity throws, the event is not sent.
     */
    fun navigateToPrivacy() = navigate { fragment ->
        fragment.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.cookies_privacy_url)))
        )
        analytics.trackScreenAsAppEvent(PRIVACY_EVENT_TYPE, PRIVACY_EVENT_NAME, PRIVACY_EVENT_SUBTYPE)
    }

    fun navigateToEditCookies() = navigate { fragment ->
        oneTrust.showPreferenceCenter(fragment.requireActivity())
    }

    fun navigateToB2BConversion() = navigate {
        navigation.navigateToB2BConversion(it.requireContext())
    }

    fun navigateToPreferencesCenter() {
        navigate { fragment ->
            userProfileDto?.let {
                // Nothing opens, and nothing is tracked, unless both the cached profile and its
                // preferenceCenterURL are present.
                it.preferenceCenterURL?.let { url ->
                    analytics.trackEvent("my jumbo", "mijn profiel", "pref center")
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    fragment.startActivity(intent)
                }
            }
        }
    }

    fun navigateToEditInvoice() {
        navigate { fragment ->
            val userDto = userProfileDto ?: return@navigate
            navigation.navigateToEditInvoiceActivity(fragment.requireContext(), userDto)
        }
    }

    fun navigateToEditDelivery() {
        navigate { fragment ->
            val userDto = userProfileDto ?: return@navigate
            navigation.navigateToEditDeliveryActivity(fragment.requireContext(), userDto)
        }
    }

    fun navigateToAlarmScreen() {
        navigate {
            myProfileTracker.trackSetAlarm()
            it.findNavController().navigate(MyProfileFragmentDirections.actionMyProfileFragmentToOrderAlarm())
        }
    }

    fun navigateToAccountDeletion() = navigate {
        it.findNavController().navigate(MyProfileFragmentDirections.actionMyProfileFragmentToDeleteAccountFragment())
    }

    fun deleteAlarm() {
        // The alarm is cleared at once; the confirmation toast waits for the fragment to be
        // available.
        orderAlarmPreferences.clearAlarm()
        navigate { it.showConfirmToast(Text.of(R.string.order_alarm_clear_snackbar)) }
    }

    fun showLogoutConfirmation() {
        _uiState.showLogoutDialog()
    }

    fun cancelLogout() {
        _uiState.hideLogoutDialog()
    }

    fun logout() {
        // Logs the logout, clears the session, switches the shopping mode to basket, then leaves
        // the screen, in that order.
        remoteLogger.logInfo(DATADOG_LOGOUT_NAME)
        accountDao.logout()
        shoppingModeManager.enableBasketMode()
        navigate { it.findNavController().popBackStack() }
    }

    fun navigateToEditAllergens(context: Context) {
        // Uses the caller's Context directly instead of going through navigate.
        navigation.navigateToAllergenSelectionScreen(context = context)
    }

    fun navigateToChatSupport() = navigate {
        navigation.navigateToChatSupport(it.requireContext())
    }

    private fun fetchPreferences() {
        launch {
            val result = accountRepository.fetchUserPreferences()
            (if (result is CallResult.Success) result.value else null)
                ?.let { _uiState.updatePreferences(it.isTransactional, it.isCommercial) }
            // Only a failure that carries an exception switches the screen to its error state;
            // other outcomes leave it as it was.
            if (result is CallResult.Failure && result.exception != null) _uiState.showError()
        }
    }

    private fun fetchProfile() {
        launch {
            val result = accountRepository.getProfile()
            (if (result is CallResult.Success) result.value else null)
                ?.let {
                    // Cached before the UI update so actions triggered by the new state can
                    // already read it.
                    userProfileDto = it
                    _uiState.updateProfile(it)
                }
            if (result is CallResult.Failure && result.exception != null) _uiState.showError()
        }
    }

    companion object {
        /**
         * Literal strings passed to analytics and the remote logger; the analytics side receives
         * them unchanged.
         */
        private const val PRIVACY_EVENT_TYPE = "klantenservice"
        private const val PRIVACY_EVENT_SUBTYPE = "privacy"
        private const val PRIVACY_EVENT_NAME = "privacy voorwaarden"
        private const val PROFILING_EVENT_LABEL = "vaste klant"
        private const val ALLOW_PROFILING_ACTION = "accepteer profielopbouw"
        private const val DENY_PROFILING_ACTION = "weiger profielopbouw"
        private const val DATADOG_LOGOUT_NAME = "USER_LOGOUT"
    }
}
