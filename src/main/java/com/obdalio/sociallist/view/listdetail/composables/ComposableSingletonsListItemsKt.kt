/*
 * Supplies two swipe backgrounds as stored lambdas that take the DismissState of a swipe and draw
 * a SwipeActionItem for it. Each reads dismissState.progress.fraction inside the composable, so
 * Compose recomposes the item as the swipe moves and it tracks how far the swipe has gone. The add
 * and delete variants differ only in string, icon, theme color and start or end alignment.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.material.DismissState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.components.SwipeActionItem
import com.obdalio.uicompose.theme.KompasTheme

object ComposableSingletonsListItemsKt {
    /**
     * Start-aligned, so the heart action sits on the leading edge; the fraction is passed on
     * unchanged, without clamping.
     */
    internal val addToListSwipeBackground: @Composable (dismissState: DismissState) -> Unit = { dismissState ->
        SwipeActionItem(
            title = stringResource(R.string.swipe_add_to_List),
            iconResource = com.obdalio.libraries.resources.R.drawable.ic_heart,
            backgroundColor = KompasTheme.colors.colorWarning,
            progressFraction = dismissState.progress.fraction,
            alignment = Alignment.CenterStart,
        )
    }

    /**
     * End-aligned delete background, the mirror of addToListSwipeBackground. Swapping the
     * alignments would show each action on the opposite side.
     */
    internal val deleteSwipeBackground: @Composable (dismissState: DismissState) -> Unit = { dismissState ->
        SwipeActionItem(
            title = stringResource(R.string.swipe_delete),
            iconResource = com.obdalio.libraries.resources.R.drawable.ic_trash,
            backgroundColor = KompasTheme.colors.colorProminent,
            progressFraction = dismissState.progress.fraction,
            alignment = Alignment.CenterEnd,
        )
    }
}
