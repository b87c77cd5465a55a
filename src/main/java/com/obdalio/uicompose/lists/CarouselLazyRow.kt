/*
 * Wraps a full-width LazyRow whose flings snap so an item's start lines up with the row's start,
 * using the caller's spacing, padding and items.
 */
package com.obdalio.uicompose.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

@Composable
public fun CarouselLazyRow(
    modifier: Modifier,
    horizontalArrangement: Arrangement.HorizontalOrVertical,
    contentPadding: PaddingValues,
    content: LazyListScope.() -> Unit
) {
    // The fling behaviour is built from the same state the row scrolls with, so snapping works on
    // this row's item positions.
    val lazyListState = rememberLazyListState()
    LazyRow(
        modifier = modifier
            .fillMaxWidth(),
        state = lazyListState,
        flingBehavior = rememberSnapperFlingBehavior(
            lazyListState,
            SnapOffsets.Start
        ),
        contentPadding = contentPadding,
        reverseLayout = false,
        horizontalArrangement = horizontalArrangement,
        content = { content() }
    )
}
