package com.obdalio.sociallist.view.listdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// List item shown when a search yields no results.
internal fun ListDetailSearchNotFoundItem(
    state: ListDetailScreenState.Search,
): @Composable LazyItemScope.() -> Unit = {
    NotFoundState(state.searchedQuery.orEmpty())
}
