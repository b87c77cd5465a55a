package com.obdalio.sociallist

import com.obdalio.services.lists.MyJumboListsManager
import com.obdalio.services.lists.SocialListService
import com.obdalio.services.lists.analytics.SocialListTrackingHelper
import com.obdalio.services.lists.mapper.SocialListToCarouselItemMapper
import com.obdalio.services.lists.repository.FavoritesRepository
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.sociallist.repository.SearchListsByLabelsDataSourceStrategy
import com.obdalio.sociallist.repository.SocialListsDataSourceFactory
import com.obdalio.sociallist.repository.SocialListsDataSourceStrategy
import com.obdalio.sociallist.tracking.ChangeQuantityAnalytics
import com.obdalio.sociallist.view.favorites.FavoritesViewModel
import com.obdalio.sociallist.view.label.AllLabelsTrackingHelper
import com.obdalio.sociallist.view.label.AllLabelsViewModel
import com.obdalio.sociallist.view.label.LabelListViewModel
import com.obdalio.sociallist.view.listdetail.ListDetailScreenViewModel
import com.obdalio.sociallist.view.listname.CreateListViewModel
import com.obdalio.sociallist.view.listname.UpdateListViewModel
import com.obdalio.sociallist.view.listquantities.ChangeListQuantitiesViewModel
import com.obdalio.sociallist.view.mylists.AddToSocialListViewModel
import com.obdalio.sociallist.view.mylists.DiscoverListsViewModel
import com.obdalio.sociallist.view.mylists.ListsPerTypeViewModel
import com.obdalio.sociallist.view.mylists.PopularLabelsSectionViewViewModel
import com.obdalio.sociallist.view.mylists.PopularListsCarouselSectionViewModel
import com.obdalio.sociallist.view.mylists.PromotedListsCarouselViewModel
import com.obdalio.sociallist.view.mylists.paging.SocialListsDataSourceStrategyFactory
import com.obdalio.sociallist.view.overview.MyListsOverviewViewModel
import com.obdalio.sociallist.view.searchlistsbylabel.SearchListByResultHeaderViewModel
import com.obdalio.sociallist.view.searchlistsbylabel.SearchListsByResultViewModel
import com.obdalio.uicomponent.lister.SimpleListAdapter

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind

/**
 * Registers this feature's definitions on a given Koin module. Order of registration does not
 * matter, because each get() resolves only when an instance is created.
 */
internal object SocialListModuleInit : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Singles hold one instance per Koin container, so every view model below shares the same
        // service, repositories and tracking helper.
        module.single { SocialListService(get()) }
        module.single { SocialListsRepository(get()) }
        module.single { FavoritesRepository(get(), get()) }
        module.single { SocialListTrackingHelper(get(), get(), get()) }

        module.factory { SocialListToCarouselItemMapper() }
        // Analytics
        module.factory { ChangeQuantityAnalytics(get()) }
        module.factory { SocialListsDataSourceFactory(get()) }
        // Both adapters share the type SimpleListAdapter, so qualifiers keep them apart. Factory
        // scope gives each consumer its own adapter instance.
        module.factory(NAME_JUMBO_LIST_ADAPTER) { SimpleListAdapter() }
        // The adapter argument must be requested by qualifier, because a plain get() does not
        // match a qualified definition.
        module.factory { AddToSocialListViewModel(get(), get(NAME_JUMBO_LIST_ADAPTER), get(), get(), get(), get(), get(), get()) }
        module.factory(NAME_ADD_SOCIAL_LIST_ADAPTER) { SimpleListAdapter() }
        module.factory { ListDetailScreenViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
        module.factory { ChangeListQuantitiesViewModel(get(), get(), get(), get(), get()) }
        module.factory { MyListsOverviewViewModel(get(), get()) }
        module.factory { ListsPerTypeViewModel(get(), get()) }
        module.factory { CreateListViewModel(get(), get(), get(), get()) }
        module.factory { UpdateListViewModel(get(), get()) }

        // Resolvable only from a scope created with this qualifier. Within one such scope, every
        // receiver shares the single scoped bus, while each receiver request builds a new
        // instance.
        module.scope(named("change_quantity_event_bus_scope")) {
            // bind also exposes the instance under the interface type.
            scoped { AndroidChangeQuantityEventBus(get()) } bind ChangeQuantityEventBus::class
            factory { AndroidChangeQuantityUpdatesReceiver(get(), get(), get(), get()) } bind ChangeQuantityUpdatesReceiver::class
        }

        module.factory { SocialListsDataSourceStrategyFactory(get(), get(), get(), get(), get(), get(), get()) }
        // The explicit type argument registers each strategy under the interface. The qualifiers
        // then select among the four implementations, since an unqualified request for the
        // interface matches none of them.
        module.factory<SocialListsDataSourceStrategy>(NAME_MY_LIST_DATA_SOURCE_STRATEGY) { MyListsDataSourceStrategy(get()) }
        module.factory<SocialListsDataSourceStrategy>(NAME_SMART_LIST_DATA_SOURCE_STRATEGY) { SmartListsDataSourceStrategy(get()) }
        module.factory<SocialListsDataSourceStrategy>(NAME_FOLLOW_LIST_DATA_SOURCE_STRATEGY) { FollowedListsDataSourceStrategy(get()) }
        module.factory<SocialListsDataSourceStrategy>(NAME_POPULAR_LIST_DATA_SOURCE_STRATEGY) { PopularListsDataSourceStrategy(get()) }
        // Registered under its concrete type without a qualifier, unlike the strategies above.
        module.factory { SearchListsByLabelsDataSourceStrategy(get()) }
        module.factory { FavoritesViewModel(get(), get()) }
        module.factory { SearchListsByResultViewModel(get(), get(), get()) }
        module.factory { SearchListByResultHeaderViewModel(get(), get(), get()) }
        module.factory { AllLabelsViewModel(get()) }
        module.factory { LabelListViewModel(get()) }
        module.factory { AllLabelsTrackingHelper(get(), get(), get()) }
        module.factory { DiscoverListsViewModel(get(), get()) }
        module.factory { PopularListsCarouselSectionViewModel(get(), get(), get()) }
        module.factory { PromotedListsCarouselViewModel(get(), get(), get()) }
        module.factory { PopularLabelsSectionViewViewModel(get(), get()) }
        module.factory { MyJumboListsManager(get(), get()) }
    }
}
