package com.obdalio.feature.recipe.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.feature.recipe.category.component.RecipeCategoryDetailsEmptyScreen
import com.obdalio.feature.recipe.details.components.RecipeDetailsTopAppBar
import com.obdalio.uicompose.dialogs.KompasDialogWithHorizontalButtons
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.model.ScreenErrorModel
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.l10n.R

@Composable
fun RecipeCategoryDetailsScreen(
    modifier: Modifier = Modifier,
    viewModel: RecipeCategoryDetailsViewModel = viewModel()
) {
    val screenState = viewModel.screenState.collectAsState()
    // Paging items are collected here so load state and item count recompose this screen.
    val items = viewModel.recipes.collectAsLazyPagingItems()
    val scaffoldState = rememberScaffoldState()

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            RecipeDetailsTopAppBar(
                title = stringResource(id = R.string.recipe_category),
                navigationIcon = {
                    if (!screenState.value.showConfirmationDialog) {
                        topAppBarNavigationIcon(screenState, viewModel)
                    }
                },
                action = { topAppBarBack(viewModel) }
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = it,
                modifier = Modifier.padding(KompasTheme.padding.m)
            )
        }
    ) { padding ->
        val removedText = stringResource(id = R.string.recipe_removed)
        // Both labels are resolved here because stringResource is composable and cannot be called
        // inside the LaunchedEffect coroutine.
        val undoText = stringResource(id = R.string.snackbar_undo)
        // Keyed on recipeIdToRemove, so each new id restarts the effect and cancels any snackbar
        // coroutine still running for the previous one.
        LaunchedEffect(screenState.value.recipeIdToRemove) {
            recipeRemovedEffect(screenState, scaffoldState, removedText, undoText, viewModel)
        }

        if (screenState.value.showConfirmationDialog) {
            // The resolved labels are passed to the view model callbacks as well as shown on the
            // buttons, so both see the same text.
            val removeText = stringResource(id = R.string.core_remove)
            val cancelText = stringResource(id = R.string.cancel)
            KompasDialogWithHorizontalButtons(
                title = stringResource(id = R.string.are_you_sure),
                message = stringResource(
                    id = R.string.delete_recipe_category_message,
                    screenState.value.categoryName
                ),
                positiveButtonTitle = removeText,
                onPositiveButtonClicked = { viewModel.onRemoveCategoryConfirmed(removeText) },
                negativeButtonTitle = cancelText,
                onNegativeButtonClicked = { viewModel.onRemoveCategoryCancelled(cancelText) }
            )
        }

        when {
            // Refresh loading is checked first, so a retry after an error shows the full-screen
            // spinner before any error or list.
            items.loadState.refresh is LoadState.Loading -> {
                FullScreenProgressBar()
            }
            // A failed append also swaps the whole list for the error screen, so rows already
            // loaded are hidden until retry() succeeds.
            items.loadState.refresh is LoadState.Error
                    || items.loadState.append is LoadState.Error -> {
                ErrorStateScreen(
                    items = items,
                    modifier = modifier
                )
            }
            else -> {
                SuccessStateScreen(
                    state = screenState.value,
                    items = items,
                    onAddRecipeClicked = viewModel::onAddRecipeClicked,
                    onRecipeClicked = viewModel::onRecipeClicked,
                    onRecipeRemoved = { viewModel.onRecipeRemoved(it) },
                    onAddRecipeToCategory = viewModel::onAddRecipeToCategory,
                    padding = padding,
                    modifier = modifier
                )
            }
        }
    }
}

@Composable
private fun SuccessStateScreen(
    state: RecipeCategoryDetailsState,
    items: LazyPagingItems<Recipe>,
    onAddRecipeClicked: (recipeCategoryId: String) -> Unit,
    onRecipeClicked: (recipe: Recipe) -> Unit,
    onRecipeRemoved: (recipe: Recipe) -> Unit,
    onAddRecipeToCategory: (recipe: Recipe) -> Unit,
    padding: PaddingValues,
    modifier: Modifier = Modifier
) {
    // Scaffold padding is applied before fillMaxSize so the content starts below the top bar.
    Column(
        modifier = modifier
            .padding(padding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = state.categoryName,
            modifier = Modifier.padding(KompasTheme.padding.m),
            style = KompasTheme.typography.h3SansBlack
        )

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = com.obdalio.libraries.resources.R.dimen.compose_row_thin_border))
                .background(color = KompasTheme.colors.colorGrayLighten80)
        )

        // The first totalRecipes picks the plural form and the second fills the number in the
        // text, e.g. 1 gives the singular form.
        Text(
            text = pluralStringResource(
                R.plurals.recipe_count,
                state.totalRecipes,
                state.totalRecipes
            ),
            modifier = Modifier.padding(KompasTheme.padding.m),
            style = KompasTheme.typography.paragraphSans
        )

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = com.obdalio.libraries.resources.R.dimen.compose_row_thin_border))
                .background(color = KompasTheme.colors.colorGrayLighten80)
        )

        // Every loaded recipe has been removed from the category
        if (items.itemCount == state.totalRemovedRecipes) {
            // An empty category also lands here, since 0 loaded items equals 0 removed. Removed
            // recipes stay in the paged list, so with 3 loaded and 3 removed this screen replaces
            // the list. The count is of loaded items, not totalRecipes.
            RecipeCategoryDetailsEmptyScreen(
                onAddRecipeClicked = onAddRecipeClicked
            )
        } else {
            LazyColumn {
                items(
                    count = items.itemCount,
                    itemContent = {
                        UiRecipeItem(
                            item = items,
                            state = state,
                            onRecipeRemoved = onRecipeRemoved,
                            onAddRecipeToCategory = onAddRecipeToCategory,
                            onRecipeClicked = onRecipeClicked
                        )
                    },
                )
            }
        }
    }
}

@Composable
private fun ErrorStateScreen(
    items: LazyPagingItems<Recipe>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // retry() re-runs the failed paging load, whether it was the refresh or an append.
        ErrorView(
            ScreenErrorModel(
                title = com.obdalio.base.core.Text.of(R.string.error_state_main_text),
                subTitle = com.obdalio.base.core.Text.of(R.string.error_state_sub_text),
                action = com.obdalio.base.core.Text.of(R.string.error_state_button_text),
                onClick = { items.retry() }
            )
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun RecipeCategoryDetailsScreenPreview() {
    RecipeCategoryDetailsScreen()
}
