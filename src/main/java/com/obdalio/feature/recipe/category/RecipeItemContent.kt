/*
 * Renders one row of a paged recipe list as a swipeable item, or nothing when the row is a
 * placeholder or its recipe was removed. The class is itself the row function: it is called with
 * the item scope, the row index, the composer and an int. It looks up the recipe, then passes
 * JumboSwipeToDismiss a card body, a remove action, an add action and one icon per swipe
 * direction, each wired to the callbacks given at construction.
 */
package com.obdalio.feature.recipe.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.DismissDirection
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

import com.obdalio.uicompose.components.JumboSwipeToDismiss

internal class RecipeItemContent(
    private val recipes: LazyPagingItems<com.obdalio.basketlegacy.domain.data.recipes.Recipe>,
    private val state: RecipeCategoryDetailsState,
    private val lazyColumnScope: LazyListScope,
    private val onRecipeRemoved: (com.obdalio.basketlegacy.domain.data.recipes.Recipe) -> Unit,
    private val onAddRecipeToCategory: (com.obdalio.basketlegacy.domain.data.recipes.Recipe) -> Unit,
    private val onRecipeClicked: (com.obdalio.basketlegacy.domain.data.recipes.Recipe) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        randomEndingNumber: Int,
    ) {
        // Placeholders of the paged list are not rendered
        val recipe = recipes[index] ?: return

        // The removed-id set is checked on every call, so a recipe drops from view as soon as its
        // id enters state.removedRecipes, even if the paged data still holds it.
        if (state.removedRecipes.contains(recipe.id)) {
            return
        }

        // Lets the row animate when it moves, for example when a neighbour is hidden.
        val modifier = lazyItemScope.animateItemPlacement(Modifier)
        val directions = setOf(
            DismissDirection.EndToStart,
            DismissDirection.StartToEnd,
        )

        // Start-to-end shows the add-to-list icon and end-to-start the delete icon.
        val icons = mapOf(
            DismissDirection.StartToEnd to `ComposableSingletons_RecipeCategoryDetailsScreenKt`.addToListSwipeAction,
            DismissDirection.EndToStart to `ComposableSingletons_RecipeCategoryDetailsScreenKt`.deleteSwipeAction,
        )

        // Both actions are bound to this recipe; lazyColumnScope is passed through unchanged.
        JumboSwipeToDismiss(
            content = RecipeSwipeContent(recipe, onRecipeClicked),
            primaryActionIcon = RecipeRemoveAction(onRecipeRemoved, recipe),
            secondaryActionIcon = RecipeAddAction(onAddRecipeToCategory, recipe),
            icons = icons,
            directions = directions,
            modifier = modifier,
            lazyListScope = lazyColumnScope,
        )
    }
}
