/*
 * Base view model for a product search screen. It turns typed text into live suggestions, and
 * turns a submitted query, sort order or filter string into a new search config that feeds a
 * Paging 3 pager. Each call that changes the search copies searchOption and invalidates the
 * current paging source. The pager factory then reads pagingSource again and records it in
 * dataSource. Suggestion fetching runs in one replaceable coroutine that onQueryChanged swaps on
 * every change, and onScreenStarted re-runs it when the app mode changes. Header items, the
 * loading flag and errors reach the screen through LiveData.
 */
package com.obdalio.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn

import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.extensions.openUrl
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.disclaimer.DisclaimerViewModel
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.client.NetworkState
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.product.vagueterm.VagueTermATBViewModel
import com.obdalio.search.SearchNavigation
import com.obdalio.search.SearchOperationsHandler
import com.obdalio.search.SearchSuggestion
import com.obdalio.search.SearchTrackingHelper
import com.obdalio.search.config.SearchOptions
import com.obdalio.search.suggestions.SearchSuggestionViewModel
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.product.SearchConfig
import com.obdalio.services.product.data.ReplacedIngredientItem
import com.obdalio.services.product.data.SearchFilter
import com.obdalio.services.product.data.SearchHeader
import com.obdalio.services.product.data.SortOption
import com.obdalio.services.product.data.SuggestedList
import com.obdalio.services.product.extensions.findFilterTitleAndCategory
import com.obdalio.services.product.extensions.toViewStateHolder
import com.obdalio.services.product.filters.ExtraSearchTrackingInfo
import com.obdalio.services.product.filters.FilterItem
import com.obdalio.services.shoppingmode.ShoppingModeState
import com.obdalio.uicomponent.R
import com.obdalio.uicomponent.filter.FilterViewStateHolder
import com.obdalio.uicomponent.filter.HorizontalFiltersViewModel
import com.obdalio.uicomponent.lister.PAGING_CONFIG
import com.obdalio.uicomponent.lister.cartridges.lists.SuggestedListsCartridgeViewModel
import com.obdalio.uicompose.listers.CollapsibleInfoListItem
import com.obdalio.uicompose.resources.toAnnotatedString

import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Subclasses supply the paging source, the suggestion source and list building, the filter
 * delimiter and tracking, while this class owns the state that ties them together.
 */
abstract class SearchViewModel internal constructor(
    var searchOption: SearchConfig,
    val options: SearchOptions,
    protected val trackingHelper: SearchTrackingHelper,
    protected val navigation: SearchNavigation,
    private val sharedPreferences: JumboSharedPreferences,
    private val accountDao: AccountDao,
    protected val featureToggleRepository: FeatureToggleRepository,
    protected val shoppingModeState: ShoppingModeState,
    internal val jumboConfigurationDao: JumboConfigurationDao
) : CoroutineBaseViewModel(), NavigationCommander, SearchOperationsHandler {

    /**
     * Holds the source the pager created last, so search, sort, filter and retry calls can
     * invalidate it. It is null until the pager first runs its factory, and until then those
     * invalidate calls do nothing.
     */
    internal var dataSource: PagingSource<Int, ListItemViewModel>? = null

    protected var header: SearchHeader? = null

    protected var trackingSearchSuggestion: String? = null
    protected var trackingSearchTerm: String? = null

    val isNewFilterBarEnabled = featureToggleRepository.isNewFilterBarEnabled
    override val navigationCommands = LiveEvent<NavigationCommand>()

    /**
     * True when either a vague term or a product SKU is being replaced; updateHeaders then leaves
     * out the suggested-lists cartridge.
     */
    protected val inReplaceMode = options.vagueTermToReplace != null || options.productSkuToReplace != null

    /**
     * The factory runs on the first collection and again after every invalidate. cachedIn keeps
     * the loaded pages in viewModelScope, so a collector that subscribes again reuses them instead
     * of reloading.
     */
    val pager: Flow<PagingData<ListItemViewModel>> = Pager(
        pagingSourceFactory = {
            val source = pagingSource
            dataSource = source
            source
        },
        config = PAGING_CONFIG
    )
        .flow
        .cachedIn(viewModelScope)

    /**
     * Read once per factory call, so each invalidation asks the subclass for the source of the
     * current searchOption.
     */
    protected abstract val pagingSource: PagingSource<Int, ListItemViewModel>

    private val _headerList = MutableLiveData<List<ListItemViewModel>>()
    protected val _footerList = MutableLiveData<List<ListItemViewModel>>()
    protected val _sortOptionList = MutableLiveData<List<SortOption>>()
    protected val _searchFilterList = MutableLiveData<Pair<List<SearchFilter>, Int>>()
    val searchFilterList: LiveData<Pair<List<SearchFilter>, Int>> = _searchFilterList

    /**
     * Recomputed on every emission of searchFilterList and stays unset until the first filter list
     * is posted.
     */
    val filterViewStateHolder: LiveData<FilterViewStateHolder> = searchFilterList.map { it.toViewStateHolder() }

    /**
     * Starts as an empty list rather than null, so updateHeaders simply adds no cartridge before
     * lists arrive.
     */
    protected val _suggestedLists = MutableLiveData<List<SuggestedList>>(emptyList())

    val headerList: LiveData<List<ListItemViewModel>>
        get() = _headerList
    val footerList: LiveData<List<ListItemViewModel>>
        get() = _footerList
    val sortOptionList: LiveData<List<SortOption>>
        get() = _sortOptionList
    val suggestedLists: LiveData<List<SuggestedList>>
        get() = _suggestedLists

    private val _searchResultSuggestionList = MutableLiveData<List<ListItemViewModel>>()

    val searchResultSuggestionList: LiveData<List<ListItemViewModel>>
        get() = _searchResultSuggestionList
    protected val _isBarcodeScannerVisible = MutableLiveData(options.showBarcodeScanner)
    val isBarcodeScannerVisible: LiveData<Boolean>
        get() = _isBarcodeScannerVisible
    /**
     * A standalone Job at start, so onQueryChanged always has a job it can check and cancel.
     */
    private var autoSuggestionsFetcher: Job = Job()
    /**
     * Lowercased query of the last fetch that got past the network call; it is sent as the
     * suggestion term in selection tracking.
     */
    private var lastSearchSuggestionTerm: String = ""

    /**
     * Fed only by onLoadStateChanged and never given sources, so it acts as a plain mutable flag.
     */
    private val _isLoadingVisible = MediatorLiveData<Boolean>()
    val isLoadingVisible: LiveData<Boolean>
        get() = _isLoadingVisible

    protected val _isFilterSortBarVisible = MutableLiveData(false)
    val isFilterSortBarVisible: LiveData<Boolean>
        get() = _isFilterSortBarVisible
    val isNewFilterBarVisible get() = featureToggleRepository.isNewFilterBarEnabled

    protected val _searchResultCount = MutableLiveData(0)
    val searchResultCount: LiveData<Int>
        get() = _searchResultCount

    val events = LiveEvent<Event>()
    val disclaimerViewModel = DisclaimerViewModel(DisclaimerType.CONTENT_TYPE_PRICE_DISCLAIMER)
    /**
     * A chip click is tracked first and then applied as a whole new filter string.
     */
    protected val horizontalFiltersViewModel =
        HorizontalFiltersViewModel<String> {
            trackingHelper.trackHorizontalFilter(it)
            changeFilter(it)
        }

    /**
     * Always stored trimmed, and changed only by search, even when the trimmed term is empty.
     */
    var searchTerm: String = ""
        private set

    val containsQuery: Boolean
        get() = searchTerm.isNotEmpty()

    /**
     * An empty query falls into the short-query branch of fetchSuggestionsForQuery, so the screen
     * opens with the smart suggestions.
     */
    init {
        fetchSuggestionsForQuery("")
    }

    /**
     * Suggestions are cleared before the blank check, so a blank submit empties the suggestion
     * list and blanks searchTerm but keeps the old searchOption and results. A non-blank term
     * copies the config with the term and tracking info, null and an empty mutable list in the
     * next two positions, and reloads.
     */
    open fun search(newSearch: String, trackingInfo: ExtraSearchTrackingInfo) {
        clearSearchSuggestions()
        searchTerm = newSearch.trim()
        if (searchTerm.isEmpty()) return

        searchOption = searchOption.copyConfig(searchTerm, null, mutableListOf(), trackingInfo)
        dataSource?.invalidate()
    }

    /**
     * A null order is passed into the copied config as it is, and the pager then reloads.
     */
    fun changeSortOrder(order: String?) {
        searchOption = searchOption.copyConfig(sortOrder = order)
        dataSource?.invalidate()
    }

    /**
     * @param filter delimited filter string; if filter is null, all the active filters are removed
     */
    open fun changeFilter(filter: String?, isActive: Boolean? = null) = coroutineScope.launch {
        // Empty pieces are dropped: with delimiter ";", "a;;b" gives items a and b. A null filter
        // gives an empty list, which clears every filter.
        val newFilterOption = filter?.split(filterDelimiter)?.mapNotNull {
            it.takeIf { it.isNotEmpty() }?.let { FilterItem(it, "", 0, false) }
        }.orEmpty()
        searchOption = searchOption.copyConfig(filters = newFilterOption)
        dataSource?.invalidate()
    }

    /**
     * Cancels the previous fetch so its later steps do not run for an outdated query, then stores
     * the new job so the next change can cancel it.
     */
    fun onQueryChanged(query: String?) {
        if (autoSuggestionsFetcher.isActive) autoSuggestionsFetcher.cancel()
        autoSuggestionsFetcher = fetchSuggestionsForQuery(query)
    }

    /**
     * The app mode the current suggestion list was built for. Basket mode builds other suggestion
     * items than the default mode, so the list goes stale when the mode changes.
     */
    private var suggestionsAppMode = shoppingModeState.currentAppMode.value.mode

    /**
     * Suspends for as long as the screen is started. When the app mode differs from the one the
     * suggestions were built for (also after the mode changed while the screen was stopped), the
     * suggestions for the last typed query are built again. Several collectors share the stored
     * mode, so one mode change rebuilds the list once.
     */
    suspend fun onScreenStarted() {
        shoppingModeState.currentAppMode.collect { appMode ->
            if (appMode.mode != suggestionsAppMode) {
                suggestionsAppMode = appMode.mode
                // Re-runs with trackingSearchTerm, which is the last text given to
                // fetchSuggestionsForQuery and not the submitted searchTerm.
                onQueryChanged(trackingSearchTerm)
            }
        }
    }

    /**
     * Runs as a coroutine whose job onQueryChanged keeps. It resets the tracking fields before any
     * early return, so a short query also wipes the chosen suggestion.
     */
    private fun fetchSuggestionsForQuery(query: String?) = launch {
        trackingSearchTerm = query
        trackingSearchSuggestion = null
        // Text under three characters, null, or equal to the submitted term gets no network fetch.
        // With searchTerm "apple": "ap" or null show smart suggestions, "" shows them as well, and
        // "apple" leaves the list empty.
        if ((query == null || query.length < 3) || query == searchTerm) {
            clearSearchSuggestions()
            if ((query?.isEmpty() == true || query != searchTerm)) {
                _searchResultSuggestionList.value = calculateSuggestions(
                    query = "",
                    searchSuggestionList = smartSuggestions
                )
            }
            return@launch
        }

        // This suspending call is where a newer onQueryChanged can cancel this fetch.
        val searchSuggestionList = getSearchSuggestions(query)

        // Only suggestions that match the query are kept, up to 10 of them.
        val filteredSuggestions = searchSuggestionList.asSequence()
            .filter { filterSearchSuggestion(query, it) }
            .take(10)
            .toList()

        lastSearchSuggestionTerm = query.lowercase(Locale.getDefault())
        // searchTerm is read again after the suspension, because a search submitted in the
        // meantime makes these suggestions pointless; they are then not published.
        if (query != searchTerm) {
            _searchResultSuggestionList.value = calculateSuggestions(
                query,
                filteredSuggestions.map { SearchSuggestion(it) }
            )
        }
    }

    /**
     * In vague-term mode a submit acts like picking the first suggestion row, and trackingInfo is
     * ignored.
     */
    fun onQuerySubmit(query: String, trackingInfo: ExtraSearchTrackingInfo) {
        if (options.onlyAddVagueTerms) {
            onSuggestionItemSelected(query, 0)
        } else {
            search(query, trackingInfo)
        }
    }

    protected fun calculateDefaultSuggestions(query: String?, suggestionList: List<SearchSuggestion>): List<SearchSuggestionViewModel> =
        suggestionList.map {
            // A null query becomes "" so every row gets a non-null query.
            SearchSuggestionViewModel(query.orEmpty(), it.suggestion, it.deeplink)
        }

    /**
     * The suggestionIndex refers to the currently published suggestion list. An index out of range
     * gives a null item, which is ignored in vague-term mode and in the other mode leads to a
     * plain search for the query.
     */
    fun onSuggestionItemSelected(query: String, suggestionIndex: Int) {
        trackingSearchSuggestion = query

        if (options.onlyAddVagueTerms) {
            // no click / impressions are tracked
            val selectedItem = _searchResultSuggestionList.value?.getOrNull(suggestionIndex) as? VagueTermATBViewModel
            selectedItem?.addToBasket()
        } else {
            val selectedItem = _searchResultSuggestionList.value?.getOrNull(suggestionIndex)

            // suggestionCount is 0 when no list has been published. This info is used only by the
            // plain-search branch below.
            val extraTracking = ExtraSearchTrackingInfo(
                isSuggestionSearch = true,
                suggestionSearchTerm = lastSearchSuggestionTerm,
                suggestionCount = _searchResultSuggestionList.value?.size ?: 0,
                suggestionIndex = suggestionIndex
            )

            // make sure that the deeplink is only used if selected suggestion is a SearchSuggestionViewModel
            if (selectedItem is SearchSuggestionViewModel && selectedItem.deeplink != null) {
                val clickedSuggestion = selectedItem.suggestion.toString()

                trackingHelper.trackSearchSuggestion(clickedSuggestion, query)

                // The search screen is popped off the back stack before the deeplink opens.
                navigate { fragment ->
                    fragment.findNavController().popBackStack()
                    navigation.launchDeeplink(context = fragment.requireContext(), url = selectedItem.deeplink)
                }
            } else {
                // The plain path tracks the last fetched term, whereas the deeplink path tracks
                // the clicked suggestion text.
                trackingHelper.trackSearchSuggestion(lastSearchSuggestionTerm, query)
                search(query, extraTracking)
            }
        }
    }

    /**
     * check if the search suggestion matches the last entered words/sentence
     */
    internal fun filterSearchSuggestion(query: String, searchSuggestion: String): Boolean {
        // check if search suggestion is a phrase, then split it into words
        if (searchSuggestion.contains(' ') && !query.contains(' ')) {
            // Matching is a case-sensitive word prefix. For the suggestion "apple pie", query "pi"
            // checks "apple " and then "pie ", and matches on "pie ".
            searchSuggestion.split(' ').forEachIndexed { index, s ->
                val suggestedWord = if (index < searchSuggestion.split(' ').size) s + ' ' else s
                if (suggestedWord.startsWith(query)) return true
            }
            return false
        } else if (!searchSuggestion.contains(' ') && !query.contains(' ')) { // when query and suggestion only contain a single word
            // For example, "app" matches "apple" and "ple" does not.
            return searchSuggestion.startsWith(query)
        }
        // When the query has a space, any substring counts: "pie c" matches "apple pie crust".
        return searchSuggestion.contains(query)
    }

    abstract suspend fun getSearchSuggestions(searchText: String): List<String>

    protected abstract fun calculateSuggestions(query: String?, searchSuggestionList: List<SearchSuggestion>): List<ListItemViewModel>

    protected abstract fun getSearchOptionFromConfig(searchConfig: SearchConfig): SearchConfig

    private fun clearSearchSuggestions() {
        // removeNavigationSource is called for each VagueTermATBViewModel in the old list before
        // the list is replaced with an empty one.
        _searchResultSuggestionList.value?.let { list ->
            list.filterIsInstance<VagueTermATBViewModel>()
                .forEach { removeNavigationSource(it) }
        }
        _searchResultSuggestionList.value = listOf()
    }

    // this is the list that is visible when the query is empty
    protected abstract val smartSuggestions: List<SearchSuggestion>

    protected abstract fun updateEmptySearchWithSearchQuery()

    /**
     * Splits the filter string in changeFilter.
     */
    protected abstract val filterDelimiter: String

    // tracking
    abstract fun onFirstImpression(viewModel: ListItemViewModel, imagePosition: Int)

    // tracking
    open fun onEveryImpression(model: ListItemViewModel) {
        // do nothing
    }

    abstract fun onFocusChanged(hasFocus: Boolean)

    abstract fun onSearchResultItemSelected(viewModel: ListItemViewModel, position: Int)

    open fun onBarcodeScannerClicked(label: String) {
        // do nothing
    }

    fun onLoadStateChanged(state: LoadState) {
        // Only Loading shows the spinner. An Error reports through onError, and every other state
        // clears the error view, so a later successful load hides an old error.
        this._isLoadingVisible.value = state is LoadState.Loading
        if (state is LoadState.Error) onError(state.error) else errorViewModel.reset()
    }

    protected fun trackFilter(filter: String?) {
        if (filter != null) {
            // No tracking is done when the filter is null or when no title is found for it in the
            // current filter list.
            val (searchFilterName, searchFilterCategory) = searchFilterList.value?.first.findFilterTitleAndCategory(filter)
            searchFilterName?.let { trackingHelper.trackFilterSelected(it, searchFilterCategory) }
        }
    }

    /**
     * Builds the list in a fixed order: filter chips, info header, suggested lists, swipe banner.
     * It then replaces the whole header list.
     */
    protected fun updateHeaders() {
        val result = mutableListOf<ListItemViewModel>()
        if (horizontalFiltersViewModel.adapter.itemCount > 0 && options.showSortFilter) {
            result.add(horizontalFiltersViewModel)
        }
        header?.let { header ->
            result.add(
                CollapsibleInfoListItem(
                    title = header.title.orEmpty(),
                    body = header.shortBody.toAnnotatedString(false),
                    linkText = header.linkText,
                    url = header.url,
                    navigateToUrl = { url: String -> navigate { it.openUrl(url) } }
                )
            )
        }
        // The suggested-lists cartridge is left out in replace mode and when the list is empty.
        if (!inReplaceMode) {
            suggestedLists.value?.let { lists ->
                if (lists.isNotEmpty()) {
                    result.add(SuggestedListsCartridgeViewModel(lists) { id ->
                        val position = lists.indexOfFirst { it.listID == id }
                        if (position != -1) trackingHelper.trackSuggestedListClick(lists[position], position)
                        navigate { fragment -> navigation.navigateToListDetail(fragment.findNavController(), id, ListType.PLACEHOLDER, null) }
                    })
                }
            }
        }

        // This banner wrapper will only show if horizontalFiltersAdapter already shown (only when it's logged in already)
        if (horizontalFiltersViewModel.adapter.itemCount > 0 && accountDao.isLoggedIn &&
            !sharedPreferences.hasSeenSwipeToAddBannerInSession &&
            sharedPreferences.hasSeenSwipeToAddBannerCount < 10
        ) {
            // The banner shows at most once per session and in at most 10 sessions in total. The
            // preference values are written here, so a second updateHeaders call in the same
            // session leaves the banner out.
            sharedPreferences.hasSeenSwipeToAddBannerInSession = true
            sharedPreferences.hasSeenSwipeToAddBannerCount = sharedPreferences.hasSeenSwipeToAddBannerCount + 1

            result.add(
                object : ListItemViewModel {
                    override val layoutId = R.layout.view_swipe_banner_wrapper
                    // Because both checks return false, diffing treats the banner as a new item on
                    // every update.
                    override fun isSameItemAs(newItem: ListItemViewModel) = false
                    override fun isSameContentsAs(newItem: ListItemViewModel) = false
                }
            )
        }
        _headerList.value = result
    }

    private fun onError(throwable: Throwable) {
        val builder = NetworkErrorLayoutFactory.Builder()
            .maintenanceModeException(NetworkState.error(throwable), errorViewModel.navigateToMaintenance)
            .onRetry { dataSource?.invalidate() }
        errorViewModel.informError(builder.build())
    }

    /**
     * One-shot UI events sent through the events LiveEvent.
     */
    sealed class Event {
        class OnProductAdded(val size: Int, val goBack: Boolean) : Event()
        class OnRetailSetError(val errorInfo: ErrorInfo) : Event()
        class ShowShoppingListErrorDialog(val exception: CafException) : Event()

        object ShowATBPopup : Event()

        data class ReplacementFinished(val replacedProduct: ReplacedIngredientItem? = null) : Event()
    }
}
