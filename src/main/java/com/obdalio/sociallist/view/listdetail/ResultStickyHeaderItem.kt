/*
 * Adds a sticky header, pinned at the top while later items scroll. It shows the list's total
 * product count and hooks to enter search or open the add-all-to-basket confirmation. The divider
 * sits inside the header, so it stays pinned too.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import com.obdalio.sociallist.view.listdetail.composables.ResultStickyHeader

/**
 * The opt-in is required because stickyHeader is marked experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun ResultStickyHeaderItem(
    state: ListDetailScreenState.Result,
    actions: ListDetailScreenActions
): LazyListScope.() -> Unit = {
    stickyHeader {
        ResultStickyHeader(
            productsCount = state.socialList.totalProducts,
            enterSearchState = actions.enterSearchState,
            showAddAllToBasketConfirmationDialog = actions.showAddAllToBasketConfirmationDialog
        )

        Divider()
    }
}
