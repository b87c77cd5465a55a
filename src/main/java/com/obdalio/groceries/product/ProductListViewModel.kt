/*
 * Drives a paged product list for a category or search: it holds the current ProductSearchOption,
 * and each time the list is invalidated the Pager builds a fresh ProductSearchPagingSource from
 * that option. The init overloads, tab resets, filter and sort changes all follow the same order:
 * first replace searchOption, then invalidate the latest data source so the next source reads the
 * new value. The paging source reports its first result through onInitialResult, which fills the
 * sort, filter, count and header LiveData. Sub-category tabs and horizontal filters share one
 * rule: a horizontal filter whose lowercased title equals a tab's joined filter names is hidden.
 */
package com.obdalio.groceries.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.ads.streaem.StreaemAdsRepository
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.core.Text
import com.obdalio.base.weaving.Weavable
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.groceries.GroceriesTrackingHelper
import com.obdalio.libraries.l10n.R
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.client.NetworkState
import com.obdalio.network.core.CallResult
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.product.BannerItemViewModelFactory
import com.obdalio.product.BaseProductViewModel
import com.obdalio.product.extensions.toListItemViewModel
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.product.ProductSearchPagingSource
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductSearchResult
import com.obdalio.services.product.data.SearchFilter
import com.obdalio.services.product.data.SortOption
import com.obdalio.services.product.data.WeavableAd
import com.obdalio.services.product.extensions.findFilterTitleAndCategory
import com.obdalio.services.product.filters.FilterItem
import com.obdalio.services.product.filters.ProductSearchOption
import com.obdalio.services.sponsored.SponsoredProductsOperationFactory
import com.obdalio.uicomponent.filter.FilterViewStateHolder
import com.obdalio.uicomponent.filter.HorizontalFiltersViewModel
import com.obdalio.uicomponent.lister.PAGING_CONFIG
import com.obdalio.uicompose.listers.CollapsibleInfoListItem
import com.obdalio.uicompose.resources.toAnnotatedString

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import org.koin.core.component.get

class ProductListViewModel(
    private val repository: ProductRepository,
    private val accountDao: AccountDao,
    private val sharedPreferences: JumboSharedPreferences,
    private val groceriesTrackingHelper: GroceriesTrackingHelper,
    internal val sponsoredProductsOperationFactory: SponsoredProductsOperationFactory,
    private val featureToggleRepository: FeatureToggleRepository,
    private val bannerItemViewModelFactory: BannerItemViewModelFactory,
    private val streaemAdsRepository: StreaemAdsRepository,
) :
    CoroutineBaseViewModel(),
    NavigationCommander {
    /**
     * The most recent source built by the Pager factory; it stays null until paging is first
     * collected, so an earlier invalidate call does nothing.
     */
    private var dataSource: ProductSearchPagingSource? = null
    var selectedTab = 0

    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    /**
     * The factory lambda runs on every invalidation and reads searchOption at that moment, which
     * is why callers must update searchOption before calling invalidate; cachedIn keeps loaded
     * pages alive across collectors for the life of viewModelScope.
     */
    val pager: Flow<PagingData<ListItemViewModel>> = Pager(PAGING_CONFIG) {
        // Resolved from Koin each time a source is built; this shadows the constructor's
        // repository inside the lambda.
        val repository: ProductRepository = get()
        ProductSearchPagingSource(
            searchOption,
            ::onInitialResult,
            ::mapViewModel,
            weavableMapper = ::mapToWeavable,
            repository = repository,
            featureToggleRepository = featureToggleRepository,
        ).also {
            dataSource = it
        }
    }.flow.cachedIn(viewModelScope)

    val title: MutableLiveData<String> = MutableLiveData()
    val isEmpty = MutableLiveData<Boolean>()
    val viewState: MutableLiveData<LoadState> = MutableLiveData()
    val onFiltersSelected: LiveEvent<Boolean> = LiveEvent()
    val onSortSelected: LiveEvent<Boolean> = LiveEvent()
    val totalItemCount = MutableLiveData<Int>()
    var searchOptionFilterCount: MutableLiveData<Int> = MutableLiveData()
    val headers: MutableLiveData<List<ListItemViewModel>> = MutableLiveData(emptyList())
    val sortOptions = MutableLiveData<List<SortOption>>(emptyList())
    /**
     * The first part holds the filters and the second the active filter count; -1 marks that no
     * result has arrived yet.
     */
    val filterOptions = MutableLiveData<Pair<List<SearchFilter>, Int>>(emptyList<SearchFilter>() to -1)
    val tabs: MutableLiveData<Map<Text, List<FilterItem>>> = MutableLiveData()
    /**
     * Each selection is tracked first and then applied through changeFilter, which reloads the
     * list.
     */
    val horizontalFiltersViewModel = HorizontalFiltersViewModel<String> {
        groceriesTrackingHelper.trackHorizontalFilter(it)
        changeFilter(it)
    }

    var searchOption = ProductSearchOption()
    /**
     * The fallback used by changeFilter when a filter string yields no ids; the init overloads and
     * reset set it.
     */
    private var initialFilterOption: List<FilterItem> = emptyList()

    val filterViewStateHolder: LiveData<FilterViewStateHolder> = filterOptions.map(ToFilterViewStateHolder)
    /**
     * One banner instance, reused in every header list that shows it.
     */
    private val swipeBanner = SwipeBannerItem()

    /**
     * Order matters: searchOption must be set before fetchStreaemAds and loadSubCategories read
     * it, and before invalidate lets the next source use it.
     */
    fun init(
        initialSearch: ProductSearchOption,
    ) {
        searchOption = initialSearch
        initialFilterOption = initialSearch.filters
        fetchStreaemAds()

        if (initialSearch.productSubGroup != null) {
            loadSubCategories(initialSearch)
        }
        dataSource?.invalidate()
        title.value = initialSearch.filters.firstOrNull()?.title
    }

    fun init(
        categoryTitle: String,
        initialFilter: String,
    ) {
        // The filter string is split into id-only FilterItems; a null string gives no filters.
        searchOption = mapFilterString(initialFilter)?.let {
            ProductSearchOption(filters = it)
        } ?: ProductSearchOption()
        fetchStreaemAds()

        initialFilterOption = searchOption.filters

        if (searchOption.productSubGroup != null) {
            loadSubCategories(searchOption)
        }
        dataSource?.invalidate()
        title.value = categoryTitle
    }

    /**
     * Does nothing without a root group; a missing sub group is sent as an empty string, and ads
     * are only added when the repository returns one.
     */
    private fun fetchStreaemAds(): Job = launch {
        val root = searchOption.productRootGroup ?: return@launch
        streaemAdsRepository.getAdByCategory(root, searchOption.productSubGroup.orEmpty())?.run {
            bannerItemViewModelFactory.addAds(this)
        }
    }

    internal fun mapToWeavable(productSearchResult: ProductSearchResult, weavableAd: WeavableAd): Weavable<ListItemViewModel> {
        return bannerItemViewModelFactory.toWeavable(searchOption, productSearchResult, weavableAd)
    }

    /**
     * Looks up sub-categories using the first filter's id (empty if there are no filters); a
     * failed call leaves tabs unchanged.
     */
    private fun loadSubCategories(initialSearch: ProductSearchOption) {
        launch {
            val result = repository.retrieveSubCategories(initialSearch.filters.firstOrNull()?.id.orEmpty())
            val categories = if (result is CallResult.Success) result.value else null
            if (categories != null) {
                // Tabs are only shown when there is at least one sub category next to "all"
                tabs.value = mutableMapOf(Text.of(R.string.tab_all) to initialSearch.filters)
                    .plus(
                        categories.map {
                            // Each sub-category tab filters on that category alone, as a single
                            // FilterItem built from its id and title.
                            Text.of(it.title) to listOf(FilterItem(it.id, it.title, 0, false))
                        },
                    ).let {
                        // The map always starts with the "all" entry, so a size of 1 means no
                        // sub-category was returned and no tabs are shown; a sub-category whose
                        // title matches an existing key replaces that entry.
                        if (it.size > 1) it else emptyMap()
                    }
                // Horizontal filters may already be shown from an earlier result, so any that now
                // match a tab are removed from the adapter.
                if (horizontalFiltersViewModel.adapter.itemCount > 0) {
                    // Hide horizontal filters that duplicate a tab
                    val filterLists = toFilterNames(tabs.value?.values.orEmpty())
                    val adapterViewModelList = horizontalFiltersViewModel.adapter.viewModelList
                    horizontalFiltersViewModel.adapter.reset(adapterViewModelList.filter { !filterLists.contains(it.title.lowercase()) })
                }
            }
        }
    }

    /**
     * A key not in tabs is ignored; otherwise that tab's filters become both the active filters
     * and the fallback for changeFilter.
     */
    fun reset(tabKey: Text) {
        tabs.value?.get(tabKey)?.run {
            searchOption = searchOption.copy(filters = this)
            initialFilterOption = this
            dataSource?.invalidate()
        }
    }

    /**
     * PAT is disabled exactly when the search option does not enable it, and every item is tagged
     * with the browse location.
     */
    internal fun mapViewModel(product: ProductListItem): ListItemViewModel = product.toListItemViewModel(
        disablePAT = !searchOption.enablePAT,
        locationType = "browse",
    )

    /**
     * Sort options, filters and the total are posted because this can run off the main thread;
     * horizontal filters go to the main dispatcher before the reset.
     */
    internal fun onInitialResult(searchOption: ProductSearchOption, result: ProductSearchResult) {
        sortOptions.postValue(result.sortOptions.data)
        filterOptions.postValue(result.filters.data to result.filters.activeFilterCount)

        totalItemCount.postValue(result.products.total)

        isEmpty.value = result.products.data.isEmpty()
        val filterLists = toFilterNames(tabs.value?.values.orEmpty())
        // Example: if a tab holds one filter that LowercaseFilterName renders as "fruit", a
        // horizontal filter titled "Fruit" is dropped here.
        val horizontalFilterList = result.horizontalFilters.data.filter { !filterLists.contains(it.title.lowercase()) }

        launch(Dispatchers.Main) {
            horizontalFiltersViewModel.reset(horizontalFilterList)
        }

        // Headers are built in display order: horizontal filters (only if any remain), then the
        // server header, then the swipe banner.
        val headers = mutableListOf<ListItemViewModel>().apply {
            if (horizontalFilterList.isNotEmpty()) {
                add(horizontalFiltersViewModel)
            }
            result.header?.run {
                add(
                    CollapsibleInfoListItem(
                        title = title.orEmpty(),
                        body = shortBody.toAnnotatedString(false),
                        expandable = false,
                        linkText = linkText,
                        url = url,
                        navigateToUrl = { navigate(OpenUrlAction(it)) },
                    ),
                )
            }
            // The banner appears at most once per session and only while the stored count is below
            // 10, so a count going 0 through 9 allows ten showings in total; both preferences are
            // updated before it is added.
            if (result.products.total > 0 &&
                accountDao.isLoggedIn &&
                !sharedPreferences.hasSeenSwipeToAddBannerInSession &&
                sharedPreferences.hasSeenSwipeToAddBannerCount < 10
            ) {
                sharedPreferences.hasSeenSwipeToAddBannerInSession = true
                sharedPreferences.hasSeenSwipeToAddBannerCount += 1
                add(swipeBanner)
            }
        }
        this.headers.postValue(headers)
    }

    private fun toFilterNames(filterLists: Iterable<List<FilterItem>>): List<String> = filterLists.map { stringifyName(it) }

    /**
     * Each tab's filter list becomes one string, with items mapped by LowercaseFilterName and
     * joined by single spaces.
     */
    private fun stringifyName(filters: List<FilterItem>): String = filters.joinToString(" ", transform = LowercaseFilterName)

    fun changeSortOrder(order: String) {
        searchOption = searchOption.copy(sortOrder = order)
        dataSource?.invalidate()
    }

    /**
     * Tracking happens only when the id matches a known filter title; the list reloads either way.
     */
    fun changeFilter(filter: String?) {
        filter?.let {
            val (title, category) = filterOptions.value?.first.findFilterTitleAndCategory(it)
            if (title != null) {
                groceriesTrackingHelper.trackFilterSelected(filterTitle = title, filterCategory = category)
            }
        }

        // A null filter string, or one made only of spaces, falls back to the initial filters, so
        // clearing every selection returns to the starting view.
        val filters = mapFilterString(filter)?.takeIf { it.isNotEmpty() }
            ?: initialFilterOption
        searchOption = searchOption.copy(filters = filters)
        dataSource?.invalidate()
    }

    /**
     * Example: "a  b" splits into "a", "", "b"; the empty token is dropped, giving two FilterItems
     * with blank titles.
     */
    private fun mapFilterString(filter: String?): List<FilterItem>? = filter?.split(' ')?.map { FilterItem(it, "", 0, false) }?.filter {
        it.id.isNotEmpty()
    }

    fun onFilterClick() {
        onFiltersSelected.value = true
    }

    fun onSortClick() {
        onSortSelected.value = true
    }

    /**
     * The passed filters list is edited in place, so it must be an ArrayList; if it is empty the
     * category pass is skipped.
     */
    fun setSearchOptionData(searchOption: ProductSearchOption) {
        this.searchOption = searchOption
        searchOption.filters.firstOrNull()?.let {
            // Keep only the last category filter, drop the earlier ones
            var hasCategory = false
            // The loop walks backwards so the last category found is the one kept, and removing an
            // item never shifts an index still to be visited; for example [cat A, x, cat B]
            // becomes [x, cat B].
            for (i in searchOption.filters.indices.reversed()) {
                if (searchOption.filters[i].isCategory) {
                    if (hasCategory) {
                        (searchOption.filters as ArrayList).removeAt(i)
                    }
                    hasCategory = true
                }
            }
        }
        searchOptionFilterCount.value = searchOption.filters.size
        dataSource?.invalidate()
    }

    /**
     * The retry lambda from the caller runs when the user retries, and maintenance-mode errors are
     * routed through errorViewModel's navigation.
     */
    fun onError(throwable: Throwable, retry: () -> Unit) {
        val builder = NetworkErrorLayoutFactory.Builder()
            .maintenanceModeException(
                networkState = NetworkState.error(throwable),
                navigateToMaintenance = errorViewModel.navigateToMaintenance,
            ).onRetry { retry() }
        errorViewModel.informError(builder.build())
    }

    /**
     * Only sponsored product items are recorded; every other list item is ignored.
     */
    fun onEveryImpression(model: ListItemViewModel) {
        if (model is BaseProductViewModel && model.product.isSponsored) {
            launch { addSponsoredImpression(model) }
        }
    }
}
