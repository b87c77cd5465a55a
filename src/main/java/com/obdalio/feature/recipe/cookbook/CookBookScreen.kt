/*
 * Shows the cook book tab as a two-column grid of recipe categories that load page by page, headed
 * by the tab layout, a create-category button and a subheader. The public composable takes the
 * view model and calls refreshData when the pager settles on this tab's index and when the
 * lifecycle reaches ON_RESUME. It then passes the view model's paging flow and state flow to a
 * private overload that draws them. A refresh or append error replaces the grid with a retryable
 * error view, and a refresh in progress shows a full-screen progress bar instead.
 */
package com.obdalio.feature.recipe.cookbook

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.obdalio.base.core.Text
import com.obdalio.feature.recipe.cookbook.components.RecipeCategoryCard
import com.obdalio.libraries.l10n.R
import com.obdalio.services.recipe.data.RecipeCategoryExtendedDTO
import com.obdalio.services.recipe.data.RecipeCategoryType
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.extensions.observeAsState
import com.obdalio.uicompose.model.ScreenErrorModel
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.compose.koinViewModel
import com.google.accompanist.pager.PagerState

/**
 * Used both as the fixed column count and as the span of the header items, so each header takes a
 * whole row.
 */
private const val GRID_COLUMNS = 2

@Composable
fun CookBookScreen(
    onCreateCategoryClicked: (String) -> Unit,
    onItemClicked: (RecipeCategoryExtendedDTO) -> Unit,
    pagerState: PagerState,
    tabIndex: Int,
    modifier: Modifier = Modifier,
    viewModel: CookBookViewModel = koinViewModel(),
    tabLayout: @Composable () -> Unit,
) {
    // The effect below reads the latest event from this lifecycle through the observed state.
    val lifecycleOwner: Lifecycle = LocalLifecycleOwner.current.lifecycle
    val lifecycleEvent = lifecycleOwner.observeAsState()

    // Refresh whenever this tab becomes the visible page.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page when collection starts and again on each change.
        // Refresh therefore also runs on first composition if this tab is already showing. For
        // example, with tabIndex 1 and pages 0, 1, 0, 1, it refreshes twice.
        snapshotFlow { pagerState.currentPage }.collect {
            if (tabIndex == it) viewModel.refreshData()
        }
    }
    // This runs in an effect keyed on the latest lifecycle event, so it calls refreshData once
    // each time the lifecycle event becomes ON_RESUME.
    LaunchedEffect(lifecycleEvent.value) {
        if (lifecycleEvent.value == Lifecycle.Event.ON_RESUME) {
            viewModel.refreshData()
        }
    }

    // Both flows are passed on uncollected, and the overload collects them.
    val recipeCategories = viewModel.recipeCategories
    val cookBookScreenState = viewModel.cookBookScreenState

    CookBookScreen(
        recipeCategories,
        cookBookScreenState,
        onCreateCategoryClicked,
        onItemClicked,
        tabLayout,
        modifier,
    )
}

/**
 * Takes plain flows instead of the view model, which lets the preview below feed it fixed data.
 */
@Composable
private fun CookBookScreen(
    categories: Flow<PagingData<RecipeCategoryExtendedDTO>>,
    categoriesState: StateFlow<CookBookScreenState>,
    onCreateCategoryClicked: (String) -> Unit,
    onItemClicked: (RecipeCategoryExtendedDTO) -> Unit,
    tabLayout: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    val cookBookCards = categories.collectAsLazyPagingItems()
    val totalCategories = categoriesState.collectAsState().value.totalCategories
    when {
        // An error on either the first load or a later page hides the whole list, including cards
        // that have already loaded.
        cookBookCards.loadState.refresh is LoadState.Error || cookBookCards.loadState.append is LoadState.Error -> {
            // Drawn above the error so the tabs stay reachable.
            tabLayout()
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                ErrorView(
                    errorModel = ScreenErrorModel(
                        title = Text.of(R.string.error_state_main_text),
                        subtitle = Text.of(R.string.error_state_sub_text),
                        buttonTitle = Text.of(R.string.error_state_button_text),
                        onRetry = { cookBookCards.retry() }
                    )
                )
            }
            // Stops here so the second when block does not also emit the progress bar or the grid.
            return
        }
    }

    when {
        // Only the initial or refresh load covers the screen. Loading further pages keeps the grid
        // visible.
        cookBookCards.loadState.refresh is LoadState.Loading -> {
            FullScreenProgressBar(backgroundColor = Color.Transparent)
        }
        else -> LazyVerticalGrid(
            columns = GridCells.Fixed(GRID_COLUMNS),
            modifier
                .fillMaxWidth()
                .padding(bottom = KompasTheme.padding.m),
        ) {
            // The first three items span every column, so each one fills a row of its own.
            // Category cards take one cell each, two per row.
            item(span = { GridItemSpan(GRID_COLUMNS) }) {
                tabLayout()
            }
            item(span = { GridItemSpan(GRID_COLUMNS) }) {
                CreateCategoryButtonItem(modifier, onCreateCategoryClicked)(this)
            }
            item(span = { GridItemSpan(GRID_COLUMNS) }) {
                Text(
                    stringResource(R.string.add_category_subheader),
                    modifier = Modifier
                        .padding(
                            top = KompasTheme.padding.m,
                            bottom = KompasTheme.padding.xs,
                        ),
                )
            }
            // Reading an index of the paging items tells Paging which position is shown, which can
            // start loading the next page. Null placeholder entries draw nothing.
            items(cookBookCards.itemCount) { cookBookCardIndex ->
                cookBookCards[cookBookCardIndex]?.let { item ->
                    RecipeCategoryCard(item, onItemClicked)
                }
            }
        }
    }
}

@Composable
@Preview
private fun PreviewCookBookScreen() {
    // PagingData.from gives a static list that is not loading, so the preview shows the grid with
    // one FAVORITES card.
    CookBookScreen(
        categories = flowOf(
            PagingData.from(
                listOf(
                    RecipeCategoryExtendedDTO(
                        ownerId = "ownerId",
                        listId = "title",
                        title = "title",
                        description = "description",
                        type = RecipeCategoryType.FAVORITES,
                    )
                )
            )
        ),
        categoriesState = MutableStateFlow(CookBookScreenState(totalCategories = 1)),
        onCreateCategoryClicked = {},
        onItemClicked = {},
        tabLayout = {},
    )
}
