/*
 * Renders one recipe as a tappable row: a square thumbnail on the left, then a column with the
 * recipe name above a line of ingredient-count and cooking-time labels. Tapping anywhere on the
 * row hands the same recipe back through the caller's callback. All spacing comes from the
 * KompasTheme padding scale. A preview composable lays out two sample cards with short and long
 * content.
 */
package com.obdalio.feature.recipe.category.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.uicompose.components.SmallIconAndTextRow
import com.obdalio.uicompose.images.AsyncThumbnail
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.feature.recipe.R
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.libraries.l10n.R as L10nR

@Composable
fun RecipeListItemCard(
    recipe: Recipe,
    onRecipeClick: (Recipe) -> Unit,
    modifier: Modifier = Modifier
) {
    // Because clickable comes before padding, the padded margin is part of the click area. The
    // caller's modifier is applied first, so any sizing it sets wraps the whole tappable region.
    Row(
        modifier = modifier
            .clickable { onRecipeClick(recipe) }
            .padding(KompasTheme.padding.m),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start

    ) {
        AsyncThumbnail(
            thumbnailImage = recipe.imageInfo?.imageUrlOrNull ?: "",
            modifier = Modifier.size(dimensionResource(id = R.dimen.recipe_list_icon_size))
        )
        // Separates the thumbnail from the text using the same medium spacing as the row's outer
        // padding.
        Spacer(modifier = Modifier.width(KompasTheme.padding.m))
        // This end padding adds to the row's own padding, so the text sits farther from the right
        // edge than the thumbnail does from the left.
        Column(
            modifier = Modifier.padding(end = KompasTheme.padding.m),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = recipe.name,
                style = KompasTheme.typography.h6Sans
            )
            // Puts a small gap between the name and the details line.
            Spacer(modifier = Modifier.height(KompasTheme.padding.s))
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The weights 1.8 and 0.9 give the ingredients label two thirds of the row width.
                // In a 300 dp row, it gets 200 dp, including its end padding, and the time label
                // gets 100 dp.
                SmallIconAndTextRow(
                    imageRes = ResourcesR.drawable.ic_pan,
                    text = textResource(L10nR.string.ingredients_amount, false, recipe.numberOfIngredients).toString(),
                    modifier = Modifier
                        .weight(1.8f)
                        .padding(end = KompasTheme.padding.s)
                )
                SmallIconAndTextRow(
                    imageRes = ResourcesR.drawable.ic_clock,
                    text = textResource(L10nR.string.minutes_amount, false, recipe.cookingTime).toString(),
                    modifier = Modifier
                        .weight(0.9f)
                )
            }
        }
    }
}

// ------------------------------------------------------------------------------------------------
// previews
// ------------------------------------------------------------------------------------------------

@Composable
private fun RecipeListItemCardsPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both preview cards fill the width and do nothing on click. The second card uses a long
        // name and a three-digit ingredient count to show how wider text fits.
        RecipeListItemCard(
            recipe = Recipe(
                id = "123",
                name = "Test",
                numberOfIngredients = 10,
                numberOfPortions = 2
            ),
            onRecipeClick = {},
            modifier = Modifier.fillMaxWidth()
        )
        RecipeListItemCard(
            recipe = Recipe(
                id = "123",
                name = "Pastasalade met serranoham en doperwtenspread",
                numberOfIngredients = 130,
                numberOfPortions = 10
            ),
            onRecipeClick = {},
            modifier = Modifier.fillMaxWidth()
        )
    }
}
