/*
 * Suspends while collecting the view model's UI state, handing each emission to
 * ListDetailStateCollector.
 */
package com.obdalio.sociallist.view.listdetail

import android.view.View

internal suspend fun collectUiState(fragment: ListDetailFragment, view: View) {
    fragment.viewModel.uiState.collect(ListDetailStateCollector(fragment, view))
}
