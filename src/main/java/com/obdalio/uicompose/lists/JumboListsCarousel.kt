/*
 * Renders a horizontal carousel of CarouselItemViewModel entries, or a centred progress bar in
 * place of the carousel while isLoading is true. The loading row's height comes from one of two
 * dimension resources, picked by showMetadata. Each item is drawn by CarouselListItem with its
 * position, the showMetadata flag and onItemSelected.
 */
package com.obdalio.uicompose.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel
import com.obdalio.uicompose.components.CarouselListItem
import com.obdalio.uicompose.progress.KompasProgressBar
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun JumboListsCarousel(
    list: List<CarouselItemViewModel>,
    showMetadata: Boolean,
    onItemSelected: (Int, CarouselItemViewModel) -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
) {
    // Only the loading row uses this height. The loaded carousel wraps its content height instead.
    val elementSize = if (showMetadata) {
        dimensionResource(id = R.dimen.compose_lists_element_height)
    } else {
        dimensionResource(id = R.dimen.carousel_list_element_size)
    }

    // While loading, list is never read, so no items are drawn or selectable. The caller's
    // modifier is applied to whichever branch renders.
    if (isLoading) {
        Row(
            modifier = modifier
                .height(elementSize)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            KompasProgressBar()
        }
    } else {
        Column(
            modifier = modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caller's modifier goes to the enclosing Column, not to this row. Spacing sm sits
            // between items, and padding m pads only the left and right ends of the row.
            CarouselLazyRow(
                modifier = Modifier
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.sm),
                contentPadding = PaddingValues(horizontal = KompasTheme.padding.m)
            ) {
                // Each item gets its zero-based position in list, so the third entry is passed
                // index 2. An empty list renders no items.
                itemsIndexed(list) { index, item ->
                    CarouselListItem(
                        item,
                        index,
                        showMetadata,
                        onItemSelected
                    )
                }
            }
        }
    }
}


/**
 * The four previews cover both showMetadata values in the loaded and loading states.
 */
@Preview
@Composable
fun JumboListRowPreview() {
    JumboListsCarousel(list, false, { _, _ -> }, isLoading = false)
}

@Preview
@Composable
fun JumboListRowPreviewMetadata() {
    JumboListsCarousel(list, true, { _, _ -> }, isLoading = false)
}

/**
 * The loading previews pass emptyList() because items are never drawn while loading.
 */
@Preview
@Composable
fun JumboListRowLoadingPreview() {
    JumboListsCarousel(emptyList(), false, { _, _ -> }, isLoading = true)
}

@Preview
@Composable
fun JumboListRowLoadingPreviewMetadata() {
    JumboListsCarousel(emptyList(), true, { _, _ -> }, isLoading = true)
}
