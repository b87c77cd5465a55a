/*
 * Renders a list overview component by collecting its items flow and choosing a view from the
 * latest UiResult: an error view with retry, a fixed-height loading spinner, or a list carousel.
 * User actions go back through the supplied actions object, which receives the component itself on
 * retry so it can refetch.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.myjumbo.new_screen.component.ListOverviewComponent
import com.obdalio.myjumbo.new_screen.component.UiResult
import com.obdalio.myjumbo.new_screen.component.ui.actions.JumboListOverviewComponentActions
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.lists.JumboListsCarousel
import com.obdalio.uicompose.model.ScreenErrorModel
import com.obdalio.uicompose.progress.KompasProgressBar

@Composable
fun ListOverviewUiComponent(
    component: ListOverviewComponent,
    actions: JumboListOverviewComponentActions,
    modifier: Modifier = Modifier,
) =
    when (val result = component.itemsFlow.collectAsState(null).value) {
        is UiResult.Error -> ErrorView(
            errorModel = ScreenErrorModel(
                title = Text.of(R.string.error_state_main_text),
                subtitle = Text.of(R.string.error_state_sub_text),
                buttonTitle = Text.of(R.string.error_state_button_text),
                onRetry = { actions.retryFetchListOverview(component) }
            ),
            modifier = modifier.componentPadding(
                topPadding = component.topPadding,
                bottomPadding = component.bottomPadding
            )
        )
        is UiResult.Loading -> {
            // Its height comes from the lists element dimension, which reserves room while
            // loading; unlike the other branches it does not pass the component's padding to
            // componentPadding.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .height(dimensionResource(com.obdalio.libraries.resources.R.dimen.compose_lists_element_height)),
                contentAlignment = Alignment.TopStart,
            ) {
                KompasProgressBar(modifier = Modifier.align(Alignment.Center))
            }
        }
        is UiResult.Success -> JumboListsCarousel(
            list = result.data,
            showMetadata = true,
            onItemSelected = { index, item -> actions.onListOverviewItemSelected(index, item) },
            modifier = modifier.componentPadding(
                topPadding = component.topPadding,
                bottomPadding = component.bottomPadding
            )
        )
        else -> {}
    }
