/*
 * Renders a smart lists component from the latest UiResult of its lists flow: an error view whose
 * retry asks the actions to refetch for this component, a full-width loading spinner, or a lists
 * carousel.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.myjumbo.new_screen.component.SmartListsComponent
import com.obdalio.myjumbo.new_screen.component.UiResult
import com.obdalio.myjumbo.new_screen.component.ui.actions.JumboListComponentActions
import com.obdalio.myjumbo.new_screen.composables.smartlists.ListsCarousel
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.model.ScreenErrorModel
import com.obdalio.uicompose.progress.KompasProgressBar

@Composable
fun ListUiComponent(
    component: SmartListsComponent,
    actions: JumboListComponentActions,
    modifier: Modifier = Modifier,
) =
    when (val result = component.listsResultFlow.collectAsState(null).value) {
        is UiResult.Error -> ErrorView(
            errorModel = ScreenErrorModel(
                title = Text.of(R.string.error_state_main_text),
                subtitle = Text.of(R.string.error_state_sub_text),
                buttonTitle = Text.of(R.string.error_state_button_text),
                onRetry = { actions.retryFetchLists(component) }
            ),
        )
        is UiResult.Loading -> {
            // With no fixed height here, the box is only as tall as the spinner needs.
            Box(
                modifier = modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                KompasProgressBar(modifier = Modifier.align(Alignment.Center))
            }
        }
        is UiResult.Success -> ListsCarousel(
            lists = result.data,
            navigateToSocialList = actions.navigateToSocialList,
            modifier = modifier
                .componentPadding(
                    topPadding = component.topPadding,
                    bottomPadding = component.bottomPadding
                )
        )
        else -> {}
    }
