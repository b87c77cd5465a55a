/*
 * Adds one lazy list item that holds the labels onboarding header, whose visibility follows
 * showLabelsOnboardingHeader of the result state.
 */
package com.obdalio.sociallist.view.listdetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import com.obdalio.sociallist.view.listdetail.composables.LabelsOnboardingHeader

internal fun ResultLabelsOnboardingItem(
    columnScope: ColumnScope,
    state: ListDetailScreenState.Result,
    actions: ListDetailScreenActions
): LazyListScope.() -> Unit = {
    item {
        // The header is declared on the enclosing column's scope
        with(columnScope) {
            // The item is emitted even when show is false, and LabelsOnboardingHeader decides
            // what, if anything, to draw.
            LabelsOnboardingHeader(
                show = state.showLabelsOnboardingHeader,
                actions = actions
            )
        }
    }
}
