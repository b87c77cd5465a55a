package com.obdalio.myjumbo

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.ads.BannerItemViewModel
import com.obdalio.ads.streaem.StreaemAdsProvider
import com.obdalio.base.jobmanager.JobManager
import com.obdalio.base.jobmanager.JobManagerImpl
import com.obdalio.contentpage.views.links.LinkTitleViewModel
import com.obdalio.myjumbo.analytics.MyJumboTrackingHelper
import com.obdalio.myjumbo.cells.ordersservice.MyJumboOrderServiceViewModel
import com.obdalio.myjumbo.cells.webappcell.MyJumboWebAppCellViewModel
import com.obdalio.myjumbo.command.NavigateToExtrasCommand
import com.obdalio.myjumbo.config.MyJumboConfigFactory
import com.obdalio.myjumbo.extras.JumboExtrasViewModel
import com.obdalio.myjumbo.inbox.InboxItemViewModel
import com.obdalio.myjumbo.profile.deleteaccount.AccountDeletionViewModel
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.uicomponent.lister.SimpleListAdapter
import com.squareup.moshi.JsonAdapter
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

private const val MY_JUMBO_JOB_MANAGER = "my_jumbo_job_manager"
val INBOX_NOTIFICATION_LIST_ADAPTER: StringQualifier = named("InboxNotificationListsAdapter")
val COMMUNICATION_LINK_TITLE: StringQualifier = named("CommunicationLinkTitle")

val myJumboModule = module {
    viewModel { JumboExtrasViewModel(get()) }
    viewModel { AccountDeletionViewModel(get(), get(), get()) }
    // Named so this JobManager stays apart from any unnamed one; lookups must pass the same name.
    single<JobManager>(qualifier = named(MY_JUMBO_JOB_MANAGER)) { JobManagerImpl() }
    single { MyJumboTrackingHelper(get(), get()) }
    // A factory, so each injection gets its own adapter. The qualifier keeps it apart from other
    // SimpleListAdapter bindings.
    factory(qualifier = INBOX_NOTIFICATION_LIST_ADAPTER) {
        SimpleListAdapter<InboxItemViewModel> {
            R.layout.notification_item_row
        }
    }
    factory { MyJumboOrderServiceViewModel(get(), get(), get(), get()) }
    single { MyJumboConfigFactory() }
    factory(qualifier = COMMUNICATION_LINK_TITLE) {
        LinkTitleViewModel(
            androidContext().resources.getString(com.obdalio.libraries.l10n.R.string.communication_link_title),
            null
        )
    }
    factory { NavigateToExtrasCommand(get()) }
    factory { MyJumboWebAppCellViewModel(get(), get(), get(), get(), get()) }
    // Callers must supply these three values as injection parameters, in this order. A null
    // provider gets a new StreaemAdsProvider for each view model rather than a shared one.
    factory { (config: BannerItemViewModel.Configuration, containerWidth: Int, adsProvider: StreaemAdsProvider?) ->
        // The customer id is only passed on for logged-in users.
        val accountDao = get<AccountDao>().takeIf(AccountDao::isLoggedIn)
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

    viewModel(definition = NewMyJumboViewModelFactory)
    viewModel(definition = MyProfileViewModelFactory)
    viewModel(definition = ChangePasswordViewModelFactory)
    viewModel(definition = EditContactInfoViewModelDefinition)
    // The address type and the profile to edit come as injection parameters, in this order.
    viewModel(definition = EditAddressViewModelDefinition)
    viewModel(definition = InboxNotificationViewModelDefinition)
    viewModel(definition = LoginBottomSheetDialogViewModelDefinition)
    viewModel(definition = JumboNotificationDetailsViewModelFactory)
    factory(definition = MyJumboRelevantOrderCellViewModelProvider)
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
    factory(definition = MyJumboCommandFactoryProvider)
    // The page object adapter is bound as a Moshi factory, so lookups by JsonAdapter.Factory find it.
    single(definition = FrontendContentPageObjectAdapterFactory) bind JsonAdapter.Factory::class
    single(definition = FrontendContentServiceFactory)
    factory(named("FrontendContentPageResponseAdapter"), definition = FrontendContentPageResponseAdapterFactory)
}
