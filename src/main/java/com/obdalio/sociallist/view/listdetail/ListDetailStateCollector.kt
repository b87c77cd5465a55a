/*
 * Routes each emitted screen state to the fragment handler for its type. The three checks are
 * independent, so a state that matches several types reaches each matching handler in turn: main,
 * then result, then search.
 */
package com.obdalio.sociallist.view.listdetail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class ListDetailStateCollector(
    private val fragment: ListDetailFragment,
    private val view: View
) : FlowCollector<ListDetailScreenState> {
    override suspend fun emit(value: ListDetailScreenState) {
        // Search handling alone also receives the fragment's view.
        if (value is ListDetailScreenState.MainResultState) {
            fragment.handleMainState(value)
        }
        if (value is ListDetailScreenState.Result) {
            fragment.handleResultState(value)
        }
        if (value is ListDetailScreenState.Search) {
            fragment.handleSearchState(value, view)
        }
    }
}
