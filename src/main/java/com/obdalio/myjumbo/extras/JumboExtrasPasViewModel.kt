package com.obdalio.myjumbo.extras

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.eventbus.EventBus
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.config.MyJumboConfigFactory
import com.obdalio.services.shoppingmode.ShoppingModeState
import kotlinx.coroutines.flow.map
import org.koin.core.qualifier.named

/**
 * ViewModel used to show jumbo extras pas and navigate to the Groceries Shopping list.
 * @property accountDao: DAO to retrieve the user's name, Jumbo extras card number and login state
 * @property navigation: [MyJumboNavigation] used to launch deeplinks.
 * @property shoppingModeState: provides the current app mode, which is passed to [MyJumboConfigFactory].
 * @property myJumboConfigFactory: [MyJumboConfigFactory] provides the [MyJumboConfig], used to switch
 *  on or off certain states of My Jumbo.
 */
class JumboExtrasPasViewModel(
    private val accountDao: AccountDao,
    private val navigation: MyJumboNavigation,
    private val shoppingModeState: ShoppingModeState,
    private val myJumboConfigFactory: MyJumboConfigFactory
) : CoroutineBaseViewModel(), NavigationCommander {

    // Scope holding the event bus on which the result of the pas is sent
    private val extraPasScope = getKoin().getOrCreateScope(
        "jumbo_extras_pas_event_bus_scope_id",
        named("jumbo_extras_pas_event_bus_scope")
    )
    /**
     * getOrCreateScope returns the existing scope for this id, so any class opening the same scope
     * id receives the same bus instance.
     */
    private val extraPasScopeEventBus: EventBus = extraPasScope.get()

    override val navigationCommands: LiveEvent<NavigationCommand> =
        LiveEvent<NavigationCommand>()

    /**
     * Both values are read once, when the ViewModel is created, and are not refreshed afterwards.
     */
    val userName = accountDao.userFirstName
    val userJumboExtrasNumber = accountDao.jumboExtraCardNumber
    /**
     * The getter builds a new LiveData on every access. isLoggedIn is read again for each app mode
     * emission, not once.
     */
    val isExtrasShoppingListCtaEnabled: LiveData<Boolean>
        get() = shoppingModeState.currentAppMode
            .map { currentAppMode ->
                myJumboConfigFactory.getMyJumboConfig(currentAppMode, accountDao.isLoggedIn).isExtrasShoppingListCtaEnabled
            }.asLiveData()

    /**
     * Close the Jumbo Extras Pas by finishing the activity.
     */
    fun onClose() {
        navigate { fragment: Fragment ->
            fragment.requireActivity().finish()
        }
    }

    /**
     * Send a event for the grocery list to be opened. Closes the jumbo extra pas.
     */
    fun onNavigateToGroceryList() {
        // The result is sent before onClose, so the event is out before the activity finishes.
        extraPasScopeEventBus.send(JumboExtrasPasResult.NavigateToGroceryList)
        onClose()
    }

    /**
     * Navigate to the saving products promotions page, then close the pas
     */
    fun onNavigateToPromotion() {
        // onClose inside this block queues a second navigation command. The activity finishes only
        // after the deeplink has been launched.
        navigate { fragment ->
            val appCtx = fragment.requireContext()
            val savingProducts = fragment.requireContext()
                .getString(R.string.deeplink_promotions_saving_products)
            navigation.launchDeeplink(appCtx, savingProducts)
            onClose()
        }
    }

    sealed class JumboExtrasPasResult {
        object NavigateToGroceryList : JumboExtrasPasResult()
    }
}
