/*
 * Exposes a paged stream of recipe categories, cached in the view model scope, alongside a state
 * flow holding their total count. Each paging source the pager creates is remembered so that
 * refreshData can invalidate it. The source reports the total from its first successful page into
 * the state.
 */
package com.obdalio.feature.recipe.cookbook

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.services.recipe.RecipeCategoryRepository
import com.obdalio.services.recipe.data.RecipeCategoryExtendedDTO
import com.obdalio.uicomponent.lister.PAGING_CONFIG
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class CookBookViewModel(
    private val repository: RecipeCategoryRepository
) : CoroutineBaseViewModel(), NavigationCommander {

    /**
     * Latest source created by the pager. It stays null until the flow is first collected, so
     * refreshing before then does nothing.
     */
    private var dataSource: RecipeCategoriesPagingSource? = null

    override val navigationCommands = LiveEvent<NavigationCommand>()

    private val _cookBookScreenState = MutableStateFlow(CookBookScreenState(0))
    val cookBookScreenState: StateFlow<CookBookScreenState>
        get() = _cookBookScreenState

    val recipeCategories: Flow<PagingData<RecipeCategoryExtendedDTO>> = Pager(
        config = PAGING_CONFIG,
        pagingSourceFactory = {
            getPagingSource().also {
                dataSource = it
            }
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * The update lambda swaps the state in a compare-and-set loop, so concurrent writers never
     * lose the count.
     */
    private fun getPagingSource(): RecipeCategoriesPagingSource =
        RecipeCategoriesPagingSource(repository) {
            // Atomically store the total number of categories
            _cookBookScreenState.update { currentState ->
                currentState.copy(totalCategories = it)
            }
        }

    fun refreshData() {
        dataSource?.invalidate()
    }

    fun refreshDataIfNeeded(shouldRefresh: Boolean) {
        // Reloads only when asked and no total is stored yet, that is, the count is still the
        // initial 0 or the first page reported 0.
        if (shouldRefresh && (cookBookScreenState.value.totalCategories == 0)) {
            refreshData()
        }
    }
}
