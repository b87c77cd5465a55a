/*
 * Adds one lazy list item with the list's info followed by a divider, both in the same item so
 * they scroll together as one entry.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import com.obdalio.sociallist.view.listdetail.composables.ListInfo

internal fun ResultListInfoItem(
    state: ListDetailScreenState.Result,
    actions: ListDetailScreenActions
): LazyListScope.() -> Unit = {
    item {
        ListInfo(
            state = state,
            actions = actions
        )

        Divider()
    }
}
