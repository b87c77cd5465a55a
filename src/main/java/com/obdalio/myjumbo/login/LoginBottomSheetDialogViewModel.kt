/*
 * Drives the login bottom sheet. Each button handler optionally records tracking and then passes
 * navigate a lambda that acts on a fragment. The cookie-settings option is exposed as LiveData.
 * When the flag is set, an initialisation observer is registered at construction and removed in
 * onCleared, and either callback recomputes the value.
 */
package com.obdalio.myjumbo.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.myjumbo.analytics.LoginTrackingHelper
import com.obdalio.onetrust.OneTrust
import com.obdalio.onetrust.OneTrustInitialiseObserver

class LoginBottomSheetDialogViewModel(
    private val showManageCookies: Boolean,
    private val navigation: MyJumboNavigation,
    private val oneTrust: OneTrust,
    private val trackingHelper: LoginTrackingHelper
) : CoroutineBaseViewModel(), NavigationCommander {

    override val navigationCommands = LiveEvent<NavigationCommand>()

    /**
     * showCookies is a getter, so it is safe to read here before its declaration; the value
     * reflects the state at construction time.
     */
    private val _shouldShowManageCookies = MutableLiveData(showCookies)
    val shouldShowManageCookies = _shouldShowManageCookies as LiveData<Boolean>

    private val oneTrustInitialiseObserver = object : OneTrustInitialiseObserver {
        override fun onInitialised() {
            _shouldShowManageCookies.value = showCookies
        }

        override fun onInitialiseFailed() {
            // A failed start also recomputes the value, which then gives false because
            // initializationSucceed is false.
            _shouldShowManageCookies.value = showCookies
        }
    }

    /**
     * Example: if the flag is true but the consent SDK has not initialised yet, this is false;
     * after a successful initialise callback it becomes true. If the flag is false, this is always
     * false.
     */
    private val showCookies get() = showManageCookies && oneTrust.initializationSucceed

    fun login() {
        trackingHelper.trackPopupLoginButtonClick()
        // Uses the parent fragment's controller, unlike loginWithExtras; if there is no parent
        // fragment, the navigation is skipped.
        navigate { it.parentFragment?.findNavController()?.also { navController -> navigation.navigateToLogin(navController) } }
    }

    fun loginWithExtras() {
        trackingHelper.trackPopupLoyaltyLoginButtonClick()
        navigate { navigation.navigateToLogin(it.findNavController()) }
    }

    fun createAccount() {
        navigate { navigation.navigateToRegistration(it.findNavController(), false) }
    }

    fun manageCookies() {
        navigate { oneTrust.showPreferenceCenter(it.requireActivity()) }
    }

    init {
        if (showManageCookies) {
            oneTrust.observeState(oneTrustInitialiseObserver)
        }
    }

    override fun onCleared() {
        if (showManageCookies) {
            oneTrust.removeStateObserver(oneTrustInitialiseObserver)
        }
    }
}
