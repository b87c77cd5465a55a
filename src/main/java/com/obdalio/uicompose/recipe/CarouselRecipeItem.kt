/*
 * Renders one recipe as a fixed-size card: a cropped image on top, then a title row with an
 * optional heart toggle, then a row with ingredient count and cooking time. The public composable
 * takes a RecipeModel and hands that same model back through its click callbacks, so callers
 * decide what a tap or favorite toggle does. The private image helper sizes the picture to the
 * card width, and the previews render the card for a favorite, a non-favorite and a two-digit
 * ingredient count.
 */
package com.obdalio.uicompose.recipe

import android.os.Bundle
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.images.AsyncImage
import com.obdalio.uicompose.model.RecipeModel
import com.obdalio.uicompose.resources.textResource
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The card holds no state of its own: the heart icon reflects recipeModel.isFavorite, so after
 * onFavoriteClicked the caller must supply an updated model to change the icon. The whole card
 * calls onClick, while the heart calls onFavoriteClicked; by default the favorite callback does
 * nothing.
 */
@Composable
fun CarouselRecipeItem(
    recipeModel: RecipeModel,
    onClick: (RecipeModel) -> Unit,
    showFavoriteButton: Boolean,
    modifier: Modifier = Modifier,
    onFavoriteClicked: (RecipeModel) -> Unit = {},
) {
    // Modifier order matters here: the border comes before clip, so it is drawn along the rounded
    // outline, and clickable comes after clip, so the press ripple stays inside the rounded
    // corners. Width and height are fixed by dimension resources, so overlong content is cut off
    // rather than growing the card.
    Column(
        modifier = modifier
            .width(width = dimensionResource(id = R.dimen.carousel_recipe_item_width))
            .height(height = dimensionResource(id = R.dimen.carousel_recipe_item_height))
            .border(
                border = BorderStroke(
                    width = dimensionResource(id = R.dimen.compose_recipe_image_border),
                    color = KompasTheme.colors.colorGrayLighten80,
                ),
                shape = RoundedCornerShape(
                    size = dimensionResource(id = R.dimen.compose_recipe_image_corners),
                ),
            )
            .clip(
                shape = RoundedCornerShape(
                    size = dimensionResource(id = R.dimen.compose_recipe_image_corners),
                ),
            )
            .clickable(
                onClick = {
                    onClick(recipeModel)
                },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // Only the image URL is passed; loading, placeholder and error handling are left to
        // AsyncImage.
        AsyncRecipeImage(
            image = recipeModel.imageUrl,
        )
        // SpaceBetween pushes the heart to the end edge, and Top alignment keeps it level with the
        // title's first line when the title wraps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = KompasTheme.padding.m,
                    top = KompasTheme.padding.s,
                    end = KompasTheme.padding.m,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {

            // weight(1f) gives the title all the width the heart icon leaves over, so a long title
            // wraps to at most two lines and then ends in an ellipsis instead of pushing the icon
            // out of the row.
            Text(
                text = recipeModel.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = KompasTheme.padding.s),
                style = KompasTheme.typography.h6Sans,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // When this is false the heart is left out and the weighted title takes the full row
            // width.
            if (showFavoriteButton) {
                // This clickable sits inside the card's clickable, so a tap on the heart is
                // consumed here and calls only onFavoriteClicked, not onClick.
                Image(
                    imageVector = ImageVector.vectorResource(
                        id = if (recipeModel.isFavorite) R.drawable.ic_heart_filled else R.drawable.ic_heart_gray,
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(size = dimensionResource(id = R.dimen.recipe_fav_icon_size))
                        .clickable(
                            onClick = {
                                onFavoriteClicked(recipeModel)
                            },
                        ),
                )
            }
        }

        // Metadata row: each icon is followed by its text, laid out from the start edge with no
        // weights, so wider text shifts the clock and minutes to the right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = KompasTheme.padding.m,
                    top = KompasTheme.padding.s,
                    end = KompasTheme.padding.m,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_pan),
                contentDescription = null,
                modifier = Modifier.size(size = dimensionResource(id = R.dimen.compose_recipe_small_icon_size)),
                colorFilter = ColorFilter.tint(KompasTheme.colors.colorGray),
            )
            // numIngredients is the format argument for the localized ingredients string; the
            // boolean before it is passed through to textResource unchanged.
            Text(
                text = textResource(
                    id = com.obdalio.libraries.l10n.R.string.ingredients_amount,
                    false,
                    recipeModel.numIngredients,
                ),
                modifier = Modifier.padding(
                    start = KompasTheme.padding.xs,
                    end = KompasTheme.padding.m,
                ),
                color = KompasTheme.colors.colorGray,
                style = KompasTheme.typography.h6Sans,
            )
            // The clock icon uses the same size and gray tint as the pan icon so the two metadata
            // pairs match.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_clock),
                contentDescription = null,
                modifier = Modifier.size(size = dimensionResource(id = R.dimen.compose_recipe_small_icon_size)),
                colorFilter = ColorFilter.tint(KompasTheme.colors.colorGray),
            )

            // Same pattern as the ingredients text, formatting numMinutes, for example 45, into
            // the minutes string.
            Text(
                text = textResource(
                    id = com.obdalio.libraries.l10n.R.string.minutes_amount,
                    false,
                    recipeModel.numMinutes,
                ),
                modifier = Modifier.padding(horizontal = KompasTheme.padding.xs),
                color = KompasTheme.colors.colorGray,
                style = KompasTheme.typography.h6Sans,
            )
        }
    }
}

/**
 * Draws the card's header picture at the full card width and a separate image height resource.
 */
@Composable
private fun AsyncRecipeImage(image: String) {
    // Crop fills the fixed box and trims overflow instead of letterboxing. Only the top corners
    // are rounded, using the product corner resource, so the image's lower edge meets the text
    // rows straight.
    AsyncImage(
        model = image,
        contentDescription = null,
        modifier = Modifier
            .width(width = dimensionResource(id = R.dimen.carousel_recipe_item_width))
            .height(height = dimensionResource(id = R.dimen.carousel_recipe_image_height))
            .clip(
                shape = RoundedCornerShape(
                    topStart = dimensionResource(id = R.dimen.compose_product_image_corners),
                    topEnd = dimensionResource(id = R.dimen.compose_product_image_corners),
                ),
            ),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Favorite preview: isFavorite true selects the filled heart icon.
 */
@Preview
@Composable
private fun CarouselFavoriteRecipeItemPreview() {
    CarouselRecipeItem(
        recipeModel = RecipeModel(
            id = "test",
            title = "Pizzette primavera",
            imageUrl = "https://images.example/product_images/Recipe_500415-01_560x560.jpg",
            numIngredients = 6,
            numMinutes = 45,
            isFavorite = true,
            Bundle(),
        ),
        onClick = {},
        showFavoriteButton = true,
        onFavoriteClicked = {},
    )
}

/**
 * Same data with isFavorite false, showing the gray heart.
 */
@Preview
@Composable
private fun CarouselRecipeItemPreview() {
    CarouselRecipeItem(
        recipeModel = RecipeModel(
            id = "test",
            title = "Pizzette primavera",
            imageUrl = "https://images.example/product_images/Recipe_500415-01_560x560.jpg",
            numIngredients = 6,
            numMinutes = 45,
            isFavorite = false,
            Bundle(),
        ),
        onClick = {},
        showFavoriteButton = true,
        onFavoriteClicked = {},
    )
}

/**
 * numIngredients 16 checks that a two-digit count still fits beside the time in the fixed-width
 * metadata row.
 */
@Preview
@Composable
private fun CarouselRecipeItemLotOfIngredientsPreview() {
    CarouselRecipeItem(
        recipeModel = RecipeModel(
            id = "test",
            title = "Pizzette primavera",
            imageUrl = "https://images.example/product_images/Recipe_500415-01_560x560.jpg",
            numIngredients = 16,
            numMinutes = 45,
            isFavorite = false,
            Bundle(),
        ),
        onClick = {},
        showFavoriteButton = true,
        onFavoriteClicked = {},
    )
}
