/*
 * Backs a cell that offers a web app onboarding page. refresh() starts a coroutine that reads
 * segmentation, account and shopping-mode state and publishes the result through shouldBeVisible.
 * onButtonAction() opens the onboarding content page, using a Context that the caller must assign
 * first.
 */
package com.obdalio.myjumbo.cells.webappcell

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.CallResult
import com.obdalio.services.segmentation.SegmentKey
import com.obdalio.services.segmentation.data.SegmentationRepository
import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.services.shoppingmode.ShoppingModeState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MyJumboWebAppCellViewModel(
    private val navigation: MyJumboNavigation,
    private val accountDao: AccountDao,
    private val shoppingModeState: ShoppingModeState,
    private val featureToggleRepository: FeatureToggleRepository,
    private val segmentationRepository: SegmentationRepository,
) : CoroutineBaseViewModel(), NavigationCommander {

    /**
     * Must be set by the host before onButtonAction() is called; while it is null, a button press
     * does nothing.
     */
    var context: Context? = null

    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    override val navigationCommands = LiveEvent<NavigationCommand>()

    private val _shouldBeVisible = MutableStateFlow(false)
    /**
     * Starts false, so the cell stays hidden until the first refresh() has finished its repository
     * calls.
     */
    val shouldBeVisible: StateFlow<Boolean> = _shouldBeVisible

    fun refresh() {
        checkSegmentation()
    }

    fun onButtonAction() {
        context?.let {
            navigation.navigateToContentPage(
                context = it,
                pageKey = "service/webapp-onboarding",
                pageTitle = "Nieuwe Jumbo app",
            )
        }
    }

    // Check if whitelisted segmentation
    private fun checkSegmentation() {
        // Runs on viewModelScope, so the work is cancelled with the view model. A second refresh()
        // starts another coroutine rather than cancelling the first one.
        viewModelScope.launch {
            // A failed call counts as not whitelisted, so in basket mode visibility then depends
            // on the toggle.
            val whitelisted = when (val result = segmentationRepository.hasSegmentation(SegmentKey.WEBAPP_TESTER,
                "whitelist")) {
                is CallResult.Success -> result.value
                is CallResult.Failure -> false
            }
            // Blacklist result is fetched but not used for the visibility
            when (val result = segmentationRepository.hasSegmentation(SegmentKey.WEBAPP_TESTER,
                "blacklist")) {
                is CallResult.Success -> result.value
                is CallResult.Failure -> false
            }
            // Visible when logged out or for B2C accounts; in basket mode, users who are not
            // whitelisted also need the web app toggle to be enabled.
            _shouldBeVisible.value = !accountDao.isLoggedIn || accountDao.isB2C
            // Example: a logged-in B2C user in basket mode who is not whitelisted gets true from
            // the line above, then true && toggle, so a disabled toggle hides the cell. A
            // logged-in non-B2C user stays hidden whatever the toggle or whitelist says.
            if (shoppingModeState.currentAppMode.value is AppMode.Basket && !whitelisted) {
                _shouldBeVisible.value = _shouldBeVisible.value && featureToggleRepository.isWebAppToggleEnabled
            }
        }
    }
}
