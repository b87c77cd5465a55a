/*
 * Shows a paged list of recipe categories that the user can tick, with a button to create a new
 * category and a close action in the top bar. The view model supplies three inputs: a paging flow
 * of categories, a state flow of selection state and a LiveData loading flag. From these the
 * screen picks one body in a fixed order: loading, then error, then the list. User actions go back
 * to the view model as callbacks, while retry after an error goes straight to the paging items.
 */
package com.obdalio.feature.recipe.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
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
import com.obdalio.base.core.Text
import com.obdalio.feature.recipe.details.components.RecipeDetailsTopAppBar
import com.obdalio.libraries.l10n.R
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.services.recipe.data.RecipeCategoryExtendedDTO
import com.obdalio.services.recipe.data.RecipeCategoryType
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.buttons.toIcon
import com.obdalio.uicompose.components.SelectableListItem
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.model.ScreenErrorModel
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Entry composable; the default view model comes from the nearest ViewModelStoreOwner, so a caller
 * only passes one to share or replace it.
 */
@Composable
fun SelectRecipeCategoryScreen(
    modifier: Modifier = Modifier,
    model: SelectRecipeCategoryViewModel = viewModel(),
) {
    // The top bar stays in place in every state; only the body below it changes.
    Scaffold(
        topBar = {
            RecipeDetailsTopAppBar(
                title = stringResource(id = R.string.select_recipe_category),
                {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                },
                onBackPressed = {
                    model.onBackPressed()
                },
            )
        },
    ) { padding ->
        val recipeCategories = model.categories.collectAsLazyPagingItems()
        // Selection state is collected here so each change recomposes the list and updates the
        // checkmarks.
        val screenState by model.screenState.collectAsState()

        // Branches are checked in order, so a true loading flag hides both paging errors and the
        // list.
        when {
            // Before the LiveData emits its first value, observeAsState yields null. That does not
            // equal true, so the screen falls through to the paging checks.
            model.loading.observeAsState().value == true -> {
                FullScreenProgressBar()
            }

            // Errors are checked only on refresh and append. A failure on prepend does not reach
            // this branch.
            recipeCategories.loadState.refresh is LoadState.Error ||
                recipeCategories.loadState.append is LoadState.Error -> {
                ErrorScreenState(
                    recipeCategories,
                    modifier,
                )
            }

            else -> {
                // Callbacks are passed as view model method references, so the list composables
                // never hold the view model itself.
                SuccessScreenState(
                    values = padding,
                    onCreateNewCategoryClicked = model::onCreateNewCategoryClicked,
                    onCategorySelected = model::onCategorySelected,
                    recipeCategories = recipeCategories,
                    state = screenState,
                    modifier = modifier,
                )
            }
        }
    }
}

/**
 * Lays out the create button, a divider and the category list. Only this body applies the Scaffold
 * padding.
 */
@Composable
private fun SuccessScreenState(
    values: PaddingValues,
    onCreateNewCategoryClicked: () -> Unit,
    onCategorySelected: (String, String, Int, Boolean) -> Unit,
    recipeCategories: LazyPagingItems<RecipeCategoryExtendedDTO>,
    state: SelectRecipeCategoryState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(values)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SecondaryButton(
            onClick = onCreateNewCategoryClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(KompasTheme.padding.m),
            text = stringResource(R.string.create_recipe_category_title),
            leftIcon = Icons.Default.Add.toIcon(),
        )

        Divider(color = KompasTheme.colors.colorGrayLighten80)

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.xxs),
        ) {
            // Reading an index from LazyPagingItems tells paging which items are visible, and this
            // can start loading the next page. The item is null while its page is not yet loaded,
            // and nothing is drawn for it then.
            items(recipeCategories.itemCount) { index ->
                recipeCategories[index]?.let { category ->
                    SelectableListItem(
                        title = category.title,
                        description = pluralStringResource(
                            R.plurals.recipe_count,
                            category.itemsCount,
                            category.itemsCount,
                        ).lowercase(),
                        isSelected = state.isCategorySelected(category),
                        imageUrls = category.recipeImages,
                        onCheckedChange = { isCheck ->
                            onCategorySelected(
                                category.listId,
                                category.title,
                                category.itemsCount,
                                isCheck,
                            )
                        },
                        modifier = Modifier
                            .height(
                                dimensionResource(
                                    ResourcesR.dimen.compose_recipe_list_row_height,
                                ),
                            )
                            .fillMaxWidth()
                            .padding(
                                start = KompasTheme.padding.m,
                                end = KompasTheme.padding.m - KompasTheme.padding.xs,
                            ),
                        isFavorite = category.type == RecipeCategoryType.FAVORITES,
                    )
                }
            }
        }
    }
}

/**
 * Full-screen error body. Its only action asks paging to run the failed load again.
 */
@Composable
private fun ErrorScreenState(
    recipeCategories: LazyPagingItems<RecipeCategoryExtendedDTO>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        ErrorView(
            ScreenErrorModel(
                title = Text.of(R.string.error_state_main_text),
                subtitle = Text.of(R.string.error_state_sub_text),
                buttonTitle = Text.of(R.string.error_state_button_text),
                onRetry = {
                    recipeCategories.retry()
                },
            ),
        )
    }
}

/**
 * The preview calls the screen with its default view model, so it depends on a view model being
 * available in the preview environment.
 */
@Preview
@Composable
fun SelectRecipeCategoryScreenPreview() {
    SelectRecipeCategoryScreen()
}
