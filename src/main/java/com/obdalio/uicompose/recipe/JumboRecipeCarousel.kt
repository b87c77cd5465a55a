/*
 * Renders a horizontally scrolling row of recipe cards, one CarouselRecipeItem per RecipeModel, at
 * a fixed height taken from a dimension resource. The click and favorite callbacks and the
 * favorite-button flag are handed unchanged to every card, so selection and favorite state stay
 * with the caller.
 */
package com.obdalio.uicompose.recipe

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.model.RecipeModel
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun JumboRecipeCarousel(
    list: List<RecipeModel>,
    onItemSelected: (RecipeModel) -> Unit,
    onFavoriteClicked: (RecipeModel) -> Unit,
    showFavoriteButton: Boolean,
    modifier: Modifier = Modifier,
) {
    // The theme's medium padding is used both as the space before the first and after the last
    // card and as the gap between neighbouring cards.
    LazyRow(
        modifier = modifier
            .height(dimensionResource(R.dimen.recipe_carousel_height)),
        contentPadding = PaddingValues(horizontal = KompasTheme.padding.m),
        horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.m),
    ) {
        // No key is given, so cards are tracked by position, and the preview's two models sharing
        // id "1" cause no key clash.
        items(list) {
            CarouselRecipeItem(
                recipeModel = it,
                onClick = onItemSelected,
                showFavoriteButton = showFavoriteButton,
                onFavoriteClicked = onFavoriteClicked,
            )
        }
    }
}

/** Preview **/
@Composable
private fun JumboRecipeCarouselPreview() {
    JumboRecipeCarousel(
        list = listOf(
            RecipeModel("1", "test", "", 2, 10, true, Bundle()),
            RecipeModel("1", "test", "", 32, 103, false, Bundle())
        ),
        onItemSelected = {},
        onFavoriteClicked = {},
        showFavoriteButton = true,
    )
}
