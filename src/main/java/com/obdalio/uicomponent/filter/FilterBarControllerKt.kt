/*
 * Connects FilterBarController's tap events to actions. Each function returns the controller, so
 * calls can be chained.
 */
@file:JvmName("FilterBarControllerKt")

package com.obdalio.uicomponent.filter

import androidx.lifecycle.LifecycleOwner

fun FilterBarController.setupFiltering(lifecycleOwner: LifecycleOwner, filterController: FilterController): FilterBarController {
    onAllFiltersClicked.observe(lifecycleOwner) {
        filterController.showFilterOptions()
    }
    onFilterCategoryClicked.observe(lifecycleOwner) {
        // A null dimension is ignored, so no options are shown.
        it?.let { filterController.showFilterOptions(it) }
    }
    return this
}

fun FilterBarController.setupSorting(lifecycleOwner: LifecycleOwner, onSort: () -> Unit): FilterBarController {
    onSortClicked.observe(lifecycleOwner) {
        onSort()
    }
    return this
}
