/*
 * Drives the My Jumbo home screen by keeping a set of cell view models built through
 * `myJumboBuilder`. `start()` subscribes to checkout results, adds the fixed cells and requests
 * the homepage configuration, then registers navigation sources and the account and configuration
 * listeners; `onCleared()` undoes these registrations. When the configuration request returns,
 * either a configured or a fallback list of cells replaces `_cells`. Login and logout rebuild the
 * cells, and the user profile is refetched at most once every 45 minutes unless the fetch is
 * forced. A second region serves separate pages that show a lists carousel, an inspiration header
 * and a reservation cell themselves.
 */
package com.obdalio.myjumbo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.dao.listener.AccountDaoListener
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.eventbus.EventBusResult
import com.obdalio.base.eventbus.SubscriptionManager
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.base.jobmanager.JobManager
import com.obdalio.base.utils.CalendarUtil
import com.obdalio.base.utils.DateUtil
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.configuration.homepage.InspirationHeader
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.configuration.dao.listener.JumboConfigurationListener
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.myjumbo.cells.MyJumboCellViewModel
import com.obdalio.myjumbo.cells.alertbar.MyJumboAlertBarViewModel
import com.obdalio.myjumbo.cells.homepage.HomePageConfiguration
import com.obdalio.myjumbo.command.NavigateToDebugSettingsCommand
import com.obdalio.myjumbo.command.NavigateToProfileCommand
import com.obdalio.myjumbo.config.MyJumboConfig
import com.obdalio.myjumbo.config.MyJumboConfigFactory
import com.obdalio.myjumbo.orchestrator.HomePageOrchestrator
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.mapper.SocialListToCarouselItemMapper
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.services.store.Store
import com.obdalio.uicomponent.SIMPLE_LIST_CAROUSEL_NAME
import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel
import com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel
import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.services.shoppingmode.ShoppingModeState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import java.util.TreeSet

class MyJumboViewModel(
    private val accountDao: AccountDao,
    private val jumboConfigurationDao: JumboConfigurationDao,
    private val homePageOrchestrator: HomePageOrchestrator,
    private val appVersionInfoProvider: AppVersionInfoProvider,
    private val navigateToProfileCommand: NavigateToProfileCommand,
    private val navigateToDebugSettingsCommand: NavigateToDebugSettingsCommand,
    private val navigation: MyJumboNavigation,
    private val myJumboBuilder: MyJumboBuilder,
    private val sharedPreferences: JumboSharedPreferences,
    private val shoppingModeState: ShoppingModeState,
    private val myJumboConfigFactory: MyJumboConfigFactory,
    private val featureToggleRepository: FeatureToggleRepository,
    private val calendarUtil: CalendarUtil,
    private val jobManager: JobManager,
) : CoroutineBaseViewModel(), JumboConfigurationListener, NavigationCommander {
    /**
     * getOrCreateScope returns the existing scope when one with this id is already open, so every
     * holder of the id shares one checkout bus; onCleared closes the scope.
     */
    private val checkoutResultScope = getKoin().getOrCreateScope("checkout_result_bus_scope_id", named("checkout_result_bus_scope"))
    /**
     * The subscription manager is built with the scope's own EventBus, so it listens on the same
     * bus that other holders of this scope use.
     */
    private val checkoutResultSubscriptionManager: SubscriptionManager = checkoutResultScope.get { parametersOf(checkoutResultScope.get<EventBus>()) }
    /**
     * The lazy delegate and CoroutineStart.LAZY together create one job that does not run on
     * creation; every call to start() hands this same job to subscribeIfNeeded.
     */
    private val checkResultSubscription by lazy {
        launch(start = CoroutineStart.LAZY) {
            checkoutResultSubscriptionManager.eventBus.bus
                .filterIsInstance<EventBusResult>()
                .collect { result ->
                    if (result == EventBusResult.Failure) {
                        onResume()
                    }
                }
        }
    }

    sealed class Event {
        data class RefreshListAndScrollToTop(
            val cells: Set<ListItemViewModel>
        ) : Event()

        object NavigateToSearch : Event()
        object NavigateToBarcodeScanner : Event()
        object NavigateToReserveTimeSlot : Event()
        data class InspirationHeaderClicked(val deeplinkUrl: String) : Event()
        object InspirationHeaderLoaded : Event()
    }

    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    /**
     * A TreeSet without a comparator orders its cells by their natural ordering, and two cells
     * that compare as equal are kept only once.
     */
    private val _cells = NonNullMutableLiveData<MutableSet<MyJumboCellViewModel>>(TreeSet())
    private val _isUserLoggedIn = MutableLiveData(accountDao.isLoggedIn)
    private val _showJumboExtras = MutableLiveData(featureToggleRepository.isJumboExpressEnabled && !accountDao.jumboExtraCardNumber.isNullOrBlank())

    val events: SingleLiveEvent<Event> = SingleLiveEvent()
    val cells: LiveData<out Set<ListItemViewModel>>
        get() = _cells

    val isUserLoggedIn: LiveData<Boolean>
        get() = _isUserLoggedIn

    val showDebugSettings: Boolean
        get() = appVersionInfoProvider.isDebugEnabled()

    val showJumboExtras: MutableLiveData<Boolean> get() = _showJumboExtras

    private val _userName = MutableLiveData(accountDao.userFirstName)
    val userName: LiveData<String?>
        get() = _userName

    private val extraPasScope = getKoin().getOrCreateScope(
        "jumbo_extras_pas_event_bus_scope_id",
        named("jumbo_extras_pas_event_bus_scope")
    )
    private val extraPasScopeEventBus: EventBus = extraPasScope.get()

    /**
     * Remembers every commander that is already registered, so rebuilding the cells never adds the
     * same navigation source twice.
     */
    private val eventsSources = mutableSetOf<NavigationCommander>()

    /**
     * Registered in start() and removed in onCleared(); home store changes are ignored.
     */
    private val daoListener = object : AccountDaoListener {
        override fun onHomeStoreChanged(store: Store) {}
        override fun onLoggedIn() {
            _isUserLoggedIn.value = true
            _userName.value = accountDao.userFirstName
            // A login forces a profile fetch and skips the 45-minute wait.
            updateUserProfileIfNeeded(true)
            refreshCells()
        }

        override fun onLoggedOut() {
            _isUserLoggedIn.value = false
            _userName.value = null
            // Set directly here because updateUserProfileIfNeeded does nothing while logged out.
            _showJumboExtras.value = false
            refreshCells()
        }
    }

    /**
     * Each access builds a new LiveData. The config is recomputed only when the app mode emits,
     * and the login state is read at that moment, so a login change alone does not emit.
     */
    val myJumboConfig: LiveData<MyJumboConfig>
        get() = shoppingModeState.currentAppMode
            .map { appMode: AppMode<*> -> myJumboConfigFactory.getMyJumboConfig(appMode, accountDao.isLoggedIn) }
            .asLiveData()

    private fun refreshCells() {
        myJumboBuilder.carouselCell.refreshCarousel()
        // Empties the current set in place without notifying observers; the new cells appear only
        // when the homepage callback assigns `_cells`.
        _cells.value.clear()
        setUpCells()
    }

    fun onResume() {
        myJumboBuilder.carouselCell.refreshCarousel()
        myJumboBuilder.relevantOrderCellViewModel.refresh()
        updateUserProfileIfNeeded()
    }

    fun onProfileClicked() {
        navigate(navigateToProfileCommand)
    }

    fun onDebugSettingsClicked() {
        navigate(navigateToDebugSettingsCommand)
    }

    fun onSearchClick() {
        events.value = Event.NavigateToSearch
    }

    fun onBarcodeClick() {
        events.value = Event.NavigateToBarcodeScanner
    }

    /**
     * Subscribes first, then builds the cells, then wires navigation and listeners.
     */
    fun start() {
        checkoutResultSubscriptionManager.subscribeIfNeeded(checkResultSubscription)

        setUpCells()

        // Removing the carousel source before adding it keeps a repeated start() from registering
        // it twice.
        removeNavigationSource(myJumboBuilder.carouselCell.onCarouselItemSelected)
        addNavigationSource(myJumboBuilder.carouselCell.onCarouselItemSelected)

        jumboConfigurationDao.addListener(this)
        accountDao.addListener(daoListener)
    }

    /**
     * forceUpdate : will force the update of the user profile use when we want the latest info
     * from the user.
     */
    private fun updateUserProfileIfNeeded(forceUpdate: Boolean = false) {
        // Reads the LiveData value, which onLoggedIn sets before it calls this method.
        if (isUserLoggedIn.value == true) {
            val currentTime = calendarUtil.getCurrentTime()
            // For example, with the last update at 10:00, a call at 10:46 gives 46 > 45 and
            // fetches, while a call at 10:45 gives 45 and does not.
            if (forceUpdate || DateUtil.getMinuteDifferenceBetweenTwoTimeStamps(sharedPreferences.lastTimeProfileWasUpdated, currentTime) > 45) {
                launch {
                    val result = accountDao.getUserProfile()
                    // A failed call gives null, so the timestamp stays unchanged and the next call
                    // tries again.
                    val userProfile: UserProfile? = if (result is CallResult.Success) result.value else null
                    userProfile
                        ?.let {
                            _showJumboExtras.value =
                                featureToggleRepository.isJumboExpressEnabled && !accountDao.jumboExtraCardNumber.isNullOrBlank()
                            // Stores the time taken before the request, not the time it completed.
                            sharedPreferences.lastTimeProfileWasUpdated = currentTime
                        }
                }
            } else {
                // Inside the 45-minute window, visibility is recomputed from the stored values
                // without a network call.
                _showJumboExtras.value = featureToggleRepository.isJumboExpressEnabled && !accountDao.jumboExtraCardNumber.isNullOrBlank()
            }
        }
    }

    /**
     * Resets the builder and adds the fixed cells; the remaining cells are added by the homepage
     * callbacks. The alert bar's close action removes every alert bar cell from the current set
     * and notifies observers.
     */
    private fun setUpCells() {
        myJumboBuilder
            .clear()
            .withAlertBar {
                _cells.value.removeAll { it is MyJumboAlertBarViewModel }
                _cells.refresh()
            }
            .withSearch()
            .withNoShippingFee()
            .withCarousel()

        launch {
            // The app mode is read once before the request, so either callback builds the grocery
            // list for the same mode.
            val currentAppMode = shoppingModeState.currentAppMode.value

            homePageOrchestrator.retrieveHomepageConfiguration(
                onHomePageSuccess = {
                    onHomePageConfigurationSuccess(it, currentAppMode)
                },
                onHomePageFails = {
                    onHomePageConfigurationFails(currentAppMode)
                }
            )
        }
    }

    /**
     * The configured path adds the inspiration header, onboarding links, services navigation and
     * the configured communication links.
     */
    internal fun onHomePageConfigurationSuccess(
        homePageConfiguration: HomePageConfiguration,
        appMode: AppMode<*>
    ) {
        myJumboBuilder
            .withInspirationHeader(homePageConfiguration)
            .withB2BInformation()
            .withAuth0Message()
            .withRelevantOrder()
            .withOrdersService()
            .withOnboardingLinks(homePageConfiguration.onboardingLinks)
            .withNavigateToServices()
            .withAdBanner()
            .withCommunicationLinks(homePageConfiguration.communicationLinks)
            .withInbox()
            .withMyStore()
            .withGroceryList(appMode)
            .build()
            .apply {
                // Navigation sources are registered before the cells are published.
                configureCellNavigationCommands(this)
                // toMutableSet creates an insertion-ordered set, so from here on the cells follow
                // the builder's output order rather than the TreeSet order.
                _cells.value = toMutableSet()
            }
    }

    /**
     * The fallback path leaves out the header, the onboarding links and services navigation, and
     * uses a default title for the communication links.
     */
    internal fun onHomePageConfigurationFails(
        appMode: AppMode<*>
    ) {
        myJumboBuilder
            .withB2BInformation()
            .withAuth0Message()
            .withRelevantOrder()
            .withOrdersService()
            .withAdBanner()
            .withDefaultCommunicationLinkTitle()
            .withInbox()
            .withMyStore()
            .withGroceryList(appMode)
            .build()
            .apply {
                configureCellNavigationCommands(this)
                _cells.value = toMutableSet()
            }
    }

    private fun configureCellNavigationCommands(cells: Iterable<*>) {
        cells.filterIsInstance<NavigationCommander>().forEach { commander ->
            if (eventsSources.add(commander)) {
                addNavigationSource(commander)
            }
        }
    }

    /**
     * Subscriptions are cancelled before their scope is closed. The alert bar's close callback is
     * replaced because the old one captures this ViewModel's `_cells`.
     */
    override fun onCleared() {
        super.onCleared()
        checkoutResultSubscriptionManager.cancelAllSubscriptions()
        checkoutResultScope.close()
        jobManager.cancelAll()
        jumboConfigurationDao.removeListener(this)
        accountDao.removeListener(daoListener)
        myJumboBuilder.alertBarViewModel.onCloseButtonClicked = { }
    }

    // region Logged-in and logged-out pages, which show the lists carousel, the inspiration header
    // and the reservation cell themselves instead of using the cells above.

    private val socialListsRepository: SocialListsRepository by inject()
    /**
     * Injected through Koin on first use.
     */
    private val socialListToCarouselItemMapper: SocialListToCarouselItemMapper by inject()

    val listCarouselViewModel: ListCarouselViewModel by inject(SIMPLE_LIST_CAROUSEL_NAME)

    /**
     * Filled from the same list as `socialLists`, so carousel positions and list indexes match.
     */
    private val _carouselList = MutableLiveData<List<CarouselItemViewModel>>()
    val carouselList: LiveData<List<CarouselItemViewModel>>
        get() = _carouselList

    /**
     * The lists in carousel order, so a selected carousel position indexes it directly.
     */
    private var socialLists: List<SocialList> = emptyList()

    val inspirationHeader = MutableLiveData<InspirationHeader>()

    /**
     * Created on first access; only its reservation button leads anywhere from these pages.
     */
    val reservationViewModel: MyJumboReservationViewModel by lazy {
        // The first callback posts NavigateToReserveTimeSlot; the other two do nothing.
        get<MyJumboReservationViewModel> {
            parametersOf(
                { events.value = Event.NavigateToReserveTimeSlot },
                {},
                {},
            )
        }
    }

    /**
     * Returns null for a position outside the loaded lists, including before any lists are loaded.
     */
    fun getSocialList(position: Int): SocialList? = socialLists.getOrNull(position)

    /**
     * Logged-out users have no own lists; a failed request keeps the lists shown so far.
     */
    fun retrieveLists() {
        launchWithLoader {
            val lists = if (accountDao.isLoggedIn) {
                // For example, if three lists are loaded and a later request fails, getOrNull
                // gives null and the same three lists are shown again.
                socialListsRepository.getSocialLists(null).getOrNull() ?: socialLists
            } else {
                emptyList()
            }
            // Both fields are assigned together so a carousel position always indexes the matching
            // list.
            socialLists = lists
            _carouselList.value = socialListToCarouselItemMapper.map(lists)
        }
    }

    /**
     * Only the inspiration header is taken from the homepage configuration; a failure leaves the
     * header as it was.
     */
    fun retrieveHomepage() {
        launch {
            homePageOrchestrator.retrieveHomepageConfiguration(
                onHomePageSuccess = { configuration ->
                    inspirationHeader.value = configuration.inspirationHeaderViewModel?.inspirationHeader?.value
                    events.value = Event.InspirationHeaderLoaded
                },
                onHomePageFails = {}
            )
        }
    }

    fun onInspirationHeaderClicked() {
        // With no header loaded, a click does nothing.
        inspirationHeader.value?.let { header ->
            events.value = Event.InspirationHeaderClicked(header.buttonURL)
        }
    }
    // endregion

    override fun onJumboConfigurationChanged(isRetrievedFromWeb: Boolean) {
        // Acts only when the alert bar should show and is not yet in the builder;
        // isRetrievedFromWeb is ignored. The bar is added once and the current cells are passed
        // back to the builder.
        if (myJumboBuilder.alertBarViewModel.shouldShowAlertBar() && !myJumboBuilder.alertBarIncluded) {
            myJumboBuilder
                .withAlertBar {
                    _cells.value.removeAll { it is MyJumboAlertBarViewModel }
                    _cells.refresh()
                }
                .withCells(_cells.value.toList())
                .build()
                .let {
                    _cells.value = it.toMutableSet()
                }

            // Sends the same set instance that `_cells` now holds.
            events.value = Event.RefreshListAndScrollToTop(
                _cells.value
            )
        }
    }
}
