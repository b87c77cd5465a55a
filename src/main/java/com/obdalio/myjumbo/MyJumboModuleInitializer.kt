/*
 * Registers the My Jumbo feature's dependencies with Koin: view models, trackers, navigation
 * commands, adapters and services. Each `single` gives one shared instance per Koin container,
 * while each `factory` builds a new instance on every lookup. Constructor arguments come from
 * `get()`, which resolves by type unless a qualifier is given, so every requested type must be
 * defined somewhere in the running Koin setup. Several navigation commands wrap intents or
 * intent-building lambdas from `NavigationUtils`, and the Moshi registrations let frontend content
 * page JSON be parsed.
 */
package com.obdalio.myjumbo

import android.content.Context
import com.obdalio.ads.BannerItemViewModel
import com.obdalio.base.jobmanager.JobManager
import com.obdalio.contentpage.views.links.LinkTitleViewModel
import com.obdalio.myjumbo.analytics.MyJumboScreenTracking
import com.obdalio.myjumbo.analytics.MyJumboScreenTrackingHelper
import com.obdalio.myjumbo.analytics.MyJumboStateTracking
import com.obdalio.myjumbo.analytics.MyJumboTrackingHelper
import com.obdalio.myjumbo.analytics.MyProfileTracker
import com.obdalio.myjumbo.analytics.OrderAlarmTracker
import com.obdalio.myjumbo.cells.ordersservice.MyJumboOrderServiceViewModel
import com.obdalio.myjumbo.cells.relevantordercell.MyJumboRelevantOrderCellViewModel
import com.obdalio.myjumbo.cells.webappcell.MyJumboWebAppCellViewModel
import com.obdalio.myjumbo.command.CarouselItemSelectedCommand
import com.obdalio.myjumbo.command.NavigateToDebugSettingsCommand
import com.obdalio.myjumbo.command.NavigateToExtrasCommand
import com.obdalio.myjumbo.command.NavigateToPasswordResetConfirmationCommand
import com.obdalio.myjumbo.command.NavigateToProfileCommand
import com.obdalio.myjumbo.config.MyJumboConfigFactory
import com.obdalio.myjumbo.extras.JumboExtrasScreenTrackingHelper
import com.obdalio.myjumbo.extras.JumboExtrasViewModel
import com.obdalio.myjumbo.inbox.InboxNotificationViewModel
import com.obdalio.myjumbo.login.LoginBottomSheetDialogViewModel
import com.obdalio.myjumbo.new_screen.FrontendContentPageObjectAdapter
import com.obdalio.myjumbo.new_screen.NewMyJumboViewModel
import com.obdalio.myjumbo.notification.JumboNotificationDetailsViewModel
import com.obdalio.myjumbo.profile.MyProfileViewModel
import com.obdalio.myjumbo.profile.address.EditAddressViewModel
import com.obdalio.myjumbo.profile.contactinfo.EditContactInfoViewModel
import com.obdalio.myjumbo.profile.deleteaccount.AccountDeletionViewModel
import com.obdalio.myjumbo.profile.password.ChangePasswordViewModel
import com.obdalio.order.relevantordercell.analytics.RelevantOrderCellScreenHelper
import com.obdalio.service.frontendcontentpage.api.FrontendContentService
import com.obdalio.services.lists.mapper.SocialListToCarouselItemMapper
import com.obdalio.uicomponent.lister.SimpleListAdapter
import com.myjumbo.myjumboproxy.MyJumboCommandFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind

/**
 * Acts as a function over a Koin `Module`, so calling it with a module adds all these definitions
 * to that module.
 */
internal object MyJumboModuleInitializer : (Module) -> Unit {

    /**
     * `run` makes the module the receiver, so `single` and `factory` below register on it
     * directly.
     */
    override fun invoke(module: Module): Unit = module.run {
        // Only lookups that use the same `named("my_jumbo_job_manager")` qualifier reach this
        // instance. Its third argument needs a definition registered under
        // `named("my_jumbo_job_creator")`.
        single(named("my_jumbo_job_manager")) {
            JobManager(
                get(),
                get(),
                get(named("my_jumbo_job_creator"))
            )
        }

        factory { MyJumboRelevantOrderCellViewModel(get(), get()) }
        factory { NewMyJumboViewModel(get(), get(), get(), get(), get()) }
        factory { MyProfileViewModel(get(), get(), get(), get(), get()) }
        single { SocialListToCarouselItemMapper() }
        factory { InboxNotificationViewModel(get(), get(), get(), get(), get(), get()) }
        // The client id is read from the application's string resources each time this view model
        // is created.
        factory { LoginBottomSheetDialogViewModel(androidApplication().getString(R.string.client_id)) }
        factory { EditAddressViewModel(get(), get(), get(), get()) }
        factory { EditContactInfoViewModel(get(), get(), get(), get(), get(), get()) }
        factory { JumboExtrasViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { AccountDeletionViewModel(get(), get(), get(), get(), get(), get()) }
        single { MyJumboTrackingHelper(get()) }
        // Registered under the `INBOX_NOTIFICATION_LIST_ADAPTER` qualifier, so an unqualified
        // lookup will not find it. The adapter starts with an empty list. The binder casts each
        // item's live data to `InboxNotificationInteractionLiveData`, and the cast throws
        // `ClassCastException` if the item holds any other type.
        factory(INBOX_NOTIFICATION_LIST_ADAPTER) {
            SimpleListAdapter<NotificationListItem>(
                mutableListOf(),
                { InboxNotificationListItemView(context) },
                { liveData, view -> view.inboxNotificationBindableViewModel = liveData as InboxNotificationInteractionLiveData }
            )
        }
        factory { MyJumboOrderServiceViewModel(get(), get(), get(), get()) }
        factory(COMMUNICATION_LINK_TITLE) { LinkTitleViewModel() }
        factory { MyJumboWebAppCellViewModel(get(), get()) }
        factory { BannerItemViewModel(get()) }
        // The five configuration strings are read from the `Context` once, when this single is
        // first resolved. They stay fixed for the life of the container.
        single {
            MyJumboConfigFactory(
                get<Context>().getString(R.string.git_hub_api_url),
                get<Context>().getString(R.string.git_hub_my_jumbo_ab_tests_repository),
                get<Context>().getString(R.string.git_hub_my_jumbo_ab_tests_file),
                get<Context>().getString(R.string.git_hub_my_jumbo_ab_tests_branch),
                get<Context>().getString(R.string.git_hub_my_jumbo_ab_tests_token)
            )
        }
        // The intent is built when the command is created, not when it runs. Each lookup therefore
        // makes a fresh intent.
        factory {
            NavigateToExtrasCommand(
                NavigationUtils.getMyJumboExtrasActivityIntent(get())
            )
        }
        factory {
            // The lambda runs on each carousel selection, so its `get()` calls resolve at
            // selection time. Tracking parameters combine the section's identifier and title with
            // the item's identifier.
            CarouselItemSelectedCommand({
                    carouselItem, section ->
                NavigationUtils.getLabLinkOrDeeplinkIntent(
                    get(),
                    carouselItem.href(),
                    carouselItem.deepLink(),
                    trackingParams = get<MyJumboTrackingHelper>().fillTrackingParams(
                        section.identifier(),
                        section.title(),
                        carouselItem.identifier()
                    )
                )
            })
        }
        factory {
            NavigateToProfileCommand(
                NavigationUtils.getProfileIntentWithNormalStart(get())
            )
        }

        factory {
            NavigateToDebugSettingsCommand(
                NavigationUtils.getDebugSettingsIntent(get())
            )
        }

        // All thirteen arguments are resolved by type, in constructor order. Each parameter type
        // needs an unqualified definition, or resolution fails at lookup.
        factory {
            MyJumboCommandFactory(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        factory { MyJumboStateTracking(get()) }
        factory { MyJumboScreenTracking(get()) }
        factory { RelevantOrderCellScreenHelper(get()) }
        factory { JumboExtrasScreenTrackingHelper(get()) }
        factory { MyProfileTracker(get()) }
        factory { OrderAlarmTracker(get()) }
        factory {
            MyJumboScreenTrackingHelper(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        // `bind` makes this same single instance resolvable both as its own type and as
        // `JsonAdapter.Factory`.
        single { FrontendContentPageObjectAdapter.FACTORY } bind JsonAdapter.Factory::class

        single { FrontendContentService(get()) }

        // Builds a Moshi adapter for `FrontendContentPageResponse` from the registered `Moshi`
        // instance on every lookup. It is reachable only through the
        // `"FrontendContentPageResponseAdapter"` qualifier.
        factory<JsonAdapter<FrontendContentPageResponse>>(
            named("FrontendContentPageResponseAdapter")
        ) { get<Moshi>().adapter(FrontendContentPageResponse::class.java) }

        factory {
            // The lambda takes a URL when the command runs. The clicked-from tracking value is
            // fixed to `AppLink.PASSWORD_HAS_CHANGED` for every call.
            NavigateToPasswordResetConfirmationCommand { url: String ->
                NavigationUtils.getLabLinkOrDeeplinkIntent(
                    get(),
                    url,
                    trackingParams = mapOf(NavigationUtils.CLICKED_FROM_KEY to AppLink.PASSWORD_HAS_CHANGED)
                )
            }
        }
        // Like the other view models here, it is a factory, so each screen gets its own instance
        // rather than shared state.
        factory { ChangePasswordViewModel(get(), get(), get(), get(), get()) }
        factory { JumboNotificationDetailsViewModel(get(), get(), get(), get(), get(), get()) }
    }
}
