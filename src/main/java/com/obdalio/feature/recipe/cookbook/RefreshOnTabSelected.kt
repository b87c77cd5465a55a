/*
 * Collects tab indices and asks the view model to refresh, passing true only when an index equals
 * this tab's.
 */
package com.obdalio.feature.recipe.cookbook

import kotlinx.coroutines.flow.FlowCollector

class RefreshOnTabSelected(private val viewModel: CookBookViewModel, private val tabIndex: Int) :
    FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        viewModel.refreshDataIfNeeded(value == tabIndex)
    }
}
