/*
 * Wraps a lazy-list row in a swipe-to-dismiss container and runs the matching callback once a
 * swipe is dismissed. One remembered DismissState drives both parts. The background is picked from
 * the current swipe direction. The content collapses vertically after an end-to-start dismissal,
 * through a shared visibility flag. Callbacks are launched on a coroutine scope tied to the
 * composition.
 */
package com.obdalio.uicompose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissDirection.EndToStart
import androidx.compose.material.DismissDirection.StartToEnd
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.uicompose.theme.KompasTheme

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val SWIPE_THRESHOLD = 0.51f
/**
 * Milliseconds that pass after a dismissal before onSwipedLeft or onSwipedRight runs, leaving that
 * time for the swipe animation.
 */
private const val SWIPE_ANIMATION_DURATION = 300L
/**
 * Milliseconds for the vertical shrink of the content, converted to Int for tween.
 */
private const val SHRINK_ANIMATION_DURATION = 300L

@Composable
@ExperimentalMaterialApi
fun LazyListScope.JumboSwipeToDismiss(
    modifier: Modifier = Modifier,
    onSwipedLeft: () -> Unit,
    onSwipedRight: () -> Unit,
    swipeDirections: Set<DismissDirection> = setOf(
        EndToStart,
        StartToEnd
    ),
    itemsForDirection: Map<DismissDirection, (@Composable (dismissState: DismissState) -> Unit)>,
    content: @Composable RowScope.() -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Only an end-to-start dismissal sets this to false; a start-to-end dismissal leaves the
    // content shown.
    val isItemVisible = remember { mutableStateOf(true) }
    val dismissState = remember {
        // The confirm lambda returns true for every value, so each dismissal is accepted.
        // Callbacks are launched rather than called directly, and are cancelled if the composition
        // leaves before the delay ends.
        DismissState(DismissValue.Default) { dismissValue ->
            when (dismissValue) {
                DismissValue.Default -> Unit
                DismissValue.DismissedToEnd -> {
                    coroutineScope.launch {
                        delay(SWIPE_ANIMATION_DURATION)
                        onSwipedRight()
                    }
                }

                DismissValue.DismissedToStart -> {
                    coroutineScope.launch {
                        delay(SWIPE_ANIMATION_DURATION)
                        onSwipedLeft()
                    }

                    // This is set right away, so the 300 ms shrink runs alongside the 300 ms delay
                    // instead of after it.
                    isItemVisible.value = false
                }
            }
            true
        }
    }

    CustomSwipeToDismiss(
        state = dismissState,
        directions = swipeDirections,
        background = {
            when (dismissState.dismissDirection) {
                // If the map has no entry for this direction, nothing is drawn.
                StartToEnd -> itemsForDirection[StartToEnd]?.let { it(dismissState) }
                EndToStart -> {
                    itemsForDirection[EndToStart]?.let { it(dismissState) }

                    // For end-to-start, the delete item is always drawn after the map's entry. Its
                    // reveal follows the current progress fraction.
                    SwipeActionItem(
                        progressFraction = dismissState.progress.fraction,
                        title = stringResource(id = L10nR.string.swipe_delete),
                        iconResource = ResourcesR.drawable.ic_trash,
                        backgroundColor = KompasTheme.colors.colorProminent,
                        alignment = Alignment.CenterEnd,
                    )
                }

                else -> Unit
            }
        },
        modifier = modifier,
        dismissContent = {
            AnimatedVisibility(
                visible = isItemVisible.value,
                exit =
                shrinkVertically(
                    animationSpec = tween(SHRINK_ANIMATION_DURATION.toInt())
                )
            ) {
                // The content is removed from the row once the shrink finishes.
                content()
            }
        }
    )
}
