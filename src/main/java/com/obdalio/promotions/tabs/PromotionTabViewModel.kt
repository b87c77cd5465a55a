/*
 * Loads the promotions of one tab for the selected validity period and turns the response into a
 * flat list of list-item view models for the screen. loadPromotionData picks a config from the
 * shopping mode and a header view model, then load fetches through the repository proxy. The
 * response is mapped in one of four shapes: dealback, grouped, categorized or plain. Ads are then
 * woven in and the result is posted to listViewModels. Empty results go to the empty-state view
 * model and failures go to the error view model with a retry. showCurrentPromotions and
 * showNextPromotions change the shared period field before reloading, and category filters report
 * list indexes through scrollToIndex.
 */
package com.obdalio.promotions.tabs

import androidx.lifecycle.MutableLiveData
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.ads.streaem.StreaemAdsRepository
import com.obdalio.ads.streaem.StreaemPlacement
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.base.core.providers.OrderDateProvider
import com.obdalio.base.error.ErrorLayoutData
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.libraries.l10n.R
import com.obdalio.network.core.CallResult
import com.obdalio.promotions.PromotionTabTopParameters
import com.obdalio.promotions.PromotionsTrackingHelper
import com.obdalio.promotions.data.Promotion
import com.obdalio.promotions.data.PromotionCategory
import com.obdalio.promotions.data.PromotionGroup
import com.obdalio.promotions.data.PromotionGroupResponse
import com.obdalio.promotions.data.PromotionTab
import com.obdalio.promotions.data.PromotionTabPeriod
import com.obdalio.promotions.service.PromotionRepositoryProxy
import com.obdalio.promotions.tabs.PromotionListItemViewModel.DealbackSection
import com.obdalio.promotions.tabs.PromotionListItemViewModel.Group
import com.obdalio.promotions.tabs.PromotionListItemViewModel.Item
import com.obdalio.promotions.tabs.PromotionListItemViewModel.PromotionCarouselItem
import com.obdalio.promotions.tabs.PromotionListItemViewModel.Section
import com.obdalio.promotions.tabs.PromotionListItemViewModel.StackableDealbackSection
import com.obdalio.services.shoppingmode.ShoppingModeState
import com.obdalio.uicomponent.filter.Filter
import com.obdalio.uicomponent.filter.HorizontalFiltersViewModel
import com.obdalio.uicomponent.views.empty.EmptyStateData
import com.obdalio.uicomponent.views.empty.EmptyStateViewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class PromotionTabViewModel(
    private val tab: PromotionTab,
    private val promotionsRepositoryProxy: PromotionRepositoryProxy,
    private val promotionTabConfigFactory: PromotionTabConfigFactory,
    private val shoppingModeState: ShoppingModeState,
    private val orderDateProvider: OrderDateProvider,
    private val trackingHelper: PromotionsTrackingHelper,
    private val accountDao: AccountDao,
    private val streaemAdRepository: StreaemAdsRepository
) : CoroutineBaseViewModel() {

    /**
     * Header shown above the list: either a filter header for a known order date or the
     * period-switching top view model.
     */
    var topViewModel = MutableLiveData<ListItemViewModel>()
    val title = tab.title

    /**
     * The first two runtimes of the tab; nextPeriod is null when the tab has fewer than two.
     */
    val firstPeriod = tab.runtimes.firstOrNull()
    val nextPeriod = tab.runtimes.getOrNull(1)
    /**
     * Period whose promotions are loaded; it stays null when the tab has no runtimes, and loading
     * then shows only the empty state.
     */
    private var period: PromotionTabPeriod? = firstPeriod

    val listViewModels = MutableLiveData<List<ListItemViewModel>>(emptyList())

    /**
     * One-shot event carrying the list index a tapped category filter should scroll to.
     */
    val scrollToIndex = SingleLiveEvent<Int>()

    val disclaimerContentId: DisclaimerType = DisclaimerType.CONTENT_TYPE_PROMOTION_DISCLAIMER
    val emptyStateViewModel: EmptyStateViewModel by inject { parametersOf(null) }

    /**
     * Resolved lazily through Koin, so it is built on first use from the first two periods;
     * isNextPeriodValid is true only when a next period exists and ends after it starts.
     */
    private val promoTabViewModel: PromotionTabTopViewModel by inject {
        parametersOf(
            PromotionTabTopParameters(
                currentValidityPeriod = firstPeriod?.shortTitle,
                nextValidityPeriod = nextPeriod?.shortTitle,
                currentTitle = firstPeriod?.heading,
                nextTitle = nextPeriod?.heading,
                currentSubtitle = firstPeriod?.title,
                nextSubtitle = nextPeriod?.title,
                isNextPeriodValid = nextPeriod != null && nextPeriod.end > nextPeriod.start
            )
        )
    }

    /**
     * Entry point for (re)loading; call it again after period changes, as the show methods do.
     */
    fun loadPromotionData() {
        val periodId = period?.id
        if (periodId == null) {
            // Without a period id there is nothing to fetch; a Basket config with an empty period
            // id is built only to supply its empty-state text.
            showEmptyState(PromotionTabConfig.Basket(tab.id, "", null))
            return
        }

        val currentAppMode = shoppingModeState.currentAppMode.value
        // The current app mode decides whether a Basket or an AmendOrder config is used for the
        // request.
        val promoState = promotionTabConfigFactory.fromMode(currentAppMode, tab.id, periodId)

        val promoViewModel: ListItemViewModel = when (promoState) {
            is PromotionTabConfig.Basket -> {
                // In basket mode a known order date replaces the period-switching header with a
                // filter header titled by the tab.
                val orderDate = orderDateProvider.orderDate
                if (orderDate != null) {
                    PromotionFilterViewModel(title, orderDate)
                } else {
                    promoTabViewModel
                }
            }
            is PromotionTabConfig.AmendOrder -> PromotionFilterViewModel(title, promoState.amendOrderFilterDate)
        }

        // Posts only when the header differs from the current value, so observers are not notified
        // again with the same header.
        if (promoViewModel != topViewModel.value) {
            topViewModel.value = promoViewModel
        }

        load(promoState)
    }

    private fun load(state: PromotionTabConfig) {
        // Fetches and maps inside the loader coroutine; a success with a null value changes
        // neither the list nor the empty state.
        launchWithLoader {
            val callResult = promotionsRepositoryProxy.getPromotions(state)
            (callResult as? CallResult.Success)?.value?.let { promotionGroupResponse ->
                val mappedItems = mapPromotionItemViewModels(promotionGroupResponse)
                // Clearing the list keeps items of a previously loaded period from staying under
                // the empty state.
                if (mappedItems.isEmpty()) {
                    listViewModels.value = emptyList()
                    showEmptyState(state)
                } else {
                    // Placement ads are fetched only when there are promotions to weave them into.
                    val placementAds = streaemAdRepository.getAdsByPlacement(StreaemPlacement.PROMO)
                    emptyStateViewModel.updateState(false)
                    // Weaves both the ads from the response and the placement ads into the mapped
                    // items.
                    val weavedList = with(PromotionWeavingHelper) {
                        mappedItems.weaveAds(
                            ads = promotionGroupResponse.advertisements?.data.orEmpty(),
                            streaemAds = placementAds
                        )
                    }
                    listViewModels.value = weavedList
                }
            }
            (callResult as? CallResult.Failure)?.exception?.let {
                // The retry action calls load with the same config, so a retry reuses the period
                // and mode of the failed request.
                errorViewModel.informError(
                    data = ErrorLayoutData(
                        mainText = Text.of(R.string.error_state_main_text),
                        subText = Text.of(R.string.error_state_sub_text),
                        buttonText = Text.of(R.string.error_state_button_text),
                        null,
                        onClick = { load(state) }
                    )
                )
            }
        }
    }

    /**
     * The empty text comes from the config, so basket and amend-order states can show different
     * messages.
     */
    private fun showEmptyState(configState: PromotionTabConfig) {
        emptyStateViewModel.updateState(
            isEmpty = true,
            state = EmptyStateData(
                text = configState.emptyText,
                animationId = com.obdalio.libraries.resources.R.raw.anim_no_results
            )
        )
    }

    fun showCurrentPromotions() {
        period = firstPeriod
        loadPromotionData()
    }

    /**
     * When the tab has only one runtime, nextPeriod is null and this shows the empty state.
     */
    fun showNextPromotions() {
        period = nextPeriod
        loadPromotionData()
    }

    /**
     * Checks run in order: the dealback tab wins only when it has groups, then the grouping flag,
     * then categories, else plain promotions.
     */
    private fun mapPromotionItemViewModels(promotionGroup: PromotionGroupResponse): List<ListItemViewModel> {
        return when {
            tab.id == DEALBACK_ID && promotionGroup.groups.isNotEmpty() -> {
                mapDealbackPromotionItemViewModels(promotionGroup)
            }

            promotionGroup.promotion2023StrategyEnabled -> mapPromotionGroups(promotionGroup.groups)
            promotionGroup.categories.isNotEmpty() -> mapPromotionCategories(promotionGroup.categories)
            else -> promotionGroup.promotions.toViewModels()
        }
    }

    /**
     * A group with categories gets a header flagged true plus its categories; a group with only
     * promotions gets a header and a carousel; a group with neither adds nothing.
     */
    private fun mapPromotionGroups(groups: List<PromotionGroup>): List<ListItemViewModel> {
        return buildList {
            groups.forEach { group ->
                when {
                    group.categories.isNotEmpty() -> {
                        add(Group(group.title, true))
                        // The builder's current size is the offset, so filter indexes point into
                        // the whole list; with one earlier group header, size is 1, the filter
                        // sits at 1 and the first section at 2.
                        addAll(mapPromotionCategories(group.categories, size))
                    }
                    group.promotions.isNotEmpty() -> {
                        add(Group(group.title))
                        add(
                            PromotionCarouselItem(
                                group.promotions,
                                onPromotionImpression = ::onPromotionImpression,
                                groupTitle = group.title
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Impression callback handed to each carousel; a missing user type name is tracked as an empty
     * string.
     */
    private fun onPromotionImpression(promotion: Promotion, listTitle: String) {
        trackingHelper.trackPromoImpression(
            promotion,
            accountDao.customerID,
            accountDao.userTypeName.orEmpty(),
            listTitle
        )
    }

    /**
     * Returns the optional filter row first, then for each category a section header followed by
     * one item per promotion.
     */
    private fun mapPromotionCategories(
        categories: List<PromotionCategory>,
        initialOffset: Int = 0
    ): List<ListItemViewModel> {
        val filterViewModel = mapFilters(categories, initialOffset)
        val listItemViewModels = categories
            .flatMap { category ->
                listOf(
                    Section(
                        inputTitle = category.title,
                        tab.id
                    )
                ) + category.promotions.toViewModels()
            }
        return listOfNotNull(filterViewModel) + listItemViewModels
    }

    /**
     * Dealback layout: categories of all groups are flattened, each gets a stackable or a plain
     * dealback header by its flag, and no filter row is added.
     */
    private fun mapDealbackPromotionItemViewModels(response: PromotionGroupResponse): List<ListItemViewModel> {
        return response.groups
            .asSequence()
            .flatMap { it.categories }
            .flatMap { category ->
                listOf(
                    when {
                        category.isStackableDealbackCategory -> {
                            StackableDealbackSection(category.title, category.subtitle)
                        }
                        else -> {
                            DealbackSection(category.title, category.subtitle)
                        }
                    }
                ) + category.promotions.toViewModels()
            }.toList()
    }

    /**
     * Wraps each promotion in a list item, keeping the order.
     */
    private fun List<Promotion>.toViewModels(): List<Item> = map { Item(it) }

    private fun mapFilters(categories: List<PromotionCategory>, initialOffset: Int = 0): HorizontalFiltersViewModel<Int>? {
        // The dealback tab never gets a filter row.
        if (tab.id == DEALBACK_ID) return null

        val filters = mutableListOf<Filter<Int>>()
        // Each category takes one row for its section header plus one per promotion
        var indexOffset = initialOffset+1
        categories.forEach { category ->
            filters.add(object : Filter<Int> {
                override val title: String = category.title
                // The filter's value is the list index of the category's section header; with
                // offset 0 and categories of 2 and 3 promotions, the values are 1 and 4.
                override val filters: Int = indexOffset
            })
            indexOffset += category.promotions.size + 1
        }

        val filterViewModel: HorizontalFiltersViewModel<Int> =
            HorizontalFiltersViewModel {
                scrollToIndex.value = it
            }
        filterViewModel.reset(filters)
        return filterViewModel
    }

    /**
     * Click tracking for a promotion, tagged with the title of the group it was shown in.
     */
    fun onPromotionClicked(promotion: Promotion, groupTitle: String) {
        trackingHelper.trackPromoClick(
            promotion,
            accountDao.customerID,
            accountDao.userTypeName.orEmpty(),
            groupTitle
        )
    }

    companion object {
        /**
         * Tab id that selects the dealback layout and turns off category filters.
         */
        private const val DEALBACK_ID = "geenbestelkosten"
    }
}
