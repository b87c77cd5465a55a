/*
 * Runs a recipe search on top of the shared SearchViewModel, feeding pages of recipes from a
 * paging source built by the repository's strategy factory. The first page's result comes back
 * through onInitialRecipeResult, which updates filter, sort, count, header and footer state on the
 * main dispatcher. Filter changes merge the predefined filter ids, the chosen filter and the
 * current filterId into one comma-separated id string before handing it to the base class. The
 * filter list shown is the response's filters plus the active filters found in the previously
 * published list, so each result builds on the one before.
 */
package com.obdalio.search.viewmodel

import androidx.navigation.fragment.findNavController
import androidx.paging.PagingSource
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.feature.recipe.lister.RecipeListerListItemViewModel
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.CallResult
import com.obdalio.product.extensions.EmptyItem
import com.obdalio.search.EmptyStateRecipeViewModel
import com.obdalio.search.RecipeSearchOperationsHandler
import com.obdalio.search.RecipeSearchTrackingHelper
import com.obdalio.search.SearchNavigation
import com.obdalio.search.SearchSuggestion
import com.obdalio.search.config.SearchOptions
import com.obdalio.services.product.SearchConfig
import com.obdalio.services.product.data.ActiveFilter
import com.obdalio.services.product.data.FilterRecipeGroupItem
import com.obdalio.services.product.data.Filters
import com.obdalio.services.product.data.QuickFilter
import com.obdalio.services.product.data.RecipeGroupFilter
import com.obdalio.services.product.data.SearchFilter
import com.obdalio.services.product.filters.FilterItem
import com.obdalio.services.recipe.RecipeListerPagingSource
import com.obdalio.services.recipe.RecipePagingStrategyFactory
import com.obdalio.services.recipe.RecipeRepository
import com.obdalio.services.recipe.data.RecipeSearchResult
import com.obdalio.services.recipe.filters.RecipeSearchOption
import com.obdalio.services.shoppingmode.ShoppingModeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Recipe search screen model, also acting as the RecipeSearchOperationsHandler for recipe-specific
 * search operations.
 */
class RecipeSearchViewModel(
    options: SearchOptions,
    searchConfig: SearchConfig,
    trackingHelper: RecipeSearchTrackingHelper,
    navigation: SearchNavigation,
    sharedPreferences: JumboSharedPreferences,
    accountDao: AccountDao,
    shoppingModeState: ShoppingModeState,
    featureToggleRepository: FeatureToggleRepository,
    jumboConfigurationDao: JumboConfigurationDao,
    private val recipeRepository: RecipeRepository,
    private val recipePagingStrategyFactory: RecipePagingStrategyFactory
) : SearchViewModel(
    searchConfig,
    options,
    trackingHelper,
    navigation,
    sharedPreferences,
    accountDao,
    featureToggleRepository,
    shoppingModeState,
    jumboConfigurationDao
), RecipeSearchOperationsHandler {

    /**
     * A single instance, reused as the footer whenever a search returns no recipes.
     */
    private val emptyStateViewModel: EmptyStateRecipeViewModel = EmptyStateRecipeViewModel()
    /**
     * Read from searchOption during construction, so it holds the filters of the option as set up
     * by the base class at that point.
     */
    private val predefinedFilters: List<FilterItem> = searchOption.filters

    /**
     * Casts unconditionally, so a config that is not a RecipeSearchOption throws
     * ClassCastException.
     */
    override fun getSearchOptionFromConfig(searchConfig: SearchConfig): RecipeSearchOption =
        searchConfig as RecipeSearchOption

    /**
     * A getter, so each read builds a new paging source from the current query, title and filterId
     * rather than reusing an invalidated one.
     */
    override val pagingSource: PagingSource<Int, ListItemViewModel> get() =
        RecipeListerPagingSource(
            recipePagingStrategyFactory.getRecipePagingSearchStrategy(
                query = searchOption.searchQuery,
                title = options.title,
                filterId = searchOption.filterId,
                viewModelMapper = this::mapRecipeToListViewItem
            ),
            this::onInitialRecipeResult
        )

    override fun onFirstImpression(model: ListItemViewModel, position: Int) {
        // ignored
    }

    /**
     * A null recipe becomes the EmptyItem placeholder, keeping one list item per position.
     */
    fun mapRecipeToListViewItem(recipe: Recipe?): ListItemViewModel {
        return recipe?.let { RecipeListerListItemViewModel(it) } ?: EmptyItem
    }

    override fun calculateSuggestions(
        query: String?,
        searchSuggestionList: List<SearchSuggestion>
    ): List<ListItemViewModel> {
        return calculateDefaultSuggestions(query, searchSuggestionList)
    }

    override val smartSuggestions: List<SearchSuggestion> get() {
        return emptyList()
    }

    /**
     * Only recipe rows react to taps; navigation to the detail screen and click tracking both run
     * inside the navigate block.
     */
    override fun onSearchResultItemSelected(model: ListItemViewModel, position: Int) {
        if (model is RecipeListerListItemViewModel) {
            navigate {
                navigation.navigateSearchToRecipeDetail(it.findNavController(), model.recipe.id)
                trackingHelper.trackRecipeClick(recipe = model.recipe, position = position)
            }
        }
    }

    /**
     * Example: predefined ids "a,b", filter "3", active, filterId "1,2" gives "a,b,3,1,2". When
     * inactive, the third entry is empty, so "a,b,3," is trimmed to "a,b,3". With no predefined
     * filters, the leading comma of ",3" is trimmed too. The set drops duplicate entries.
     */
    override fun changeFilter(filter: String?, isActive: Boolean?): Job {
        trackFilter(filter = filter)
        val fullFilterId = buildSet {
            add(predefinedFilters.joinToString(separator = filterDelimiter) { it.id })
            if (filter != null) add(filter)
            add(
                when {
                    // This matches whole ids only, so "3" does not match "34".
                    filter != null && isActive == true && !searchOption.filterId.split(filterDelimiter).contains(filter) ->
                        searchOption.filterId

                    else -> ""
                }
            )
        }.joinToString(",")
            .trim(filterDelimiter[0])
        return super.changeFilter(fullFilterId, isActive)
    }

    /**
     * The state updates are posted to the main dispatcher, while trackSearch runs straight away on
     * the calling thread, so tracking can happen before the UI changes.
     */
    fun onInitialRecipeResult(query: String?, result: RecipeSearchResult) {
        launch(Dispatchers.Main) {
            _searchFilterList.value = accumulateFilters(result.filters, result.recipes.total) to result.filters.activeFilterCount
            _sortOptionList.value = result.sortOptions.data
            _searchResultCount.value = result.recipes.total
            // An exception from reset is swallowed, leaving the horizontal filters as they were.
            try {
                // reset only if the filters are non-null
                horizontalFiltersViewModel.reset(result.horizontalFilters.data)
            } catch (e: Exception) {
            }
            updateEmptySearchWithSearchQuery()
            updateHeaders()
            // Visibility and footer updates are skipped entirely when the search option is empty.
            if (!searchOption.isEmpty()) {
                val isEmptyResult = result.recipes.total < 1
                // The empty state shows only for zero results while no loading indicator is
                // visible.
                emptyStateViewModel.visible.value = isEmptyResult && isLoadingVisible.value != true
                // The bar shows only when showSortFilter is set and there is at least one result.
                _isFilterSortBarVisible.value = !(!options.showSortFilter || isEmptyResult)
                _isBarcodeScannerVisible.value = false
                _footerList.value = if (isEmptyResult) listOf(emptyStateViewModel) else listOf(disclaimerViewModel)
            }
        }
        trackingHelper.trackSearch(searchOption, result.recipes.total)
    }

    /**
     * Each id in filterId is resolved to a filter item. Predefined ids are dropped, numeric ids
     * are used directly, and other ids are resolved through the repository. An id that cannot be
     * resolved is looked up as an empty string.
     */
    private suspend fun accumulateFilters(filtersFromResponse: Filters, total: Int): List<SearchFilter> {
        return getAllFilters(
            filtersFromResponse.data,
            // predefined filters are skipped; non-numeric ids are resolved through the repository
            searchOption.filterId.split(",").mapNotNull { id ->
                if (predefinedFilters.find { it.id == id } != null) {
                    null
                } else {
                    var nullOrTagId: String? = id
                    if (id.toDoubleOrNull() == null) {
                        nullOrTagId = recipeRepository.getValidFilter(id)?.id
                    }
                    findRecipeFilter(nullOrTagId ?: "")
                }
            },
            total
        )
    }

    /**
     * Active filters are appended only when filterId is non-empty; each converted group item gets
     * the active filters found for these ids.
     */
    private fun getAllFilters(
        filtersFromResponse: List<SearchFilter>,
        activeFilters: List<FilterRecipeGroupItem>,
        total: Int
    ): List<SearchFilter> =
        filtersFromResponse.toMutableList().apply {
            if (searchOption.filterId.isNotEmpty()) {
                val activeFilterList = findActiveFilters(searchOption.filterId, total)
                activeFilters.forEach { filterItem -> add(filterItem.toActiveFilter(activeFilterList, total)) }
                addAll(activeFilterList)
            }
        }

    /**
     * Searches the first element of the currently published filter pair, looking at group and
     * quick filter items, and returns the first item with a matching id.
     */
    private fun findRecipeFilter(filterId: String): FilterRecipeGroupItem? {
        return searchFilterList.value?.first?.firstNotNullOfOrNull { filter ->
            when (filter) {
                is RecipeGroupFilter -> filter.items.find { it.id == filterId }
                is QuickFilter -> filter.items.find { it.id == filterId }
                else -> null
            }
        }
    }

    /**
     * Example: ids "1,2,3" and an active filter with id "2" give a copy whose ifRemovedFilters is
     * "1,3", with count set to the new total. Nothing is added before a filter list has been
     * published.
     */
    private fun findActiveFilters(filterIds: String, total: Int) = mutableListOf<ActiveFilter>().apply {
        val ids = filterIds.split(filterDelimiter)
        searchFilterList.value?.let { searchFilterListValue ->
            searchFilterListValue.first.filterIsInstance<ActiveFilter>().forEach { filter ->
                val filtersToRemove = filter.id?.let { id -> ids.filter { it != id }.joinToString(filterDelimiter) }.orEmpty()
                // This test matches whole ids only, so "3" does not match "34".
                if (ids.contains(filter.id)) {
                    add(filter.copy(ifRemovedFilters = filtersToRemove, count = total))
                }
            }
        }
    }

    /**
     * Hides the scanner whether focus is gained or lost.
     */
    override fun onFocusChanged(focus: Boolean) {
        _isBarcodeScannerVisible.value = false
    }

    /**
     * Also used by changeFilter, which trims by its first character.
     */
    override val filterDelimiter: String get() {
        return ","
    }

    override fun updateEmptySearchWithSearchQuery() {
        // A null query is shown as an empty string.
        emptyStateViewModel.recipeQuery.value = searchOption.searchQuery ?: ""
    }

    /**
     * A failed call yields an empty list rather than an error.
     */
    override suspend fun getSearchSuggestions(searchText: String): List<String> {
        val result = recipeRepository.getAutoCompleteTerms(searchText)
        return (result as? CallResult.Success)?.value
            ?.map { it.displayText }
            .orEmpty()
    }
}
