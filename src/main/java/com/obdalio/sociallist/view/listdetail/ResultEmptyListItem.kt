/*
 * Adds one lazy list item, the empty list state, whose click calls navigateToSwipeOnboarding.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.compose.foundation.lazy.LazyListScope

internal fun ResultEmptyListItem(actions: ListDetailScreenActions): LazyListScope.() -> Unit = {
    item {
        EmptyListState(
            onClick = actions.navigateToSwipeOnboarding
        )
    }
}
