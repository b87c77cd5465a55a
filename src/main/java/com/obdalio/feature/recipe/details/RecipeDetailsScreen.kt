/*
 * Shows a recipe's details from a single RecipeDetailsState and passes every user action back out
 * through callbacks, so the screen keeps no recipe data of its own. A Scaffold places the top bar,
 * with back navigation and the favorite and share actions, above a vertically scrolling column.
 * That column holds the header with image, text and rating, followed by a tabbed pager built from
 * the state's ingredient, instruction and nutrition lists.
 */
package com.obdalio.feature.recipe.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.feature.recipe.details.components.RecipeDetailsHeader
import com.obdalio.feature.recipe.details.components.RecipeDetailsPager
import com.obdalio.feature.recipe.details.components.RecipeDetailsTabItem
import com.obdalio.feature.recipe.details.components.RecipeDetailsTopAppBar
import com.obdalio.feature.recipe.details.components.RecipeDetailsTopAppBarActions

import com.obdalio.libraries.resources.R

/**
 * Every parameter after state is an event hook handed unchanged to a child component, so the
 * caller decides how each action changes the state.
 */
@Composable
fun RecipeDetailsScreen(
    state: RecipeDetailsState,
    onBackPressed: () -> Unit,
    onToggleFavorite: () -> Unit,
    onShareRecipe: () -> Unit,
    onSelectIngredients: (String) -> Unit,
    onCheckIngredient: (Int, Boolean) -> Unit,
    updateButton: (Boolean) -> Unit,
    onChangeRating: () -> Unit,
    onToggleCookMode: (Boolean) -> Unit
) {

    // Scaffold supplies paddingValues for the space its top bar takes, and the content column
    // consumes them.
    Scaffold(
        topBar = {
            RecipeDetailsTopAppBar(
                title = stringResource(R.string.recipes_title_detail),
                actions = {
                    RecipeDetailsTopAppBarActions(
                        favoriteDrawableResId = state.favoriteDrawableResId,
                        onToggleFavourite = onToggleFavorite,
                        onShareRecipe = onShareRecipe
                    )
                },
                onBackPressed = onBackPressed
            )
        },
        content = { paddingValues ->
            val scrollState = rememberScrollState()
            val items = remember(state) {
                // Keyed on state, so the tab list is rebuilt whenever a different (non-equal)
                // state arrives; for the same state it is reused across recompositions. The tabs
                // are listed here as Ingredients, Instructions, then Nutritions.
                mutableStateOf(
                    listOf(
                        RecipeDetailsTabItem.Ingredients(state.ingredientList, true),
                        RecipeDetailsTabItem.Instructions(state.instructionList, state.instructionTip),
                        RecipeDetailsTabItem.Nutritions(state.nutritionList)
                    )
                )
            }
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header comes first in the column, so it scrolls away together with the tabs
                // under it.
                RecipeDetailsHeader(
                    imageUrl = state.imageUrl,
                    title = state.title,
                    description = state.description,
                    characteristicList = state.characteristicList,
                    rating = state.rating,
                    averageRating = state.averageRating,
                    ratingCount = state.ratingCount,
                    ratingBtnTextResId = state.ratingBtnTextResId,
                    author =  state.author,
                    onChangeRating = onChangeRating
                )
                // The pager receives only items.value, which is read during composition, together
                // with the ingredient, cook mode and button callbacks.
                RecipeDetailsPager(
                    tabItemList = items.value,
                    onSelectIngredients = onSelectIngredients,
                    onCheckIngredient = onCheckIngredient,
                    onToggleCookMode = onToggleCookMode,
                    updateButton = updateButton
                )
            }
        }
    )
}

/**
 * Renders only in the IDE preview.
 */
@Composable
@Preview("Recipe Details Screen")
fun RecipeDetailsScreenPreview() {
    // Uses the EMPTY state and no-op callbacks, so the preview shows the layout with nothing wired
    // up.
    RecipeDetailsScreen(
        RecipeDetailsState.EMPTY,
        onBackPressed = {},
        onToggleFavorite = {},
        onShareRecipe = {},
        onSelectIngredients = {},
        onCheckIngredient = { _, _ -> },
        updateButton = {},
        onChangeRating = {},
        onToggleCookMode = {}
    )
}
