/*
 * Adds this feature's dependency definitions to a Koin module supplied by the caller. Each
 * definition gets one of four lifetimes. Singles are shared, factories are built fresh on every
 * lookup, view models are tied to an Android owner, and one named scope holds event-bus instances.
 */
package com.obdalio.sociallist

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Registers this feature's definitions on a given Koin module. Order of registration does not
 * matter, because each definition resolves its dependencies only when an instance is created.
 */
internal object SocialListModuleInit : (Module) -> Unit {
    override fun invoke(module: Module) {
        // A single yields one instance for the container's lifetime, so any state it holds is seen
        // by every consumer.
        module.single(definition = SocialListServiceDefinition)
        module.single(definition = SocialListsRepositoryDefinition)
        module.single(definition = FavoritesRepositoryDefinition)
        module.single(definition = SocialListTrackingHelperDefinition)

        // A factory builds a new instance on each injection, so nothing is shared between callers.
        module.factory(definition = SocialListToCarouselItemMapperDefinition)
        // Analytics
        module.factory(definition = ChangeQuantityAnalyticsDefinition)
        module.factory(definition = SocialListsDataSourceFactoryDefinition)
        // The same adapter definition is bound again below under a different qualifier. Each name
        // resolves to its own fresh instance, and consumers must request it by that name.
        module.factory(NAME_JUMBO_LIST_ADAPTER, definition = SocialListAdapterDefinition)
        // A viewModel instance is kept by the owner's ViewModelStore, so it survives configuration
        // changes until that owner is cleared.
        module.viewModel(definition = AddToSocialListViewModelDefinition)
        module.factory(NAME_ADD_SOCIAL_LIST_ADAPTER, definition = SocialListAdapterDefinition)
        module.viewModel(definition = ListDetailScreenViewModelDefinition)
        module.viewModel(definition = ChangeListQuantitiesViewModelDefinition)
        module.viewModel(definition = MyListsOverviewViewModelDefinition)
        module.viewModel(definition = ListsPerTypeViewModelDefinition)
        module.viewModel(definition = CreateListViewModelDefinition)
        module.viewModel(definition = UpdateListViewModelDefinition)

        // Definitions in this scope exist only while a scope with this name is open, are shared
        // within it and are dropped when it closes.
        module.scope(named(EventBusKeys.CHANGE_QUANTITY_EVENT_BUS_SCOPE), EventBusScopeDefinition)

        module.factory(definition = SocialListsDataSourceStrategyFactoryDefinition)
        // Each strategy is bound under its own qualifier, so a consumer selects one by name.
        module.factory(NAME_MY_LIST_DATA_SOURCE_STRATEGY, definition = MyListDataSourceStrategyDefinition)
        module.factory(NAME_SMART_LIST_DATA_SOURCE_STRATEGY, definition = SmartListDataSourceStrategyDefinition)
        module.factory(NAME_FOLLOW_LIST_DATA_SOURCE_STRATEGY, definition = FollowListDataSourceStrategyDefinition)
        module.factory(NAME_POPULAR_LIST_DATA_SOURCE_STRATEGY, definition = PopularListDataSourceStrategyDefinition)
        // Unqualified, so it is resolved by type alone.
        module.factory(definition = SearchListsByLabelsDataSourceStrategyDefinition)
        module.viewModel(definition = FavoritesViewModelDefinition)
        module.viewModel(definition = SearchListsByResultViewModelDefinition)
        module.factory(definition = SearchListByResultHeaderViewModelDefinition)
        module.viewModel(definition = AllLabelsViewModelDefinition)
        module.factory(definition = LabelListViewModelDefinition)
        module.factory(definition = AllLabelsTrackingHelperDefinition)
        module.viewModel(definition = DiscoverListsViewModelDefinition)
        module.factory(definition = PopularListsCarouselSectionViewModelDefinition)
        module.factory(definition = PromotedListsCarouselDefinition)
        module.factory(definition = PopularLabelsSectionDefinition)
        // Each lookup builds a new manager, so no manager state carries over between callers.
        module.factory(definition = MyJumboListsManagerDefinition)
    }
}
