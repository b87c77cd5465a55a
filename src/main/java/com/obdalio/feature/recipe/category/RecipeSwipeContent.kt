/*
 * Builds the body of a swipeable recipe row: a rectangular Card whose content, RecipeCardContent,
 * holds the recipe and its click callback. Like RecipeItemContent, the class is a function object,
 * called here with a row scope, a composer and an int.
 */
package com.obdalio.feature.recipe.category

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.RectangleShape

internal class RecipeSwipeContent(
    private val recipe: com.obdalio.basketlegacy.domain.data.recipes.Recipe,
    private val onRecipeClicked: (com.obdalio.basketlegacy.domain.data.recipes.Recipe) -> Unit,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        randomEndingNumber: Int,
    ) {
        val card: @Composable () -> Unit = {
            Card(
                shape = RectangleShape,
                content = RecipeCardContent(recipe, onRecipeClicked),
            )
        }
        // Calls the composable lambda directly with the caller's composer, passing on only the
        // lowest bit of the incoming int.
        @Suppress("UNCHECKED_CAST")
        (card as Function2<Composer, Int, Unit>).invoke(composer, randomEndingNumber and 1)
    }
}
