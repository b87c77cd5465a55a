/*
 * Puts the list detail screen into search mode. It builds a paged product search, turns each
 * result into a product item, drops products being removed and adds allergen names, then stores
 * the resulting pager in the view model's UI state. The pager is cached in the view model scope at
 * two stages, so later collectors share the loaded pages. The view model supplies the repository,
 * feature toggles, account data and flows, and its _uiState is changed in place.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import com.obdalio.services.product.filters.ProductSearchOption
import com.obdalio.sociallist.view.listdetail.ListDetailScreenState.Search
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

internal class ListDetailScreenViewModelSearch(
    private val searchOption: ProductSearchOption?,
    private val query: String,
    private val viewModel: ListDetailScreenViewModel,
) {
    operator fun invoke() {
        // A caller-supplied option wins. Without one, the search uses the query limited to this
        // list's id.
        val searchOption = searchOption ?: ProductSearchOption(query, listId = viewModel.socialListId)

        val searchPager = viewModel.productRepository.searchPager(searchOption, SearchInitialResultHandler(viewModel))
            .map { data ->
                data.map {
                    // Each result starts at the default amount of its own quantity option.
                    it.toProductItem(it.quantityOption.defaultAmount)
                }
            }
            .cachedIn(viewModel.viewModelScope)

        // Products being removed are dropped first; user allergens are applied on top of that.
        val detailedSearchPager = combine(
            combine(searchPager, viewModel.inRemoveProgressProducts) { data, deletingIds ->
                SearchPagerFilter()(data, deletingIds)
            },
            viewModel.userAllergens,
            SearchPagerTransform(viewModel)::invoke,
        ).cachedIn(viewModel.viewModelScope)

        // Inside update, the current state decides between copying an existing Search state and
        // building a new one.
        viewModel._uiState.update { currentState ->
            if (currentState is Search) {
                // Staying in search keeps the list metadata and replaces only the pager, the
                // queries and the option. Filter options are hidden again.
                currentState.copy(
                    products = detailedSearchPager,
                    query = query,
                    searchedQuery = query,
                    searchOption = searchOption,
                    showFilterOptions = false,
                )
            } else {
                // Leaving another state rebuilds everything from the view model, but carries over
                // isListUpdated. Both query fields get the same text.
                Search(
                    socialList = viewModel.socialList,
                    isOwnList = viewModel.accountDao.customerID == viewModel.socialList.userID,
                    products = detailedSearchPager,
                    isListQuantitiesEnabled = viewModel.featureToggleRepository.isListQuantitiesEnabled,
                    isSearchInListEnabled = viewModel.featureToggleRepository.isSearchInListEnabled,
                    publicListTermAccepted = viewModel.accountDao.socialListOptIn,
                    showLabelsOnboardingHeader = viewModel.shouldShowLabelsOnboardingHeader(viewModel.socialList),
                    canSwipeListItems = viewModel.accountDao.isLoggedIn,
                    isListUpdated = viewModel._uiState.value.isListUpdated,
                    query = query,
                    searchedQuery = query,
                    searchOption = searchOption,
                    showFilterOptions = false,
                )
            }
        }
    }
}
