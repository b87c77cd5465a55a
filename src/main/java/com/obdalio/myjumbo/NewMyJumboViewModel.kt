/*
 * Builds and keeps the ordered list of cells for the My Jumbo home screen and exposes it as
 * LiveData. start() builds the first cells at once, launches a coroutine that fetches the homepage
 * configuration, and subscribes to configuration, account, inbox and OneTrust changes. The success
 * or failure callback then inserts more cells into the same mutable list and refreshes it.
 * inspirationCellPosition marks the index where cells go above the carousel, and it shifts
 * whenever the alert bar is added or closed. Every NavigationCommander cell is registered as a
 * navigation source, and onCleared removes the listeners that start added.
 */
package com.obdalio.myjumbo

import androidx.lifecycle.LiveData
import com.eldevex.jumboclient.modules.domain.dao.inbox.JumboInboxDao
import com.eldevex.jumboclient.modules.domain.dao.inbox.listener.JumboInboxListener
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.dao.listener.AccountDaoListener
import com.obdalio.ads.BannerItemViewModel
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.configuration.dao.listener.JumboConfigurationListener
import com.obdalio.myjumbo.cells.alertbar.MyJumboAlertBarViewModel
import com.obdalio.myjumbo.cells.b2b.invoices.MyJumboInvoicesViewModel
import com.obdalio.myjumbo.cells.b2b.spendinglimit.MyJumboB2BInformationViewModel
import com.obdalio.myjumbo.cells.carousel.MyJumboCarouselViewModel
import com.obdalio.myjumbo.cells.homepage.HomePageConfiguration
import com.obdalio.myjumbo.cells.inbox.MyJumboInboxViewModel
import com.obdalio.myjumbo.cells.mystore.MyStoreViewModel
import com.obdalio.myjumbo.cells.noshippingfee.NoShippingFeeViewModel
import com.obdalio.myjumbo.cells.onboardinglink.LinkTitleViewModel
import com.obdalio.myjumbo.cells.onboardinglink.MyJumboNavigateToServiceButtonViewModel
import com.obdalio.myjumbo.cells.order.MyJumboOrderViewModel
import com.obdalio.myjumbo.cells.profile.MyJumboLoginOrRegisterViewModel
import com.obdalio.myjumbo.cells.reservation.MyJumboReservationListItem
import com.obdalio.myjumbo.cells.search.MyJumboSearchViewModel
import com.obdalio.myjumbo.orchestrator.HomePageOrchestrator
import com.obdalio.onetrust.OneTrust
import com.obdalio.onetrust.OneTrustInitialiseObserverAdapter
import com.obdalio.remoteconfig.FeatureToggleRepository
import com.obdalio.services.store.Store
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

/**
 * Receives each cell view model ready-made and decides only which cells appear, in what order and
 * at which index.
 */
class NewMyJumboViewModel(
    private val accountDao: AccountDao,
    private val inboxDao: JumboInboxDao,
    private val jumboConfigurationDao: JumboConfigurationDao,
    private val featureToggleRepository: FeatureToggleRepository,
    private val alertBarViewModel: MyJumboAlertBarViewModel,
    private val b2BInformationCell: MyJumboB2BInformationViewModel,
    val loginOrRegisterViewModel: MyJumboLoginOrRegisterViewModel,
    private val orderViewModel: MyJumboOrderViewModel,
    private val reservationCell: MyJumboReservationListItem,
    private val noShippingFeeViewModel: NoShippingFeeViewModel,
    private val carouselCell: MyJumboCarouselViewModel,
    private val navigateToServiceButtonViewModel: MyJumboNavigateToServiceButtonViewModel,
    private val defaultCommunicationLinkTitleViewModel: LinkTitleViewModel,
    private val invoicesCell: MyJumboInvoicesViewModel,
    private val inboxCell: MyJumboInboxViewModel,
    private val myStoreCell: MyStoreViewModel,
    private val searchCell: MyJumboSearchViewModel,
    val homePageOrchestrator: HomePageOrchestrator
) : CoroutineBaseViewModel(),
    JumboConfigurationListener,
    JumboInboxListener,
    NavigationCommander {

    // Index at which new cells are inserted above the carousel; counts the alert bar and search cells.
    private var inspirationCellPosition = 0


    override val navigationCommands = LiveEvent<NavigationCommand>()


    /**
     * The methods below change this list in place and then call refresh(), so observers get the
     * same list instance again.
     */
    private val _cells = NonNullMutableLiveData<MutableList<ListItemViewModel>>(mutableListOf())
    val cells: LiveData<MutableList<ListItemViewModel>>
        get() = _cells


    /**
     * Resolved lazily from the Koin root scope instead of through the constructor.
     */
    private val oneTrust: OneTrust by getKoin().scopeRegistry.rootScope.inject()

    /**
     * Lazy, so observeState and removeStateObserver get the same instance. Only a failed
     * initialisation is handled, and it is passed on to the login-or-register cell.
     */
    private val oneTrustStateObserver by lazy {
        object : OneTrustInitialiseObserverAdapter() {
            override fun onInitialiseFailed() {
                loginOrRegisterViewModel.onOneTrustInitializationFails()
            }
        }
    }

    /**
     * Checks membership with contains, so it is true only while the alert bar instance is in the
     * list.
     */
    private val alertBarVisible: Boolean
        get() = _cells.value.contains(alertBarViewModel)

    /**
     * Each call resolves a new banner and passes the current list size. The callers read the size
     * before appending the banner, so the value equals the index the banner will take.
     */
    private fun getAdBannerCell(): BannerItemViewModel {
        return getKoin().scopeRegistry.rootScope.get {
            parametersOf(
                BannerItemViewModel.Configuration("/11692722/JUMBO.COM_APP_ANDROID/JUMBO.COM_APP_ANDROID_HOME_TOP"),
                _cells.value.size
            )
        }
    }

    /**
     * Only login changes a cell: it sets up the B2B information cell again. The other callbacks do
     * nothing.
     */
    private val daoListener = object : AccountDaoListener {

        override fun onLoggedIn() {
            b2BInformationCell.setUpCell()
        }

        override fun onLoggedOut() {}

        override fun onHomeStoreChanged(store: Store) {}

        fun onProfileEdited() {}
    }

    /**
     * Cells are built before the carousel and the listeners are registered, so every callback
     * finds a populated list.
     */
    fun start() {
        setUpCells()

        addNavigationSource(carouselCell.onCarouselItemSelected)

        jumboConfigurationDao.addListener(this)
        accountDao.addListener(daoListener)
        inboxDao.addObserver(this)
        oneTrust.observeState(oneTrustStateObserver)
    }

    /**
     * updateAlertBar runs before buildCells, which asks shouldShowAlertBar. The list is assigned
     * before the coroutine starts because both configuration callbacks insert into _cells.value.
     * The unread count is pushed once so the inbox cell has a value before any change arrives.
     */
    private fun setUpCells() {
        alertBarViewModel.updateAlertBar()
        val cells = buildCells()
        configureCellNavigationCommands(cells)
        _cells.value = cells

        launch {
            homePageOrchestrator.retrieveHomepageConfiguration(
                onHomePageSuccess = { homePageConfiguration -> onHomePageConfigurationSuccess(homePageConfiguration) },
                onHomePageFails = { onHomePageConfigurationFails() }
            )
        }

        onInboxUnreadCountChanged(inboxDao.unreadCount)
    }

    /**
     * Fallback layout. Example, logged out with the alert bar: [alert, search, login, carousel]
     * with position 2. If the B2B cell is shown it goes in at 2 and the position becomes 3, so the
     * reservation cell is placed at 4, right after login. The remaining cells are appended after
     * the carousel.
     */
    @JvmName("onHomePageConfigurationFails")
    internal fun onHomePageConfigurationFails() {
        val finalCells = _cells.value

        if (showB2bCells()) {
            b2BInformationCell.setUpCell()
            finalCells.add(inspirationCellPosition, b2BInformationCell)
            inspirationCellPosition++
        }

        // When logged out, the +1 places the reservation cell after the login-or-register
        // cell.
        addOrderOrReservationCell(if (accountDao.isLoggedIn) inspirationCellPosition else inspirationCellPosition + 1)

        if (featureToggleRepository.areAdsEnabled()) {
            finalCells.add(getAdBannerCell())
        }

        finalCells.add(defaultCommunicationLinkTitleViewModel)

        if (accountDao.isLoggedIn) {
            finalCells.add(inboxCell)
            configureCellNavigationCommands(listOf(inboxCell))
        } else {
            finalCells.add(myStoreCell)
            configureCellNavigationCommands(listOf(myStoreCell))
        }

        if (showB2bCells()) {
            finalCells.add(invoicesCell)
            configureCellNavigationCommands(listOf(invoicesCell))
        }

        _cells.refresh()
    }

    /**
     * communicationLinkPosition counts the header and B2B cells inserted here. Example, logged in
     * with no alert bar: [search, carousel] with position 1. The header goes in at 1 and both
     * counters become 2. The B2B cell goes in at 2 and the counter becomes 3. The order cell lands
     * at 3, just above the carousel.
     */
    @JvmName("onHomePageConfigurationSuccess")
    internal fun onHomePageConfigurationSuccess(homePageConfiguration: HomePageConfiguration) {
        val finalCells = _cells.value
        var communicationLinkPosition = inspirationCellPosition

        homePageConfiguration.inspirationHeaderViewModel?.let { inspirationHeader ->
            finalCells.add(inspirationCellPosition, inspirationHeader)
            inspirationCellPosition++
            communicationLinkPosition++
            configureCellNavigationCommands(listOf(inspirationHeader))
        }

        if (showB2bCells()) {
            b2BInformationCell.setUpCell()
            finalCells.add(inspirationCellPosition, b2BInformationCell)
            communicationLinkPosition++
        }

        if (accountDao.isLoggedIn){
            // When logged out, the +1 skips the login-or-register cell, as in the failure path.
            addOrderOrReservationCell(communicationLinkPosition)
        } else {
            addOrderOrReservationCell(communicationLinkPosition + 1)
        }

        // One call covers the onboarding links, the service button, the communication links, inbox
        // and store. Both inbox and store are registered whichever of them is appended below.
        configureCellNavigationCommands(
            homePageConfiguration.onboardingLinks
                    + navigateToServiceButtonViewModel
                    + homePageConfiguration.communicationLinks
                    + inboxCell
                    + myStoreCell
        )

        // The cells after the carousel follow this order: onboarding links, service button,
        // optional ad, communication links, invoices, then inbox or store.
        finalCells.addAll(homePageConfiguration.onboardingLinks)
        finalCells.add(navigateToServiceButtonViewModel)

        if (featureToggleRepository.areAdsEnabled()) {
            finalCells.add(getAdBannerCell())
        }

        finalCells.addAll(homePageConfiguration.communicationLinks)

        if (showB2bCells()) {
            finalCells.add(invoicesCell)
            configureCellNavigationCommands(listOf(invoicesCell))
        }

        if (accountDao.isLoggedIn) {
            finalCells.add(inboxCell)
        } else {
            finalCells.add(myStoreCell)
        }

        _cells.refresh()
    }

    /**
     * Chooses by login state at the moment of the call and inserts straight into the live list,
     * without refreshing it.
     */
    private fun addOrderOrReservationCell(position: Int) {
        val cellToAdd =
            if (accountDao.isLoggedIn) orderViewModel else reservationCell
        _cells.value.add(position, cellToAdd)
        configureCellNavigationCommands(listOf(cellToAdd))
    }

    /**
     * Only the alert bar and search cells advance inspirationCellPosition. The position therefore
     * points at the login cell when logged out, otherwise at the no-shipping-fee cell or the
     * carousel. Example: alert bar shown and logged in gives [alert, search, carousel] with
     * position 2.
     */
    private fun buildCells(): MutableList<ListItemViewModel> =
        mutableListOf<ListItemViewModel>().apply {
            if (alertBarViewModel.shouldShowAlertBar()) {
                addAlertBar(this, 0)
                inspirationCellPosition++
            }

            add(searchCell)
            inspirationCellPosition++

            if (!accountDao.isLoggedIn) {
                add(loginOrRegisterViewModel)
            }
            if (noShippingFeeViewModel.shouldShowNoShippingFee()) {
                add(noShippingFeeViewModel)
            }
            add(carouselCell)
        }

    /**
     * The close handler is set again on each add. It removes every alert-bar instance and lowers
     * the position only if something was removed, so the later indices stay in line.
     */
    private fun addAlertBar(cells: MutableList<ListItemViewModel>, position: Int) {
        alertBarViewModel.onCloseButtonClicked = {
            if (_cells.value.removeAll { cell -> cell is MyJumboAlertBarViewModel }) {
                inspirationCellPosition--
            }
            _cells.refresh()
        }
        cells.add(position, alertBarViewModel)
    }

    /**
     * Accepts a mixed list. Entries that are not NavigationCommander are dropped, and each
     * remaining entry is registered as a navigation source.
     */
    private fun configureCellNavigationCommands(cells: List<Any>) {
        cells.filterIsInstance<NavigationCommander>().forEach {
            addNavigationSource(it)
        }
    }

    /**
     * Unregisters the same listener instances that start registered.
     */
    override fun onCleared() {
        super.onCleared()
        jumboConfigurationDao.removeListener(this)
        accountDao.removeListener(daoListener)
        inboxDao.removeObserver(this)
        oneTrust.removeStateObserver(oneTrustStateObserver)
    }

    override fun onJumboConfigurationChanged(isRetrievedFromWeb: Boolean) {
        // Adds the bar at the top only when it should be shown and is not already present. The
        // position moves up by one so later insertions stay below it. This callback only adds the
        // bar; it is removed through the close handler.
        if (alertBarViewModel.shouldShowAlertBar() && !alertBarVisible) {
            addAlertBar(_cells.value, 0)
            inspirationCellPosition++
            _cells.refresh()
        }
    }


    /**
     * Also called once from setUpCells with the DAO's current count.
     */
    override fun onInboxUnreadCountChanged(unreadNotificationCount: Int) {
        inboxCell.updateUnreadCount(unreadNotificationCount)
    }

    /**
     * Asked again at each call site, so cell placement follows the cell's answer at that moment.
     */
    private fun showB2bCells() = b2BInformationCell.shouldShowCell()
}
