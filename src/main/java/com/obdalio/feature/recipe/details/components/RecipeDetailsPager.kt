/*
 * Draws a tab row over a horizontal pager for the recipe details screen, with one page for each
 * entry of the tab item list. The tab row and the pager get the same pager state. Each page picks
 * its content by the tab's subtype and passes the ingredient, check, cook-mode and button
 * callbacks on unchanged.
 */
package com.obdalio.feature.recipe.details.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.obdalio.uicompose.tabs.KompasTabRow

@OptIn(ExperimentalPagerApi::class)
@Composable
fun RecipeDetailsPager(
    tabItemList: List<RecipeDetailsTabItem>,
    onSelectIngredients: (ingredient: String) -> Unit,
    onCheckIngredient: (position: Int, checked: Boolean) -> Unit,
    onToggleCookMode: (isCookModeActive: Boolean) -> Unit,
    updateButton: (isIngredientsChecked: Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Titles keep the list order, so title n names page n; stringResource can only be called
    // during composition, which is why the mapping happens here.
    val tabItemTitleList = tabItemList.map { stringResource(id = it.titleResId) }
    // Remembered, so the current page survives recomposition.
    val tabsPagerState = rememberPagerState()

    KompasTabRow(
        pagerState = tabsPagerState,
        tabList = tabItemTitleList
    )

    // The page count is the list size, so position always indexes tabItemList within range, and an
    // empty list gives no pages; the modifier applies only to the pager, not the tab row.
    HorizontalPager(
        count = tabItemList.size,
        modifier = modifier,
        state = tabsPagerState,
        verticalAlignment = Alignment.Top
    ) { position ->
        when (val tab = tabItemList[position]) {
            is RecipeDetailsTabItem.Ingredients ->
                IngredientList(
                    ingredientList = tab.ingredientsList,
                    onSelectIngredients = onSelectIngredients,
                    onCheckIngredient = onCheckIngredient,
                    updateButton = updateButton
                )
            is RecipeDetailsTabItem.Nutritions ->
                NutritionList(list = tab.nutritionList)
            is RecipeDetailsTabItem.Instructions ->
                InstructionList(
                    instructionList = tab.instructionList,
                    text = tab.instructionTip,
                    onToggleCookMode = onToggleCookMode
                )
        }
    }
}
