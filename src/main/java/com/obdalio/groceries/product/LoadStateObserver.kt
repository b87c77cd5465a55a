/*
 * Watches the paging adapter's load states and passes errors to the view model with a retry hook.
 * Each distinct refresh state goes to the view state, and after the first one the list is reset.
 */
package com.obdalio.groceries.product

import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal suspend fun ProductListFragment.observeLoadStates() {
    adapter.loadStateFlow
        .onEach { states ->
            val anotherError =
                states.append as? LoadState.Error ?: states.refresh as? LoadState.Error
            // When both fail, the append error wins, so at most one error is reported per
            // emission.
            anotherError?.let { viewModel.onError(it.error, adapter::retry) }
        }
        .map { it.refresh }
        .distinctUntilChanged()
        .onEach { viewModel.viewState.value = it }
        .drop(1) // ignore first value after registering the flow observer
        .collectLatest { loadState ->
            binding.rvProductList.scrollToPosition(0)
            binding.rvProductList.swapAdapter(headerAdapter, true)
        }
}
