/*
 * Submits each new pager emission to the adapter, and collectLatest cancels a superseded
 * submission.
 */
package com.obdalio.groceries.product

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductListFragment.collectPagerLatest() {
    viewModel.pager.collectLatest { pagingData -> adapter.submitData(pagingData) }
}
