/*
 * Builds the filter bar's items from observed filter state and reports taps on them as single-shot
 * events. Nothing is shown until setupDatasource starts observing. After that, each new
 * FilterViewStateHolder rebuilds the whole adapter list.
 */
package com.obdalio.uicomponent.filter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.uicomponent.lister.SimpleListItemAdapter

class FilterBarController {

    /**
     * Carries the dimension of the tapped group, not its title.
     */
    val onFilterCategoryClicked = SingleLiveEvent<String>()
    val onAllFiltersClicked = SingleLiveEvent<Void>()
    val onSortClicked = SingleLiveEvent<Void>()

    val adapter = SimpleListItemAdapter<FilterBarItemViewModel>()

    private val observer = Observer<FilterViewStateHolder> {
        refreshFilterBar(it)
    }

    fun setupDatasource(lifecycleOwner: LifecycleOwner, filterSource: LiveData<FilterViewStateHolder>): FilterBarController {
        filterSource.observe(lifecycleOwner, observer)
        return this
    }

    private fun refreshFilterBar(viewStateHolder: FilterViewStateHolder) {
        val activeFilters = viewStateHolder.activeFilters

        // Inactive filter groups as (title, dimension) pairs
        val availableFilters =
            viewStateHolder.states
                .asSequence()
                .mapNotNull {
                    // Active groups and all other state types map to null, so mapNotNull drops
                    // them.
                    when (it) {
                        is FilterGroupViewState -> if (!it.active) {
                            Pair(it.title, it.dimension)
                        } else {
                            null
                        }
                        else -> null
                    }
                }
                .toList()

        // There is room for the all-filters item, the sort item and one item per inactive group.
        // With 3 inactive groups, the list holds 5 items. The first two items always come first,
        // in that order.
        adapter.reset(ArrayList<FilterBarItemViewModel>(availableFilters.size + 2).apply {
            add(FilterBarAllFiltersViewModel(activeFilters) { onAllFiltersClicked.call() })
            add(FilterBarFilterCategoryViewModel("Sorteren") { onSortClicked.call() })
            for (filter in availableFilters) {
                add(FilterBarFilterCategoryViewModel(filter.first) { onFilterCategoryClicked.value = filter.second })
            }
        })
    }
}
