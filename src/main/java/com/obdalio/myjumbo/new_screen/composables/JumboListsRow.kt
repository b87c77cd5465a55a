/*
 * Shows a horizontal carousel of list items with a full-width "show all lists" button below it, or
 * a centered progress bar in place of both while loading. The caller's isLoading flag picks the
 * branch on each recomposition. Tapping an item passes that item to onItemSelected, and the button
 * calls onShowAllListsClicked. The two previews render each state.
 */
package com.obdalio.myjumbo.new_screen.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.myjumbo.R
import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel
import com.obdalio.uicompose.buttons.ButtonIcon
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.components.CarouselListElement
import com.obdalio.uicompose.progress.KompasProgressBar
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun JumboListsRow(
    list: List<CarouselItemViewModel>,
    isLoading: Boolean,
    onItemSelected: (CarouselItemViewModel) -> Unit,
    onShowAllListsClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The loading Row uses the same height dimension as the carousel, so the progress bar fills
    // the strip where the items will appear. The caller's modifier is applied here in this branch.
    if (isLoading) {
        Row(
            modifier =
                modifier
                    .height(dimensionResource(id = R.dimen.compose_lists_element_height))
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            KompasProgressBar()
        }
    } else {
        // The outer Column takes a fresh Modifier, while the caller's modifier goes to the
        // LazyRow, so sizing or padding passed in shapes only the carousel and not the button
        // under it.
        Column(modifier = Modifier.fillMaxWidth()) {
            LazyRow(
                modifier = modifier
                    .height(dimensionResource(id = R.dimen.compose_lists_element_height)),
                contentPadding = PaddingValues(horizontal = KompasTheme.padding.m),
                horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
            ) {
                // Builds one CarouselListElement per item, in list order. An empty list leaves the
                // strip blank, but the button below still shows.
                items(list) { item ->
                    CarouselListElement(item, onItemSelected)
                }
            }
            SecondaryButton(
                { onShowAllListsClicked() },
                Modifier.fillMaxWidth().padding(KompasTheme.padding.m),
                stringResource(id = R.string.show_all_lists),
                true,
                false,
                ButtonIcon.Vector(ImageVector.vectorResource(id = com.obdalio.uicompose.R.drawable.ic_heart), null),
            )
        }
    }
}

@Composable
@Preview
fun JumboListRowPreview() {
    JumboListsRow(list = list, false, {}, {})
}

@Composable
@Preview
fun JumboListRowLoadingPreview() {
    // With isLoading true the list is never read, so an empty list renders only the centered
    // progress bar.
    JumboListsRow(list = emptyList(), true, {}, {})
}
