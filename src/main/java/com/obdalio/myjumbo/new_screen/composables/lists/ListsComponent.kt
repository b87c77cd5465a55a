/*
 * Renders a horizontally scrolling carousel of social lists that follows the view model's UI
 * state. ListsCarousel collects the state flow and picks one of three renderings: an error view
 * wired to the model's retry, a centered progress bar, or the list row. Any other state draws
 * nothing. In the row, each item is drawn as a smart-list card or a regular list card depending on
 * its type, and both get the item's index and the navigation callback.
 */
package com.obdalio.myjumbo.new_screen.composables.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.obdalio.base.core.Text
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList
import com.obdalio.uicompose.R
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.lists.CarouselLazyRow
import com.obdalio.uicompose.model.ScreenErrorModel
import com.obdalio.uicompose.progress.KompasProgressBar
import com.obdalio.uicompose.theme.KompasTheme

import org.koin.androidx.compose.koinViewModel

@Composable
fun ListsCarousel(
    modifier: Modifier = Modifier,
    navigateToSocialList: (position: Int, SocialList) -> Unit,
    model: ListsComponentViewModel = koinViewModel()
) {
    // Reading .value from collectAsState makes this function recompose each time the model emits a
    // new state.
    val uiState = model.uiState.collectAsState().value

    when (uiState) {
        is ListsComponentUiState.Error -> ErrorState(model::retry)
        is ListsComponentUiState.Loading -> LoadingState(modifier)
        is ListsComponentUiState.Success -> Lists(modifier, uiState.lists, navigateToSocialList)
        else -> Unit
    }
}

@Composable
private fun Lists(
    modifier: Modifier,
    list: List<SocialList>,
    navigateToSocialList: (position: Int, SocialList) -> Unit,
) {
    CarouselLazyRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.sm),
        contentPadding = PaddingValues(horizontal = KompasTheme.padding.m)
    ) {
        // The index passed on is the item's position in the list, so the first card reports 0.
        itemsIndexed(list) { position: Int, item: SocialList ->
            if (item.type == ListType.SMART_LIST) {
                SmartListItem(item, position, navigateToSocialList)
            } else {
                MyListItem(item, position, navigateToSocialList)
            }
        }
    }
}

@Composable
private fun LoadingState(
    modifier: Modifier
) {
    // The box fills the width, but its height comes from the progress bar, which is centered
    // inside it.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        KompasProgressBar(
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
private fun ErrorState(onRetryClick: () -> Unit) {
    // Retry is passed as a method reference to the model, so tapping the button calls model.retry.
    ErrorView(
        errorModel = ScreenErrorModel(
            title = Text.of(R.string.error_state_main_text),
            subtitle = Text.of(R.string.error_state_sub_text),
            buttonTitle = Text.of(R.string.error_state_button_text),
            onRetry = onRetryClick
        )
    )
}
