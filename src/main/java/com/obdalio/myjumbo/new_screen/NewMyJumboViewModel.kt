/*
 * Drives the My Jumbo home screen by loading frontend content page entities and mapping each one
 * into a HomeScreenUiComponent tree through toComponent. The result is published as one
 * MyJumboScreenState in uiState: Loading first, then Success, or Error with fallback components.
 * Components that need data carry their own StateFlow, made by a getter that launches a load in
 * viewModelScope and emits Loading and then a result. Later edits copy one component and call
 * replaceComponent, which rebuilds each ancestor up to the root list. Listeners registered in init
 * refetch or patch the state, and onCleared removes them.
 */
package com.obdalio.myjumbo.new_screen

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.dao.listener.AccountDaoListener
import com.obdalio.ads.streaem.StreaemAdsRepository
import com.obdalio.ads.streaem.StreaemPlacement
import com.obdalio.ads.streaem.remote.model.StreaemAd
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.eventbus.SubscriptionManager
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseEventAction
import com.obdalio.base.firebase.BaseEventCategory
import com.obdalio.base.firebase.BaseEventComponent
import com.obdalio.base.firebase.BaseEventName
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.withNonInteractionEventValueBoolean
import com.obdalio.base.jobmanager.JobManager
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.base.utils.CalendarUtil
import com.obdalio.base.utils.DateUtil
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.configuration.dao.listener.JumboConfigurationListener
import com.obdalio.configuration.data.JumboConfiguration
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.myjumbo.analytics.MyJumboScreenTracking
import com.obdalio.myjumbo.command.NavigateToDebugSettingsCommand
import com.obdalio.myjumbo.command.NavigateToExtrasCommand
import com.obdalio.myjumbo.command.NavigateToProfileCommand
import com.obdalio.myjumbo.config.MyJumboConfig
import com.obdalio.myjumbo.config.MyJumboConfigFactory
import com.obdalio.myjumbo.exception.UnknownFrontendContentEntityException
import com.obdalio.myjumbo.new_screen.component.HomeScreenUiComponent
import com.obdalio.myjumbo.new_screen.component.IntroComponent
import com.obdalio.myjumbo.new_screen.component.ListOverviewComponent
import com.obdalio.myjumbo.new_screen.component.MyJumboScreenState
import com.obdalio.myjumbo.new_screen.component.ParentComponent
import com.obdalio.myjumbo.new_screen.component.RecipesComponent
import com.obdalio.myjumbo.new_screen.component.SmartListsComponent
import com.obdalio.myjumbo.new_screen.component.UiResult
import com.obdalio.myjumbo.new_screen.component.UnknownComponent
import com.obdalio.myjumbo.new_screen.component.mapper.mapToComponent
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.service.frontendcontentpage.FrontendContentRepository
import com.obdalio.service.frontendcontentpage.api.dto.FrontendContentPageEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboAuth0Entity
import com.obdalio.service.frontendcontentpage.api.dto.JumboBannerEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboButtonEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboErrorImageEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboFeedbackEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboGridCellEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboGridEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboHeadingEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboImageEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboIntroEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboListOverviewEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboRecipesEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboRelevantOrderCellEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboRichTextEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboRouterLinkEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboSavingStampsEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboSearchEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboSmartListsEntity
import com.obdalio.service.frontendcontentpage.api.dto.JumboUsefulLinksEntity
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.services.extras.ExtrasRepository
import com.obdalio.services.extras.data.SavingStampsState
import com.obdalio.services.lists.analytics.SocialListTrackingHelper
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.lists.mapper.SocialListToCarouselItemMapper
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.services.order.OrderCheckoutRepository
import com.obdalio.services.recipe.RecipeRepository
import com.obdalio.services.shoppingmode.ShoppingModeState
import com.obdalio.services.store.Store
import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel
import com.obdalio.uicomponent.views.listcarousel.ItemType
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Implements JumboConfigurationListener so that configuration changes recompute alert visibility,
 * and NavigationCommander so that click handlers can push commands through navigationCommands.
 * Every state change goes through _uiState.update, which reapplies its lambda on contention, so
 * the lambdas below only read values and build copies.
 */
class NewMyJumboViewModel(
    internal val accountDao: AccountDao,
    private val jumboConfigurationDao: JumboConfigurationDao,
    private val appVersionInfoProvider: AppVersionInfoProvider,
    private val navigateToProfileCommand: NavigateToProfileCommand,
    private val navigateToExtrasCommand: NavigateToExtrasCommand,
    private val navigateToDebugSettingsCommand: NavigateToDebugSettingsCommand,
    private val orderCheckoutRepository: OrderCheckoutRepository,
    private val authenticationFactory: AuthenticationFactory,
    private val myJumboScreenTracking: MyJumboScreenTracking,
    private val socialListTrackingHelper: SocialListTrackingHelper,
    private val sharedPreferences: JumboSharedPreferences,
    private val shoppingModeState: ShoppingModeState,
    internal val myJumboConfigFactory: MyJumboConfigFactory,
    private val featureToggleRepository: FeatureToggleRepository,
    internal val listsRepository: SocialListsRepository,
    private val recipesRepository: RecipeRepository,
    private val frontendContentRepository: FrontendContentRepository,
    private val extrasRepository: ExtrasRepository,
    private val calendarUtil: CalendarUtil,
    private val socialListMapper: SocialListToCarouselItemMapper,
    private val remoteLogger: RemoteLogger,
    private val jobManager: JobManager,
    private val streaemAdsRepository: StreaemAdsRepository,
    private val networkConfig: NetworkConfig,
) : CoroutineBaseViewModel(), JumboConfigurationListener, NavigationCommander {

    // Navigation commands
    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    // Starts in Loading with the login flag read once at construction. Each later state copies
    // isUserLoggedIn from accountDao at the moment it is built.
    private val _uiState = MutableStateFlow<MyJumboScreenState>(
        MyJumboScreenState.Loading(isUserLoggedIn = accountDao.isLoggedIn)
    )
    // Read-only view for the screen; only this class writes to _uiState.
    val uiState: StateFlow<MyJumboScreenState> = _uiState

    // getOrCreateScope returns an already open scope with this id instead of creating a second
    // one. onCleared closes it after the subscriptions made through it are cancelled.
    private val checkoutResultScope: Scope =
        getKoin().getOrCreateScope(
            "checkout_result_bus_scope_id",
            named("checkout_result_bus_scope"),
        )
    // Resolved from the checkout scope with that scope's EventBus as its parameter. init hands it
    // the lazy checkResultSubscription job, and onCleared cancels all its subscriptions.
    internal val checkoutResultSubscriptionManager: SubscriptionManager =
        checkoutResultScope.get(SubscriptionManager::class) {
            parametersOf(
                checkoutResultScope.get<EventBus>(),
            )
        }
    // Both the property and the coroutine are lazy: reading the property creates the Job, but its
    // body does not run until the Job is started or joined.
    private val checkResultSubscription: Job by lazy {
        launch(
            start = CoroutineStart.LAZY,
        ) {
            // Hands the view model itself to CheckResultSubscription and runs it from inside this
            // coroutine.
            CheckResultSubscription(this@NewMyJumboViewModel).invoke()
        }
    }

    // Kept in a field so that the same instance added in init can be passed to removeListener in
    // onCleared.
    private val daoListener = object : AccountDaoListener {
        override fun onLoggedIn() {
            // A fresh login forces the profile refresh past the 45-minute window.
            updateUserProfileIfNeeded(true)
            // Refetching is needed because toComponent drops the intro, smart lists, useful links
            // and saving stamps entities for logged-out users, so a login changes which components
            // exist.
            fetchHomepageContent()
        }

        override fun onLoggedOut() {
            // Refetch so that login-only components drop out of the rebuilt Success state.
            fetchHomepageContent()
        }

        override fun onHomeStoreChanged(store: Store) {
            // No action needed for store changes in this ViewModel
        }
    }

    init {
        fetchHomepageContent()
        launch {
            // collectLatest cancels the block still running for an older extras value when a newer
            // one arrives, so only the latest value is processed to completion.
            accountDao.extrasInfoFlow.collectLatest {
                LoyaltyVisibilityUpdate(this@NewMyJumboViewModel).invoke(it)
            }
        }
        // Reading the property here creates the Job; it is passed without being started.
        checkoutResultSubscriptionManager.subscribeIfNeeded(checkResultSubscription)
        jumboConfigurationDao.addListener(this)
        accountDao.addListener(daoListener)
    }

    // Tear-down mirrors init. Subscriptions are cancelled before their Koin scope is closed, the
    // job manager's jobs are cancelled, and both listeners are removed so that neither DAO keeps
    // calling into a cleared view model.
    override fun onCleared() {
        super.onCleared()
        checkoutResultSubscriptionManager.cancelAllSubscriptions()
        checkoutResultScope.close()
        jobManager.cancelAll()
        jumboConfigurationDao.removeListener(this)
        accountDao.removeListener(daoListener)
    }

    fun getShowDebugSettings(): Boolean = appVersionInfoProvider.isDebugEnabled()

    // Maps each app mode emitted by shoppingModeState to a config. The login flag is read at each
    // emission, so a login change alone does not produce a new config until the app mode emits
    // again.
    fun getMyJumboConfig(): LiveData<MyJumboConfig> {
        val appMode = shoppingModeState.currentAppMode
        return appMode.map { myJumboConfigFactory.getMyJumboConfig(it, accountDao.isLoggedIn) }.asLiveData()
    }

    // Read from the current configuration on every access. It is null when either alertMessages or
    // its myJumbo entry is missing.
    val alertNotification: JumboConfiguration.MyJumbo?
        get() = jumboConfigurationDao.configuration.onlineConfiguration.alertMessages?.myJumbo

    // A Success with a non-null value goes to the success path. Each Failure goes to the failure
    // path: non-network and network exceptions are checked in separate branches but handled the
    // same way. A Success whose value is null changes nothing, so uiState stays as it was, for
    // example still Loading.
    private fun fetchHomepageContent(): Job = launch {
        val result = frontendContentRepository.retrieveHomePageContent(
            featureToggleRepository.isSegmentationEnabled,
        )
        val content = if (result is CallResult.Success) result.value else null
        if (content != null) {
            onFetchHomepageContentSuccess(content)
        }

        val exception = if (result is CallResult.Failure && result.exception !is NetworkException) result.exception else null
        if (exception != null) {
            onFetchHomepageContentFailure(exception)
        }

        if (result is CallResult.Failure && result.exception is NetworkException) {
            onFetchHomepageContentFailure(result.exception as NetworkException)
        }
    }

    // Entities that map to null, such as login-only ones for a logged-out user, are dropped. The
    // opt-in dialog flag survives a refetch only when the previous state was Success; coming from
    // Loading or Error it resets to false. showJumboExtras is carried over from any state, and the
    // feedback snackbar is always reset.
    private fun onFetchHomepageContentSuccess(response: List<FrontendContentPageEntity>) {
        val components = response.mapNotNull { entity ->
            entity.toComponent()
        }
        
        _uiState.update { currentState ->
            val showDigitalStampsDialog = (currentState as? MyJumboScreenState.Success)?.showOptInForDigitalStampsDialog.orFalse()
            // Computed inside the update lambda, which may run more than once under contention; it
            // only reads configuration and preferences.
            val showNotification = getNotificationVisibility()
            
            MyJumboScreenState.Success(
                components = components,
                showFeedbackSnackbar = false,
                showOptInForDigitalStampsDialog = showDigitalStampsDialog,
                showAlertNotification = showNotification,
                showJumboExtras = currentState.showJumboExtras,
                isUserLoggedIn = accountDao.isLoggedIn
            )
        }
    }

    // Records two Crashlytics entries, the first wrapping the cause. It then maps the repository's
    // fallback content with the same toComponent, so fallback components also start their own data
    // loads. The state becomes Error whatever it was before, keeping only showJumboExtras.
    private fun onFetchHomepageContentFailure(e: Throwable) {
        FirebaseCrashlytics.getInstance().apply {
            recordException(Throwable("fetch_homepage_failed", e))
            recordException(Throwable("loaded_fallback_homepage"))
        }
        
        val fallbackComponents = frontendContentRepository.getFallbackContent().mapNotNull { entity ->
            entity.toComponent()
        }
        
        _uiState.update { currentState ->
            MyJumboScreenState.Error(
                throwable = e,
                fallbackData = fallbackComponents,
                showJumboExtras = currentState.showJumboExtras,
                isUserLoggedIn = accountDao.isLoggedIn
            )
        }
    }

    // A single term is passed as is. Two or more terms are joined with commas into one search; for
    // example, pasta and soup become the query pasta,soup.
    private suspend fun getRecipesForCarousel(searchTerms: List<String>): CallResult<List<Recipe>> = when (searchTerms.size == 1) {
        true -> recipesRepository.searchRecipes(searchTerms[0])
        false -> recipesRepository.searchRecipes(searchTerms.joinToString(separator = ","))
    }

    // Fetches details one list at a time in listIds order. Failures are reported to Crashlytics
    // and skipped, as are successes with a null value. The result can be shorter than the input,
    // or empty, but is never an error.
    private suspend fun getListDetails(listIds: List<String>): List<SocialList> = buildList {
        listIds.forEach { listId ->
            val result = listsRepository.getListDetails(listId)
            if (result is CallResult.Failure) {
                FirebaseCrashlytics.getInstance().recordException(result.exception)
            }
            (if (result is CallResult.Success) result.value else null)?.let { socialList ->
                add(socialList)
            }
        }
    }

    fun trackListItemClick(index: Int, socialList: SocialList) {
        // The helper receives a 1-based position; for example, index 0 is tracked as 1.
        socialListTrackingHelper.trackListClick(NewMyJumboFragment.TRACKING_DATA, socialList, index + 1)
    }

    // Runs the throttled profile refresh, tracks the screen, and refreshes the reservation in a
    // coroutine that this method does not wait for.
    fun onResume() {
        updateUserProfileIfNeeded()
        myJumboScreenTracking.trackScreen()
        launch {
            orderCheckoutRepository.fetchReservation()
        }
    }

    fun onProfileClicked() {
        myJumboScreenTracking.trackProfileClick()
        navigate(navigateToProfileCommand)
    }

    fun onDebugSettingsClicked() {
        navigate(navigateToDebugSettingsCommand)
    }

    fun onJumboExtrasClicked() {
        myJumboScreenTracking.trackJumboExtrasClick()
        navigate(navigateToExtrasCommand)
    }

    // Logged-out users are skipped entirely. Within the window and without force, it only
    // recomputes the extras flag from the cached card number. Otherwise it fetches the profile,
    // and only a successful fetch stores a new timestamp, so a failed fetch is retried on the next
    // call.
    private fun updateUserProfileIfNeeded(forceUpdate: Boolean = false) {
        if (!accountDao.isLoggedIn) {
            return
        }

        val currentTime = calendarUtil.getCurrentTime()

        // Just to prevent already logged in users from every time updating their profile
        val minutesSincePreviousUpdate = DateUtil.getMinuteDifferenceBetweenTwoTimeStamps(
            sharedPreferences.lastTimeProfileWasUpdated,
            currentTime,
        )
        // A difference of 45 minutes still takes the cached path; 46 triggers a fetch.
        if (!forceUpdate && minutesSincePreviousUpdate <= 45) {
            updateJumboExtrasVisibility(accountDao.jumboExtraCardNumber.orEmpty())
            return
        }

        launch {
            val result = accountDao.getUserProfile()
            val userProfile = if (result is CallResult.Success) result.value else null
            if (userProfile != null) {
                updateJumboExtrasVisibility(userProfile.loyalty?.cardNumber.orEmpty())
                // Stores the time captured before the request, not the time the response arrived.
                sharedPreferences.lastTimeProfileWasUpdated = currentTime
            }
        }
    }

    // Extras are shown only when the isJumboExpressEnabled toggle is on and the card number has
    // non-whitespace text; a card number made only of spaces hides them. The flag is written into
    // whichever state is current, and the success and failure paths carry it forward.
    internal fun updateJumboExtrasVisibility(cardNumber: String) {
        val isJumboExtraEnabled = featureToggleRepository.isJumboExpressEnabled
        val isCardNumberNotBlank = cardNumber.isNotBlank()
        val showJumboExtras = isJumboExtraEnabled && isCardNumberNotBlank
        
        _uiState.update { currentState ->
            when (currentState) {
                is MyJumboScreenState.Loading -> currentState.copy(showJumboExtras = showJumboExtras)
                is MyJumboScreenState.Success -> currentState.copy(showJumboExtras = showJumboExtras)
                is MyJumboScreenState.Error -> currentState.copy(showJumboExtras = showJumboExtras)
            }
        }
    }

    // Visible when an alert exists and its trimmed body differs from the trimmed body the user
    // last dismissed, so a dismissed alert comes back once the configured text changes. An alert
    // with a null body counts as seen while no dismissed body is stored.
    private fun getNotificationVisibility(): Boolean {
        val notification = alertNotification
        val lastSeenNotification = sharedPreferences.lastSeenMyJumboAlertMessage?.trim()
        val notificationMessage = notification?.body?.trim()
        
        return notification != null && lastSeenNotification != notificationMessage
    }

    // Only a Success state shows alerts, so Loading and Error are left untouched; the next
    // successful fetch computes the flag anyway. isRetrievedFromWeb is not consulted.
    override fun onJumboConfigurationChanged(isRetrievedFromWeb: Boolean) {
        _uiState.update { currentState ->
            if (currentState is MyJumboScreenState.Success) {
                currentState.copy(showAlertNotification = getNotificationVisibility())
            } else {
                currentState
            }
        }
    }

    fun notificationClosed(body: String) {
        // The body is stored untrimmed, but getNotificationVisibility trims both sides, so
        // whitespace differences alone do not bring the alert back.
        sharedPreferences.lastSeenMyJumboAlertMessage = body
        _uiState.update { currentState ->
            if (currentState is MyJumboScreenState.Success) {
                currentState.copy(showAlertNotification = false)
            } else {
                currentState
            }
        }
    }

    fun trackNotificationCTAClicked(notification: JumboConfiguration.MyJumbo) {
        myJumboScreenTracking.trackNotificationCTAClicked(notification)
    }

    // Each call creates a new flow and a new coroutine. The flow starts at defaultValue or Loading
    // and always ends in Success, holding an empty list when no list could be fetched, so list
    // failures never appear as Error here. Calling it again, as retryFetchListOverview does,
    // starts a separate load in a separate flow.
    internal fun getListOverviewItems(listIds: List<String>, defaultValue: UiResult<List<CarouselItemViewModel>>? = null) =
        MutableStateFlow<UiResult<List<CarouselItemViewModel>>>(defaultValue ?: UiResult.Loading).apply {
            // viewModelScope is cancelled when the view model is cleared, which stops a load still
            // in progress.
            viewModelScope.launch {
                val items = getListDetails(listIds)
                emit(
                    if (items.isNotEmpty()) {
                        UiResult.Success(socialListMapper.map(items))
                    } else {
                        UiResult.Success(emptyList())
                    },
                )
            }
        }

    // Unlike the list overview, a failed search becomes UiResult.Error carrying the repository
    // exception, and a Success with a null value becomes an empty list. Any result that is neither
    // Success nor Failure is reported as a generic exception. The ids argument holds search terms.
    internal fun getRecipesItems(listIds: List<String>, defaultValue: UiResult<List<Recipe>>? = null) =
        MutableStateFlow<UiResult<List<Recipe>>>(defaultValue ?: UiResult.Loading).apply {
            viewModelScope.launch {
                val result = getRecipesForCarousel(listIds)
                emit(
                    if (result is CallResult.Success) {
                        UiResult.Success(result.value ?: emptyList())
                    } else {
                        UiResult.Error(
                            if (result is CallResult.Failure) result.exception else Exception("Unknown exception"),
                        )
                    },
                )
            }
        }

    // Loading is delegated to SmartListsItemsLoader, which receives this flow, the view model and
    // the coroutine scope. Passing a current Success as defaultValue, as updateSmartLists does,
    // keeps the old lists on screen instead of showing Loading during the reload.
    private fun getSmartListsItems(defaultValue: UiResult<List<SocialList>>? = null) =
        MutableStateFlow<UiResult<List<SocialList>>>(defaultValue ?: UiResult.Loading).apply {
            viewModelScope.launch {
                SmartListsItemsLoader(this@apply, this@NewMyJumboViewModel).invoke(this)
            }
        }

    // Unlike the other getters, this one also writes screen state. After fetching the customer's
    // stamps status it records the opt-in flag on the account and emits Success. Only if the
    // screen is in Success does it then store the stamps state there and decide the dialog from
    // the first campaign's code.
    private fun getSavingStampsState(): MutableStateFlow<UiResult<SavingStampsState>> {
        val stateFlow: MutableStateFlow<UiResult<SavingStampsState>> = MutableStateFlow(UiResult.Loading)
        viewModelScope.launch {
            val customerID = accountDao.customerID
            val savingStampsState = extrasRepository.getActiveStampsStatus(customerID)
            accountDao.setDigitalStampsOptIn(savingStampsState.optedIn)
            stateFlow.emit(UiResult.Success(savingStampsState))
            
            // Update the current state with savings stamps
            _uiState.update { currentState ->
                if (currentState is MyJumboScreenState.Success) {
                    // If the first campaign's code is already in savingStampsCampaignsShown the
                    // result is false; a missing campaign list gives a null code and also false.
                    val showDialog = shouldShowDialogForCampaign(
                        campaignCode = savingStampsState.campaigns?.getOrNull(0)?.campaignCode
                    )
                    currentState.copy(
                        savingStampsState = savingStampsState,
                        showOptInForDigitalStampsDialog = showDialog
                    )
                } else {
                    currentState
                }
            }
        }
        return stateFlow
    }

    // Maps one entity to a component, or to null to leave it out. Container entities get a
    // callback that maps each child with the id that mapToComponent supplies as its parentKey;
    // replaceComponent later follows these ids upward. Data-backed entities receive a freshly
    // started flow, so mapping itself launches network loads. Unhandled types are reported and
    // become UnknownComponent rather than being dropped.
    private fun FrontendContentPageEntity.toComponent(parentKey: String? = null): HomeScreenUiComponent? {
        return when (this) {
            is JumboGridEntity -> mapToComponent(parentKey, { entity, id -> entity.toComponent(id) })

            is JumboGridCellEntity -> mapToComponent(parentKey, { entity, id -> entity.toComponent(id) })

            is JumboHeadingEntity -> mapToComponent(parentKey)

            is JumboImageEntity -> mapToComponent(parentKey)

            is JumboErrorImageEntity -> mapToComponent(parentKey, { entity, id -> entity.toComponent(id) })

            is JumboListOverviewEntity -> mapToComponent(parentKey, ::getListOverviewItems)

            is JumboRecipesEntity -> mapToComponent(parentKey, ::getRecipesItems, accountDao.isLoggedIn)

            is JumboRichTextEntity -> mapToComponent(parentKey)

            is JumboRouterLinkEntity -> mapToComponent(parentKey, { entity, id -> entity.toComponent(id) })

            is JumboButtonEntity -> mapToComponent(parentKey)

            is JumboIntroEntity -> {
                // Built only for logged-in users, with null names replaced through orEmpty.
                // updateUserInfoIfNeeded later patches these names on the existing component.
                if (accountDao.isLoggedIn) {
                    mapToComponent(parentKey, accountDao.userFirstName.orEmpty(), accountDao.companyName.orEmpty())
                } else {
                    null
                }
            }

            is JumboSearchEntity -> mapToComponent(parentKey)

            is JumboAuth0Entity -> {
                // Shown only to users who are logged in but whose credentials manager reports no
                // valid credentials; everyone else gets no component.
                if (accountDao.isLoggedIn && !authenticationFactory.credentialsManager.hasValidCredentials()) {
                    mapToComponent(parentKey)
                } else {
                    null
                }
            }

            is JumboRelevantOrderCellEntity -> mapToComponent(parentKey)

            is JumboBannerEntity -> mapToComponent(parentKey, true, streaemAd = getStreaemAd())

            is JumboSmartListsEntity -> {
                // The flow is created during mapping, so smart lists start loading as soon as the
                // page is mapped.
                if (accountDao.isLoggedIn) mapToComponent(parentKey, getSmartListsItems()) else null
            }

            is JumboUsefulLinksEntity -> {
                // The link is the public gateway base URL followed directly by the toggle's folder
                // path, with no separator added, or null when no path is set.
                if (accountDao.isLoggedIn) mapToComponent(
                    parentKey,
                    featureToggleRepository.folderUrlPath?.let { networkConfig.publicGatewayBaseUrl + it },
                ) else null
            }
            is JumboSavingStampsEntity -> {
                // Hidden for logged-out, B2B and B2BSUB accounts. For the remaining accounts,
                // getSavingStampsState starts the fetch that may also open the opt-in dialog.
                if (accountDao.isLoggedIn && !accountDao.isB2B && !accountDao.isB2BSUB) {
                    mapToComponent(parentKey, getSavingStampsState())
                } else {
                    null
                }
            }

            is JumboFeedbackEntity -> mapToComponent(parentKey, isVisible = !sharedPreferences.userSubmittedFeedback)

            else -> {
                FirebaseCrashlytics.getInstance().apply {
                    // Reports the entity's type so unhandled types appear in crash reporting while
                    // the rest of the page still renders.
                    recordException(UnknownFrontendContentEntityException(type))
                }
                UnknownComponent(parentId = parentKey)
            }
        }
    }

    // Only patches a Success state, and only the first IntroComponent found depth-first. When
    // neither name has changed, nothing is replaced.
    fun updateUserInfoIfNeeded() {
        val currentState = _uiState.value
        if (currentState !is MyJumboScreenState.Success) return
        
        val introComponents = getAllComponentsForType(currentState.components, IntroComponent::class)
        if (introComponents.isEmpty()) return

        val existingIntro = introComponents.first()
        val currentFirstName = accountDao.userFirstName.orEmpty()
        val currentCompanyName = accountDao.companyName.orEmpty()
        
        if (existingIntro.userFirstName != currentFirstName || existingIntro.companyName != currentCompanyName) {
            val updatedIntro = existingIntro.copy(
                userFirstName = currentFirstName,
                companyName = currentCompanyName
            )
            replaceComponent(existingIntro, updatedIntro)
        }
    }

    // Each retry puts a freshly loading flow into a copy of the component. copy keeps the id, and
    // replaceComponent matches by id, so the copy takes the original's place in the tree.
    fun retryFetchLists(component: SmartListsComponent) {
        val updatedComponent = component.copy(
            listsResultFlow = getSmartListsItems()
        )
        replaceComponent(component, updatedComponent)
    }

    // No defaultValue is passed, so the new flow shows Loading again while the component's own
    // listIds are refetched.
    fun retryFetchListOverview(component: ListOverviewComponent) {
        val updatedComponent = component.copy(
            itemsFlow = getListOverviewItems(component.listIds)
        )
        replaceComponent(component, updatedComponent)
    }

    // Reuses the component's searchTerms, so the retry repeats the same search from Loading.
    fun retryFetchRecipes(component: RecipesComponent) {
        val updatedComponent = component.copy(
            recipesListFlow = getRecipesItems(component.searchTerms)
        )
        replaceComponent(component, updatedComponent)
    }

    // Removes the list from every smart lists component that currently shows it by giving that
    // component a fixed Success flow. Components still in Loading or Error are left alone, and
    // nothing happens unless the screen is in Success.
    fun removeList(removedListId: String) {
        viewModelScope.launch {
            val currentState = _uiState.value
            if (currentState !is MyJumboScreenState.Success) return@launch

            // The components come from the state read once above, while each replaceComponent
            // reads the latest state. Matching by id keeps this correct when several components
            // change in one pass.
            getAllComponentsForType(currentState.components, SmartListsComponent::class).forEach { smartListsComponent ->
                val currentResult = smartListsComponent.listsResultFlow.value
                if (currentResult is UiResult.Success) {
                    val currentLists = currentResult.data
                    if (currentLists.any { it.id == removedListId }) {
                        val updatedLists = currentLists.filter { it.id != removedListId }
                        val updatedComponent = smartListsComponent.copy(
                            listsResultFlow = MutableStateFlow(UiResult.Success(updatedLists)).asStateFlow()
                        )
                        replaceComponent(smartListsComponent, updatedComponent)
                    }
                }
            }
        }
    }

    // Sets isInList on the matching recipe in every recipes component whose current result
    // contains it. For example, marking recipe r1 as a favourite copies that one recipe and keeps
    // the others unchanged. The replacement flow is fixed, so it receives no further loads.
    fun updateRecipe(recipeId: String, isFavorite: Boolean) {
        viewModelScope.launch {
            val currentState = _uiState.value
            if (currentState !is MyJumboScreenState.Success) return@launch

            getAllComponentsForType(currentState.components, RecipesComponent::class).forEach { recipesComponent ->
                val currentResult = recipesComponent.recipesListFlow.value
                if (currentResult is UiResult.Success) {
                    val currentRecipes = currentResult.data
                    if (currentRecipes.any { it.id == recipeId }) {
                        val updatedRecipes = currentRecipes.map { recipe ->
                            if (recipe.id == recipeId) {
                                recipe.copy(isInList = isFavorite)
                            } else {
                                recipe
                            }
                        }
                        val updatedComponent = recipesComponent.copy(
                            recipesListFlow = MutableStateFlow(UiResult.Success(updatedRecipes)).asStateFlow()
                        )
                        replaceComponent(recipesComponent, updatedComponent)
                    }
                }
            }
        }
    }

    // Waits 500 ms before reading the state. It then reloads each smart lists component whose
    // current value is Success, passing that value as the starting value so the old lists stay
    // visible during the reload; components in Loading or Error are skipped.
    fun updateSmartLists() {
        viewModelScope.launch {
            delay(500L)
            val currentState = _uiState.value
            if (currentState !is MyJumboScreenState.Success) return@launch

            getAllComponentsForType(currentState.components, SmartListsComponent::class).forEach { smartListsComponent ->
                val currentValue = smartListsComponent.listsResultFlow.value
                if (currentValue is UiResult.Success) {
                    val updatedFlow = getSmartListsItems(currentValue)
                    val updatedComponent = smartListsComponent.copy(
                        listsResultFlow = updatedFlow
                    )
                    replaceComponent(smartListsComponent, updatedComponent)
                }
            }
        }
    }

    // Starting from oldComponent's parent, each ancestor gets a children list in which the changed
    // child is swapped by id, and the rebuilt ancestor becomes the child for the next step, until
    // a component with no parentId is reached. That top component is then swapped into the root
    // list. Example: button B in cell C in grid G yields a new C, then a new G, and the new G
    // replaces G at the top level.
    private fun replaceComponent(oldComponent: HomeScreenUiComponent, newComponent: HomeScreenUiComponent) {
        _uiState.update { currentState ->
            if (currentState !is MyJumboScreenState.Success) return@update currentState
            
            // currentParent always holds the replacement for currentChild at the current level of
            // the walk.
            var currentChild = oldComponent
            var currentParent = newComponent
            var parentKey = oldComponent.parentId
            
            // Walk up the tree, rebuilding every ancestor with the replaced child
            while (parentKey != null) {
                val parent = findComponentById(currentState.components, parentKey) as? ParentComponent
                if (parent != null) {
                    val parentChildren = parent.children.orEmpty().map { child ->
                        if (child.id == currentChild.id) currentParent else child
                    }
                    // updateChildren returns a ParentComponent; the cast requires every parent to
                    // be a HomeScreenUiComponent too, and throws ClassCastException otherwise.
                    currentChild = parent.updateChildren(parentChildren) as HomeScreenUiComponent
                    currentParent = currentChild
                }
                parentKey = currentChild.parentId
            }
            
            val updatedComponents = currentState.components.map { component ->
                if (component.id == currentChild.id) currentParent else component
            }
            
            currentState.copy(components = updatedComponents)
        }
    }

    // Depth-first search in list order that returns the first component with this id, descending
    // into the children of each ParentComponent; it returns null when no component matches.
    private fun findComponentById(items: List<HomeScreenUiComponent>, id: String): HomeScreenUiComponent? {
        for (item in items) {
            if (item.id == id) return item
            if (item is ParentComponent) {
                val children = item.children
                if (children != null) {
                    val found = findComponentById(children, id)
                    if (found != null) return found
                }
            }
        }
        return null
    }

    // Collects matches depth-first in list order. A matching component's own children are not
    // searched, so a match nested inside another match is not returned.
    private fun <T : HomeScreenUiComponent> getAllComponentsForType(
        components: List<HomeScreenUiComponent>,
        type: KClass<T>,
    ): List<T> = buildList {
        components.forEach { component ->
            if (type.isInstance(component)) {
                @Suppress("UNCHECKED_CAST")
                add(component as T)
            } else if (component is ParentComponent) {
                component.children?.let { children ->
                    addAll(getAllComponentsForType(children, type))
                }
            }
        }
    }

    fun onStampsModalClosed(campaignCode: String) {
        // Adds the campaign code to the stored shown codes so that shouldShowDialogForCampaign
        // returns false for it from then on.
        sharedPreferences.savingStampsCampaignsShown =
            sharedPreferences.savingStampsCampaignsShown.plus(campaignCode)
        // Hides the dialog only in a Success state.
        _uiState.update { currentState ->
            if (currentState is MyJumboScreenState.Success) {
                currentState.copy(showOptInForDigitalStampsDialog = false)
            } else {
                currentState
            }
        }
    }

    fun trackButtonClickEvent(buttonText: String) {
        myJumboScreenTracking.trackButtonClickEvent(buttonText)
    }

    fun trackImageClick(url: String) {
        myJumboScreenTracking.trackImageClick(url)
    }

    fun trackNotificationShown(notification: JumboConfiguration.MyJumbo) {
        myJumboScreenTracking.trackNotificationShown(notification)
    }

    fun trackBarcodeClicked(label: String) {
        myJumboScreenTracking.trackBarcodeClick(label)
    }

    fun trackRecipeClickEvent(recipeId: String, trackingInformation: Bundle) {
        myJumboScreenTracking.trackRecipeClickEvent(recipeId, trackingInformation)
    }

    // Sends one list-click event with the carousel item's fields as extras. Positions are 1-based,
    // so index 2 is sent as list_position 3, and list_type comes from convertToAnalyticsListType.
    fun trackListOverviewItemClick(index: Int, item: CarouselItemViewModel) {
        myJumboScreenTracking.adapter.trackEvent(
            AnalyticsEvent(
                eventBasic = EventBasicData(
                    name = BaseEventName.Values.LINK_CLICK,
                    action = BaseEventAction.Values.LIST_CLICK,
                    category = BaseEventCategory.Values.LISTS,
                ),
                component = BaseEventComponent.Values.CAROUSEL,
                eventLabel = item.id,
                screenTracking = myJumboScreenTracking,
                extras = bundleOf().apply {
                    withNonInteractionEventValueBoolean()
                    putString("list_id", item.id)
                    putString("list_name", item.title)
                    putString("list_type", item.type.convertToAnalyticsListType())
                    putInt("list_position", index + 1)
                    putString("list_author", item.author)
                    putInt("list_size", item.productCount)
                    putInt("follower_amount", item.followerCount)
                },
            ),
        )
    }

    fun trackInboxClicked() {
        myJumboScreenTracking.trackInboxClicked()
    }

    fun trackStampsClicked(title: String) {
        myJumboScreenTracking.trackStampsClicked(title)
    }

    // Fixed analytics labels for four item types; any other type gets a blank label.
    private fun ItemType.convertToAnalyticsListType(): String =
        when (this) {
            ItemType.JUMBO_LIST -> "jumbo lists"
            ItemType.SOCIAL_LIST -> "my lists"
            ItemType.FAVORITES -> "favorieten"
            ItemType.SMART_LIST -> "smart lists"
            else -> ""
        }

    // Saves the submission, so later mappings build the feedback entity with isVisible false, then
    // sets the snackbar flag.
    fun onUserFeedbackSubmitted(shouldShowSnackbar: Boolean = true) {
        sharedPreferences.userSubmittedFeedback = true
        updateSnackbarVisibility(shouldShowSnackbar)
    }

    // False when there is no campaign code or the code is already recorded; a missing stored
    // collection counts as not shown.
    private fun shouldShowDialogForCampaign(campaignCode: String?): Boolean =
        campaignCode != null &&
            sharedPreferences.savingStampsCampaignsShown?.contains(campaignCode) != true


    fun trackUserFeedback(isPositive: Boolean) {
        myJumboScreenTracking.trackUserFeedback(isPositive)
    }

    // Only a Success state carries the snackbar flag, so calls made during Loading or Error have
    // no effect.
    fun updateSnackbarVisibility(shouldShow: Boolean) {
        _uiState.update { currentState ->
            if (currentState is MyJumboScreenState.Success) {
                currentState.copy(showFeedbackSnackbar = shouldShow)
            } else {
                currentState
            }
        }
    }

    // Emits Success with the first ad returned for the home placement, or Success holding null
    // when the list is empty.
    private fun getStreaemAd(defaultValue: UiResult<StreaemAd?>? = null) =
        MutableStateFlow<UiResult<StreaemAd?>>(defaultValue ?: UiResult.Loading).apply {
            viewModelScope.launch {
                emit(
                    UiResult.Success(
                        streaemAdsRepository.getAdsByPlacement(StreaemPlacement.HOME)
                            .firstOrNull(),
                    ),
                )
            }
        }
        
    companion object {
        private const val FAV_LIST_COUNT = 1
        private const val MAX_PERSONAL_LISTS = 10
        /**
         * Evaluates to 11.
         */
        const val MY_LISTS_ITEMS_LIMIT = MAX_PERSONAL_LISTS + FAV_LIST_COUNT // Added 1 to accommodate for the Favorites carousel item
    }
}

/**
 * Same text as the message of the second Crashlytics record in onFetchHomepageContentFailure.
 */
internal const val LOADED_FALLBACK_OPTION = "loaded_fallback_homepage"
/**
 * Same text as the message of the wrapper that onFetchHomepageContentFailure records around the
 * cause.
 */
internal const val HOMEPAGE_EXCEPTION = "fetch_homepage_failed"
/**
 * Same value as the 45-minute window checked in updateUserProfileIfNeeded.
 */
const val PROFILE_UPDATE_MINIMUM_DELAY_MINUTES = 45
