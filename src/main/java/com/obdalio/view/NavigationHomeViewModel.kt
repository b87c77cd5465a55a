/*
 * Controls the bottom navigation bar for the host screen: it decides whether the bar may change
 * visibility, emits show/hide requests, mirrors the bottom banner config, marks the shopping list
 * menu item and checks for a missing home store. The host should call
 * handleBottomNavigationVisibilityForDestination on each destination change before the show/hide
 * methods. Those methods only emit while the state is CHANGEABLE_VISIBILITY, so hidden screens
 * ignore scroll-driven show or hide calls. The banner config is collected from init for the
 * lifetime of the view model.
 */
package com.obdalio.view

import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.extensions.findFlowInBackStackEntry
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.bottombanner.BottomBannerActions
import com.obdalio.bottombanner.BottomBannerConfig
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.shoppingmode.manager.ui.config.bottombar.ShoppingListDestinationsProvider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class NavigationHomeViewModel(
    private val bottomBannerActions: BottomBannerActions,
    private val shoppingListDestinationsProvider: ShoppingListDestinationsProvider,
    private val accountDao: AccountDao,
    private val jumboSharedPreferences: JumboSharedPreferences,
    private val featureToggleRepository: FeatureToggleRepository,
) : CoroutineBaseViewModel() {
    /**
     * Until a destination has been handled, its value is null, so both animation methods do
     * nothing.
     */
    val bottomNavigationState = SingleLiveEvent<BottomNavigationState>()
    val bottomNavigationVisibility = SingleLiveEvent<BottomNavigationVisibility>()

    private val _bottomBannerConfig = MutableLiveData<BottomBannerConfig?>()
    val bottomBannerConfig: LiveData<BottomBannerConfig?> get() = _bottomBannerConfig

    init {
        launch {
            // distinctUntilChanged drops a config equal to the previous one, so observers are not
            // notified again for the same banner.
            bottomBannerActions.bottomBannerConfig.distinctUntilChanged()
                .collect { config ->
                    _bottomBannerConfig.value = config
                }
        }
    }

    fun handleBottomNavigationVisibilityForDestination(currentDestinationId: Int, navController: NavController) {
        // For example, the changePasswordFragment destination gives ALWAYS_HIDDEN, so later
        // hideBottomNavigationWithAnimation or showBottomNavigationWithAnimation calls emit
        // nothing.
        bottomNavigationState.value = if (shouldHideBottomNavigation(currentDestinationId, navController)) {
            BottomNavigationState.ALWAYS_HIDDEN
        } else {
            BottomNavigationState.CHANGEABLE_VISIBILITY
        }
    }

    fun showBottomNavigationWithAnimation() {
        if (bottomNavigationState.value == BottomNavigationState.CHANGEABLE_VISIBILITY) {
            bottomNavigationVisibility.value = BottomNavigationVisibility.VISIBLE
        }
    }

    fun hideBottomNavigationWithAnimation() {
        if (bottomNavigationState.value == BottomNavigationState.CHANGEABLE_VISIBILITY) {
            bottomNavigationVisibility.value = BottomNavigationVisibility.HIDDEN
        }
    }

    /**
     * Only ever sets the item to checked; on other destinations its checked state is left
     * unchanged.
     */
    fun checkShoppingListIconIfNeeded(currentDestinationId: Int, shoppingListItem: MenuItem) {
        if (shoppingListDestinationsProvider.isShoppingListDestination(currentDestinationId)) {
            shoppingListItem.isChecked = true
        }
    }

    /**
     * The skip flag is read synchronously, so once the user has skipped, no coroutine starts and
     * the account is not queried.
     */
    fun checkMissingHomeStore(actionIfMissing: () -> Unit) {
        if (jumboSharedPreferences.skippedHomeStore) {
            return
        }

        // actionIfMissing runs only for a logged-in account whose home store lookup returns null;
        // otherwise it is never invoked.
        launch {
            if (!accountDao.isLoggedIn) {
                return@launch
            }

            val homeStore = accountDao.getHomeStore()
            if (homeStore == null) {
                actionIfMissing()
            }
        }
    }

    private fun shouldHideBottomNavigation(currentDestinationId: Int, navController: NavController): Boolean {
        // A direct match on the current destination returns immediately, so the back stack is not
        // searched.
        if (HiddenBottomNavigationDestinations.values().any { it.destinationId == currentDestinationId }) {
            return true
        }

        // True when findFlowInBackStackEntry returns non-null for any listed subgraph id, so every
        // screen within such a flow keeps the bar hidden.
        if (HiddenBottomNavigationSubGraphs.values().any { navController.findFlowInBackStackEntry(it.subGraphId) != null }) {
            return true
        }

        return false
    }


    enum class BottomNavigationState {
        /** The visibility of the bottom navigation can be changed. */
        CHANGEABLE_VISIBILITY,

        /** The bottom navigation is always hidden. */
        ALWAYS_HIDDEN
    }

    enum class BottomNavigationVisibility {
        /** The bottom navigation is visible. */
        VISIBLE,

        /** The bottom navigation is hidden. */
        HIDDEN
    }
}
