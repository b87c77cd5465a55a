/*
 * Supplies one My Jumbo list cell that links to order history and the service tab and tells the
 * layout whether the orders overview is shown. That flag comes from joining the app mode and login
 * flows into one pair, dropping repeated pairs, asking the config factory for a config and reading
 * its overview flag as LiveData. Both link actions go through navigate with a lambda that receives
 * a fragment.
 */
package com.obdalio.myjumbo.cells.ordersservice

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.config.MyJumboConfigFactory
import com.obdalio.myjumbo.cells.MyJumboCellOrder
import com.obdalio.myjumbo.cells.MyJumboCellViewModel
import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.services.shoppingmode.ShoppingModeState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class MyJumboOrderServiceViewModel(
    private val navigation: MyJumboNavigation,
    private val shoppingModeState: ShoppingModeState,
    private val accountDao: AccountDao,
    private val myJumboConfigFactory: MyJumboConfigFactory,
) : MyJumboCellViewModel, NavigationCommander {

    override val navigationCommands = LiveEvent<NavigationCommand>()

    override val order = MyJumboCellOrder.ORDERS_SERVICE

    override val layoutId: Int
        get() = R.layout.cell_my_jumbo_orders_service

    // Always uses the new My Jumbo layout
    val newMyJumboEnabled = true

    /* Combines the current app mode with the login state and maps it to the matching
    My Jumbo config, exposing whether the orders overview is enabled.
    */
    val ordersOverviewEnabled: LiveData<Boolean>
        get() = shoppingModeState.currentAppMode.combine(accountDao.isLoggedInFlow) { appMode, isLoggedIn ->
            AppState(appMode, isLoggedIn)
        }
            .distinctUntilChanged()
            .map {
                // The config lookup runs only when mode or login actually changes, and each read
                // of the getter builds a fresh flow chain and LiveData.
                myJumboConfigFactory.getMyJumboConfig(it.appMode, it.isLoggedIn)
            }
            .asLiveData()
            .map {
                // Only the overview flag leaves the config.
                it.isOrderOverviewEnabled
            }

    fun navigateToMyOrders() {
        navigate {
            // Needs the fragment to have a NavController.
            navigation.navigateToOrderHistory(it.findNavController())
        }
    }

    fun navigateToService() {
        navigate {
            navigation.navigateToServiceTab(it.requireActivity())
        }
    }

    /**
     * Identity comparison means this cell matches only itself, never a new instance.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem === this

    /**
     * Data-class equality is what lets distinctUntilChanged drop repeats, so two emissions of the
     * same mode with true give one lookup.
     */
    data class AppState(val appMode: AppMode<*>, val isLoggedIn: Boolean)
}
