/*
 * Registers with Koin how the My Jumbo screens get their view models, navigation commands,
 * tracking helpers, list adapters and frontend content services. The DSL call around each entry
 * sets its lifetime. viewModel entries are kept by the requesting screen's view model store,
 * factory entries are built anew on each request, and single entries are built once per Koin
 * container and then shared. Most constructor arguments are found by type through get(). A named
 * qualifier picks one of several definitions of the same type. Values that only the caller knows
 * arrive as injection parameters, matched by position.
 */
package com.obdalio.myjumbo

import com.eldevex.jumboclient.application.classwiring.JumboClassWiring
import com.eldevex.jumboclient.modules.domain.dao.pushnotifications.PushNotificationPreferencesDao
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.ads.BannerItemViewModel
import com.obdalio.ads.streaem.StreaemAdsProvider
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.jobmanager.JobManager
import com.obdalio.base.jobmanager.JobManagerImpl
import com.obdalio.contentpage.views.links.LinkTitleViewModel
import com.obdalio.myjumbo.analytics.MyJumboTrackingHelper
import com.obdalio.myjumbo.cells.alertbar.MyJumboAlertBarViewModel
import com.obdalio.myjumbo.cells.auth0.Auth0MessageViewModel
import com.obdalio.myjumbo.cells.b2b.spendinglimit.MyJumboB2BInformationViewModel
import com.obdalio.myjumbo.cells.carousel.MyJumboCarouselViewModel
import com.obdalio.myjumbo.cells.grocerylist.MyJumboGroceryListViewModel
import com.obdalio.myjumbo.cells.inbox.MyJumboInboxViewModel
import com.obdalio.myjumbo.cells.inspirationheader.MyJumboInspirationHeaderViewModel
import com.obdalio.myjumbo.cells.mystore.MyStoreViewModel
import com.obdalio.myjumbo.cells.noshippingfee.NoShippingFeeViewModel
import com.obdalio.myjumbo.cells.onboardinglink.MyJumboNavigateToServiceButtonViewModel
import com.obdalio.myjumbo.cells.ordersservice.MyJumboOrderServiceViewModel
import com.obdalio.myjumbo.cells.search.MyJumboSearchViewModel
import com.obdalio.myjumbo.cells.webappcell.MyJumboWebAppCellViewModel
import com.obdalio.myjumbo.command.NavigateToAlertBarReadMoreCommand
import com.obdalio.myjumbo.command.NavigateToDeeplinkCommand
import com.obdalio.myjumbo.command.NavigateToExtrasCommand
import com.obdalio.myjumbo.command.NavigateToInboxCommand
import com.obdalio.myjumbo.command.NavigateToListsOverviewCommand
import com.obdalio.myjumbo.command.NavigateToNoShippingFeeCommand
import com.obdalio.myjumbo.command.NavigateToServiceCommand
import com.obdalio.myjumbo.command.OpenLoginBottomSheetCommand
import com.obdalio.myjumbo.config.MyJumboConfigFactory
import com.obdalio.myjumbo.extras.JumboExtrasViewModel
import com.obdalio.myjumbo.inbox.InboxItemViewModel
import com.obdalio.myjumbo.onboarding.OneHundredYearsAnnouncementViewModel
import com.obdalio.myjumbo.orchestrator.HomePageOrchestrator
import com.obdalio.myjumbo.profile.ProfileViewModel
import com.obdalio.myjumbo.profile.deleteaccount.AccountDeletionViewModel
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.uicomponent.SIMPLE_LIST_CAROUSEL_NAME
import com.obdalio.uicomponent.lister.SimpleListAdapter
import com.squareup.moshi.JsonAdapter
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Private, so only this module can request the screen's job manager; the MyJumboViewModel entry
 * does so by this name.
 */
private const val MY_JUMBO_JOB_MANAGER = "my_jumbo_job_manager"
/**
 * Public so call sites can ask for the inbox row adapter by this qualifier; an unqualified request
 * for SimpleListAdapter does not match it.
 */
val INBOX_NOTIFICATION_LIST_ADAPTER: StringQualifier = named("InboxNotificationListsAdapter")
/**
 * Public qualifier for the communication link title below; MyJumboBuilder requests it by this
 * name.
 */
val COMMUNICATION_LINK_TITLE: StringQualifier = named("CommunicationLinkTitle")

/**
 * Koin resolves definitions lazily, so a type requested through get() only has to be declared in
 * some loaded module by the time the entry is first built, not when the module is created.
 */
val myJumboModule = module {
    viewModel { JumboExtrasViewModel(get()) }
    viewModel { AccountDeletionViewModel(get(), get(), get()) }
    viewModel { ProfileViewModel() }
    // Named single: the whole container shares one job manager under this name, and an unqualified
    // request for JobManager does not match this entry.
    single<JobManager>(qualifier = named(MY_JUMBO_JOB_MANAGER)) { JobManagerImpl() }
    // One tracking helper is shared by every screen that injects it.
    single { MyJumboTrackingHelper(get(), get()) }
    // Every request builds a new adapter, and the lambda gives every inbox row the same layout
    // resource.
    factory(qualifier = INBOX_NOTIFICATION_LIST_ADAPTER) {
        SimpleListAdapter<InboxItemViewModel> {
            R.layout.notification_item_row
        }
    }
    factory { MyJumboOrderServiceViewModel(get(), get(), get(), get()) }
    single { MyJumboConfigFactory() }
    // The title text is read from the Android resources of the Koin Android context each time this
    // factory runs, and the second constructor argument is always null.
    factory(qualifier = COMMUNICATION_LINK_TITLE) {
        LinkTitleViewModel(
            androidContext().resources.getString(com.obdalio.libraries.l10n.R.string.communication_link_title),
            null
        )
    }
    factory { NavigateToExtrasCommand(get()) }
    factory { MyJumboWebAppCellViewModel(get(), get(), get(), get(), get()) }
    // The caller passes config, container width and ads provider in this order; a null provider
    // means each banner gets its own new StreaemAdsProvider.
    factory { (config: BannerItemViewModel.Configuration, containerWidth: Int, adsProvider: StreaemAdsProvider?) ->
        // The customer id is only passed on for logged-in users.
        val accountDao = get<AccountDao>().takeIf(AccountDao::isLoggedIn)
        // Both feature toggles are read once, when the banner view model is built, so a toggle
        // that changes later does not affect banners that already exist.
        BannerItemViewModel(
            configuration = config,
            position = containerWidth,
            customerId = accountDao?.customerID,
            analytics = get(),
            adsCache = get(),
            adsProvider = adsProvider ?: StreaemAdsProvider(),
            remoteLogger = get(),
            shouldShowSponsoredTag = get<FeatureToggleRepository>().showSponsoredTag,
            isDualphaseEnabled = get<FeatureToggleRepository>().adDualphaseEnabled
        )
    }

    // The older My Jumbo screen (MyJumboFragment, MyJumboMainFragment) and the cells its builder puts together.
    // Its job manager is the screen's named one, which the relevant order cell runs its jobs on.
    viewModel { MyJumboViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(named(MY_JUMBO_JOB_MANAGER))) }
    // A new orchestrator is built for each request.
    factory { HomePageOrchestrator(get(), get()) }
    viewModel { MyJumboInspirationHeaderViewModel(get()) }
    // Seventeen arguments; only the eleventh uses a qualifier, so it gets the communication link
    // title view model from above, and the rest are resolved by type.
    factory { MyJumboBuilder(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(COMMUNICATION_LINK_TITLE), get(), get(), get(), get(), get(), get()) }
    // The first argument is resolved by the SIMPLE_LIST_CAROUSEL_NAME qualifier, not by type
    // alone.
    viewModel { MyJumboCarouselViewModel(get(SIMPLE_LIST_CAROUSEL_NAME), get()) }
    factory { NavigateToListsOverviewCommand(get(), get()) }
    factory { MyJumboInboxViewModel(get()) }
    factory { NavigateToInboxCommand(get()) }
    factory { MyJumboAlertBarViewModel(get(), get()) }
    // The read more link has to be passed as an injection parameter; a request without it cannot
    // be resolved.
    factory { (readMoreLink: String) -> NavigateToAlertBarReadMoreCommand(readMoreLink) }
    // The deeplink URL comes as an injection parameter, and the first argument is resolved by
    // type.
    factory { (deeplinkUrl: String) -> NavigateToDeeplinkCommand(get(), deeplinkUrl) }
    // A view model entry, so the instance stays with the requesting screen's view model store,
    // while the cells around it are built anew on each request.
    viewModel { MyJumboB2BInformationViewModel(get(), get()) }
    factory { NoShippingFeeViewModel(get(), get()) }
    factory { NavigateToNoShippingFeeCommand(get()) }
    factory { MyJumboNavigateToServiceButtonViewModel() }
    factory { NavigateToServiceCommand(get()) }
    factory { MyStoreViewModel() }
    factory { MyJumboSearchViewModel(get()) }
    factory { MyJumboGroceryListViewModel(get(), get()) }
    viewModel { Auth0MessageViewModel(get()) }
    // The three click callbacks come as injection parameters, in this order.
    viewModel { (onReservationClicked: () -> Unit, onMyOrdersClicked: () -> Unit, onMyServiceClicked: () -> Unit) ->
        MyJumboReservationViewModel(onReservationClicked, onMyOrdersClicked, onMyServiceClicked, get(), get(), get())
    }
    // A new command is built on each request, since it has no dependencies to share.
    factory { OpenLoginBottomSheetCommand() }
    factory { OneHundredYearsAnnouncementViewModel() }
    // The bus the Jumbo Extras pass screen and My Jumbo share; one per scope instance.
    scope(named(EventBusKeys.JUMBO_EXTRAS_PAS_EVENT_BUS_SCOPE)) { scoped { EventBus() } }
    // The same instance the legacy class wiring hands to the older screens.
    single<PushNotificationPreferencesDao> { JumboClassWiring.getPushNotificationPreferencesDao() }

    // From here on, each entry gets its definition as a named value instead of an inline lambda,
    // and its lifetime still comes from the viewModel, factory or single call around it.
    viewModel(definition = NewMyJumboViewModelFactory)
    viewModel(definition = MyProfileViewModelFactory)
    viewModel(definition = ChangePasswordViewModelFactory)
    viewModel(definition = EditContactInfoViewModelDefinition)
    // The address type and the profile to edit come as injection parameters, in this order.
    viewModel(definition = EditAddressViewModelDefinition)
    viewModel(definition = InboxNotificationViewModelDefinition)
    viewModel(definition = LoginBottomSheetDialogViewModelDefinition)
    viewModel(definition = JumboNotificationDetailsViewModelFactory)
    // A factory, so every request for the relevant order cell gets a new instance.
    factory(definition = MyJumboRelevantOrderCellViewModelProvider)
    // The tracking factories below build a new tracker on each request, unlike the shared
    // MyJumboTrackingHelper single.
    factory(definition = MyJumboScreenTrackingFactory)
    factory(definition = MyJumboScreenTrackingHelperFactory)
    factory(definition = MyJumboStateTrackingFactory)
    factory(definition = RelevantOrderCellScreenHelperFactory)
    factory(definition = JumboExtrasScreenTrackingHelperFactory)
    factory(definition = MyProfileTrackerFactory)
    factory(definition = OrderAlarmTrackerFactory)
    factory(definition = NavigateToDebugSettingsCommandFactory)
    factory(definition = NavigateToProfileCommandFactory)
    factory(definition = NavigateToPasswordResetConfirmationCommandFactory)
    // The list, its carousel position and the screen's tracking data come as injection parameters.
    factory(definition = CarouselItemSelectedCommandFactory)
    // Builds a new command factory provider on each request.
    factory(definition = MyJumboCommandFactoryProvider)
    // The page object adapter is bound as a Moshi factory, so lookups by JsonAdapter.Factory find it.
    single(definition = FrontendContentPageObjectAdapterFactory) bind JsonAdapter.Factory::class
    // One content service is shared by the whole container.
    single(definition = FrontendContentServiceFactory)
    // Requests have to use named() with exactly this string; each request builds a new response
    // adapter.
    factory(named("FrontendContentPageResponseAdapter"), definition = FrontendContentPageResponseAdapterFactory)
}
