/*
 * Shows one recipe category built from two view-model streams: a screen state flow and a paged
 * recipe list. The root composable collects both and links the top bar, the snackbar and the
 * confirmation dialog to view-model calls. It then picks one of three bodies from the paging load
 * state: a progress bar, an error view with retry, or the category content. Swiping a row left
 * hands the recipe to onRemoveRecipe, and each change of recipeIdToRemove starts a snackbar whose
 * result either undoes or commits the pending delete.
 */
package com.obdalio.feature.recipe.category

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.feature.recipe.category.component.RecipeCategoryDetailsEmptyScreen
import com.obdalio.feature.recipe.category.component.RecipeListItemCard
import com.obdalio.feature.recipe.details.components.RecipeDetailsTopAppBar
import com.obdalio.uicompose.components.JumboSwipeToDismiss
import com.obdalio.uicompose.dialogs.KompasDialogWithHorizontalButtons
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.model.ScreenErrorModel
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.TopAppBarActionIcon
import com.obdalio.libraries.l10n.R

@Composable
fun RecipeCategoryDetailsScreen(
    modifier: Modifier = Modifier,
    viewModel: RecipeCategoryDetailsViewModel = viewModel()
) {
    // collectAsState gives a State object, so the lambdas and the effect below read
    // screenState.value when they run and see the latest state, not the state from this
    // composition.
    val screenState = viewModel.screenState.collectAsState()
    // The loadState of these paging items chooses the branch of the when below, and the error view
    // calls retry() on this same object.
    val items = viewModel.recipes.collectAsLazyPagingItems()
    // The Scaffold and recipeRemovedEffect must use this one remembered instance, because the
    // snackbar is shown through its snackbarHostState.
    val scaffoldState = rememberScaffoldState()

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            RecipeDetailsTopAppBar(
                title = stringResource(id = R.string.recipe_category),
                actions = {
                    if (!screenState.value.showConfirmationDialog) {
                        // The options icon is left out while the confirmation dialog is open, so
                        // options cannot be opened again on top of the dialog.
                        topAppBarNavigationIcon(screenState, viewModel)
                    }
                },
                onBackPressed = viewModel::onBackClicked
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
        // Both texts are resolved here during composition because stringResource is composable and
        // cannot be called inside the suspend effect.
        val undoText = stringResource(id = R.string.snackbar_undo)
        // The effect is keyed on the pending id, so a new id cancels the running effect and starts
        // a new one. Example: swiping A shows a snackbar for A, and swiping B before it ends
        // cancels A's effect, so neither undoDelete(A) nor executePendingDeleteIfAny runs from it,
        // and a snackbar for B appears.
        LaunchedEffect(screenState.value.recipeIdToRemove) {
            recipeRemovedEffect(screenState, scaffoldState, removedText, undoText, viewModel)
        }

        // The dialog stays on screen while the flag is true. Cancel clears the flag itself, and
        // remove only calls removeCategory.
        if (screenState.value.showConfirmationDialog) {
            val removeText = stringResource(id = R.string.core_remove)
            // Each button passes its own label to trackRemoveCategoryAction before acting, so the
            // tracked value is the localized button text.
            val cancelText = stringResource(id = R.string.cancel)
            KompasDialogWithHorizontalButtons(
                title = stringResource(id = R.string.are_you_sure),
                message = stringResource(
                    id = R.string.delete_recipe_category_message,
                    screenState.value.categoryName
                ),
                positiveButtonText = removeText,
                onPositiveAction = {
                    viewModel.trackRemoveCategoryAction(removeText)
                    viewModel.removeCategory()
                },
                negativeButtonText = cancelText,
                onNegativeAction = {
                    viewModel.trackRemoveCategoryAction(cancelText)
                    viewModel.setShouldShowDialog(false)
                }
            )
        }

        when {
            // The order of branches matters. A refresh in progress shows the progress bar even
            // when the last append failed.
            items.loadState.refresh is LoadState.Loading -> {
                FullScreenProgressBar()
            }
            // A failed append (a later page) replaces the whole list with the error view, not just
            // its tail.
            items.loadState.refresh is LoadState.Error
                    || items.loadState.append is LoadState.Error -> {
                ErrorStateScreen(
                    items = items,
                    modifier = modifier
                )
            }
            else -> {
                // Any other combination shows the content, including a running append, which gets
                // no indicator here.
                SuccessStateScreen(
                    state = screenState.value,
                    items = items,
                    onAddRecipeClicked = viewModel::onAddRecipeClicked,
                    onRecipeClicked = viewModel::onRecipeClicked,
                    onRecipeRemoved = { viewModel.onRemoveRecipe(it) },
                    onAddRecipeToCategory = viewModel::onAddRecipeToCategory,
                    padding = padding,
                    modifier = modifier
                )
            }
        }
    }
}

/**
 * Lays out the category name, the recipe count and then either the list or the empty state. The
 * count text comes from state.totalRecipes, not from the number of loaded items.
 */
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

        // totalRecipes is passed twice: first to pick the plural form, then as the format
        // argument. For example, 1 selects the singular text filled with "1".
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
            // The empty screen appears when the loaded count equals the removed count. For
            // example, 3 loaded and 3 removed gives the empty screen, and so does 0 and 0 for an
            // empty category. Loading another page raises itemCount, and the list comes back.
            RecipeCategoryDetailsEmptyScreen(
                onAddRecipeClicked = onAddRecipeClicked
            )
        } else {
            // Rows are built by index over itemCount. Reading items[index] in UiRecipeItem also
            // tells paging which positions are in use, which lets it load further pages.
            LazyColumn {
                items(
                    count = items.itemCount,
                    itemContent = {
                        UiRecipeItem(
                            item = items,
                            index = it,
                            lazyListScope = this@LazyColumn,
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

/**
 * Centers the shared error view. Its retry button calls items.retry(), which repeats the refresh
 * or append that failed.
 */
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
        ErrorView(
            ScreenErrorModel(
                title = com.obdalio.base.core.Text.of(R.string.error_state_main_text),
                subtitle = com.obdalio.base.core.Text.of(R.string.error_state_sub_text),
                buttonTitle = com.obdalio.base.core.Text.of(R.string.error_state_button_text),
                onRetry = { items.retry() }
            )
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun RecipeCategoryDetailsScreenPreview() {
    // The preview uses the default viewModel() argument, so it renders only where that view model
    // can be created.
    RecipeCategoryDetailsScreen()
}

/**
 * Options icon of the top bar; it opens the options of the category.
 */
@Composable
private fun topAppBarNavigationIcon(
    screenState: State<RecipeCategoryDetailsState>,
    viewModel: RecipeCategoryDetailsViewModel
) {
    // Tapping the icon goes to onOptionsClicked. With contentDescription set to null,
    // accessibility services get no label for the icon.
    TopAppBarActionIcon(
        onClick = viewModel::onOptionsClicked,
        painter = painterResource(id = com.obdalio.libraries.resources.R.drawable.ic_more_vertical),
        contentDescription = null,
        tint = KompasTheme.colors.colorBlack
    )
}

/**
 * Shows the snackbar of a removed recipe. Undo brings the recipe back; otherwise the removal is
 * sent once the snackbar is gone.
 */
private suspend fun recipeRemovedEffect(
    screenState: State<RecipeCategoryDetailsState>,
    scaffoldState: ScaffoldState,
    removedText: String,
    undoText: String,
    viewModel: RecipeCategoryDetailsViewModel
) {
    // The id is read once, when the effect starts. If it is null nothing is pending, so the
    // function returns without a snackbar.
    val recipeId = screenState.value.recipeIdToRemove ?: return
    // showSnackbar suspends until the undo action is clicked or the snackbar is dismissed. If the
    // effect is cancelled first, neither branch runs.
    when (scaffoldState.snackbarHostState.showSnackbar(removedText, undoText)) {
        SnackbarResult.ActionPerformed -> viewModel.undoDelete(recipeId)
        // Any dismissal, whether by timeout or by being replaced, commits whatever delete is
        // pending.
        SnackbarResult.Dismissed -> viewModel.executePendingDeleteIfAny()
    }
}

/**
 * One recipe of the category: swiping right adds it to another category, swiping left removes it.
 * Recipes already removed are not shown.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
private fun LazyItemScope.UiRecipeItem(
    item: LazyPagingItems<Recipe>,
    index: Int,
    lazyListScope: LazyListScope,
    state: RecipeCategoryDetailsState,
    onRecipeRemoved: (recipe: Recipe) -> Unit,
    onAddRecipeToCategory: (recipe: Recipe) -> Unit,
    onRecipeClicked: (recipe: Recipe) -> Unit
) {
    // A null item is a placeholder that has not loaded yet, so this row renders nothing for now.
    val recipe = item[index] ?: return
    // Removed recipes keep their index in the paged list, and their rows simply render nothing.
    // This is why SuccessStateScreen compares counts instead of checking itemCount for zero.
    if (state.removedRecipes.contains(recipe.id)) return
    // animateItemPlacement animates this row when its position in the list changes.
    val modifier = Modifier.animateItemPlacement()
    with(lazyListScope) {
        // A left swipe removes the recipe and a right swipe adds it to a category. The map pairs
        // each DismissDirection with its add-to-list or delete swipe content.
        JumboSwipeToDismiss(
            modifier = modifier,
            onSwipedLeft = { onRecipeRemoved(recipe) },
            onSwipedRight = { onAddRecipeToCategory(recipe) },
            itemsForDirection = mapOf(
                DismissDirection.StartToEnd to `ComposableSingletons_RecipeCategoryDetailsScreenKt`.addToListSwipeAction,
                DismissDirection.EndToStart to `ComposableSingletons_RecipeCategoryDetailsScreenKt`.deleteSwipeAction
            )
        ) {
            // A tap on the card forwards the same recipe to onRecipeClicked.
            RecipeListItemCard(recipe = recipe, onRecipeClick = onRecipeClicked)
        }
    }
}
