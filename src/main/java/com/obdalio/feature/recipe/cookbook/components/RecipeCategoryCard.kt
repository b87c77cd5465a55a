/*
 * Draws a clickable recipe category tile and supplies modifiers for placing such tiles in a grid.
 * RecipeCategoryCard shows either a placeholder picture or a mosaic of up to four recipe images,
 * followed by the title and a pluralised recipe count, and hands the category back through
 * onItemClicked on tap. paddingForRecipeCard and backgroundForRecipeCard both work from the tile's
 * index and the total count, so a grid applies them cell by cell to get even gutters and rounded
 * outer corners. The previews cover a favourites tile with recipes and empty plain and favourites
 * tiles.
 */
package com.obdalio.feature.recipe.cookbook.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obdalio.services.recipe.data.RecipeCategoryExtendedDTO
import com.obdalio.services.recipe.data.RecipeCategoryType
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Stateless: everything shown comes from recipeCategory, and a tap is reported only through
 * onItemClicked.
 */
@Composable
fun RecipeCategoryCard(
    recipeCategory: RecipeCategoryExtendedDTO,
    onItemClicked: (RecipeCategoryExtendedDTO) -> Unit,
    modifier: Modifier = Modifier
) {

    // The caller's modifier comes before clickable, so any padding it adds lies outside the tap
    // area; a tap anywhere inside passes back the same DTO.
    Column(
        modifier = modifier
            .clickable { onItemClicked(recipeCategory) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The placeholder is chosen by itemsCount alone, not by whether recipeImages is empty.
        if (recipeCategory.itemsCount == 0) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Favourites get their own empty-state picture; every other type shares one
                // placeholder.
                if (recipeCategory.type == RecipeCategoryType.FAVORITES) {
                    // The outer padding matches the mosaic's, weight(1f) lets this only child fill
                    // the row, aspectRatio(1f) makes it square, and the inner padding then shrinks
                    // the drawing inside that square; contentDescription is null because the
                    // picture is decorative.
                    Image(
                        painter = painterResource(com.obdalio.libraries.resources.R.drawable.heart_fav),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                start = KompasTheme.padding.m,
                                end = KompasTheme.padding.m,
                                top = KompasTheme.padding.m,
                                bottom = KompasTheme.padding.s
                            )
                            .weight(1f)
                            .aspectRatio(1f)
                            .padding(
                                horizontal = dimensionResource(com.obdalio.feature.recipe.R.dimen.category_card_image_horizontal_padding),
                                vertical = dimensionResource(com.obdalio.feature.recipe.R.dimen.category_card_image_vertical_padding)
                            )
                    )
                } else {
                    // Same sizing chain as the favourites image, so both empty states take the
                    // same space.
                    Image(
                        painter = painterResource(com.obdalio.libraries.resources.R.drawable.banana),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                start = KompasTheme.padding.m,
                                end = KompasTheme.padding.m,
                                top = KompasTheme.padding.m,
                                bottom = KompasTheme.padding.s
                            )
                            .weight(1f)
                            .aspectRatio(1f)
                            .padding(
                                horizontal = dimensionResource(com.obdalio.feature.recipe.R.dimen.category_card_image_horizontal_padding),
                                vertical = dimensionResource(com.obdalio.feature.recipe.R.dimen.category_card_image_vertical_padding)
                            )
                    )
                }

            }
        } else {
            // take(4) caps the mosaic at four images and passes fewer when fewer exist, or an
            // empty list when itemsCount is above zero but no images are attached.
            RecipesMosaic(
                recipeCategory.recipeImages.take(4),
                modifier = Modifier
                    .padding(
                        start = KompasTheme.padding.m,
                        end = KompasTheme.padding.m,
                        top = KompasTheme.padding.m,
                        bottom = KompasTheme.padding.s
                    )
            )
        }

        // The title is held to one line and cut with an ellipsis so tiles in a row keep equal
        // heights.
        Text(
            text = recipeCategory.title,
            modifier = Modifier.padding(
                start = KompasTheme.padding.m
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = KompasTheme.typography.h6Sans
        )

        // count selects the plural form and the trailing itemsCount fills its placeholder;
        // lowercase() uses the root locale, not the device one.
        Text(
            text = pluralStringResource(
                id = com.obdalio.libraries.l10n.R.plurals.recipe_count,
                count = recipeCategory.itemsCount,
                recipeCategory.itemsCount
            ).lowercase(),
            modifier = Modifier.padding(
                start = KompasTheme.padding.m,
                top = KompasTheme.padding.s,
                bottom = KompasTheme.padding.m
            ),
            color = KompasTheme.colors.colorGray,
            style = KompasTheme.typography.h6Sans
        )
    }
}

// Outer edges of the grid get the full edge padding, inner gaps share it between the columns.
@Composable
fun Modifier.paddingForRecipeCard(
    index: Int,
    count: Int,
    edgePadding: Dp,
    columnCount: Int
): Modifier {
    // columnCount must be above zero, since index % 0 throws ArithmeticException.
    val space = edgePadding / columnCount
    // The column comes from the index because the grid is filled row by row.
    val columnIndex = index % columnCount

    // With two columns and count 5, the bottom threshold is 5 - 2 + 1 = 4, so only index 4 gets
    // edge padding below it; with count 4 it is 2, so indices 2 and 3 do.
    return padding(
        start = if (columnIndex == 0) edgePadding else space,
        top = if (index < columnCount) edgePadding else space,
        end = if (columnIndex == 0) space else edgePadding,
        bottom = if (index < count - columnCount + count % columnCount) space else edgePadding
    )
}

// Only the outer corners of the grid are rounded.
@Composable
fun Modifier.backgroundForRecipeCard(
    color: Color,
    count: Int,
    index: Int
): Modifier {
    // One radius from resources is used for every rounded corner.
    val cornerRadius = dimensionResource(com.obdalio.feature.recipe.R.dimen.corner_radius)
    // The corner choices fit a two-column grid filled row by row; branches are checked in order,
    // so for count 3 index 1 takes the 1 branch even though it also equals count - 2.
    val shape = when (index) {
        // With count 1 all four corners round; with count 2 the left column ends here, so
        // bottomStart stays rounded too.
        0 -> {
            RoundedCornerShape(
                topStart = cornerRadius,
                topEnd = if (count > 1) 0.dp else cornerRadius,
                bottomEnd = if (count > 1) 0.dp else cornerRadius,
                bottomStart = if (count > 2) 0.dp else cornerRadius
            )
        }
        // bottomEnd rounds only up to count 3, when nothing sits below this cell.
        1 -> {
            RoundedCornerShape(
                topEnd = cornerRadius,
                bottomEnd = if (count > 3) 0.dp else cornerRadius
            )
        }
        // An even count makes this the bottom-left cell; an odd count makes it the right cell
        // above the lone last item, e.g. index 3 of 5.
        count - 2 -> {
            if (count % 2 == 0) {
                RoundedCornerShape(
                    bottomStart = cornerRadius
                )
            } else {
                RoundedCornerShape(
                    bottomEnd = cornerRadius
                )
            }
        }
        // With an odd count the last item sits alone in its row, so both of its bottom corners
        // round.
        count - 1 -> {
            if (count % 2 == 0) {
                RoundedCornerShape(
                    bottomEnd = cornerRadius
                )
            } else {
                RoundedCornerShape(
                    bottomEnd = cornerRadius,
                    bottomStart = cornerRadius
                )
            }
        }
        else -> {
            // Inner cells are drawn square-cornered.
            RoundedCornerShape(0.dp)
        }
    }

    // The shape limits only the background fill; the card's content is not clipped.
    return background(color, shape)
}

@Preview(
    showBackground = true,
    device = Devices.PIXEL_7_PRO
)
@Composable
private fun PreviewRecipeCategoryCard() {
    // A count of 3 with no images takes the mosaic branch with an empty list.
    RecipeCategoryCard(
        recipeCategory = RecipeCategoryExtendedDTO(
            "",
            "",
            "Title",
            RecipeCategoryType.FAVORITES,
            "Description",
            3,
            emptyList()
        ),
        onItemClicked = {},
        modifier = Modifier.width(200.dp)
    )
}

@Preview(
    showBackground = true,
    device = Devices.PIXEL_7_PRO
)
@Composable
private fun PreviewRecipeCategoryCardEmptyCategory() {
    // A zero-count plain category shows the shared placeholder picture.
    RecipeCategoryCard(
        recipeCategory = RecipeCategoryExtendedDTO(
            "",
            "",
            "Hollandse hoogstandjes",
            RecipeCategoryType.CATEGORY,
            "Description",
            0,
            emptyList()
        ),
        onItemClicked = {},
        modifier = Modifier.width(200.dp)
    )
}

@Preview(
    showBackground = true,
    device = Devices.PIXEL_7_PRO
)
@Composable
private fun PreviewRecipeCategoryCardEmptyFavoritesCategory() {
    // A zero-count favourites category shows the favourites picture instead.
    RecipeCategoryCard(
        recipeCategory = RecipeCategoryExtendedDTO(
            "",
            "",
            "Favoriete recepten",
            RecipeCategoryType.FAVORITES,
            "Description",
            0,
            emptyList()
        ),
        onItemClicked = {},
        modifier = Modifier.width(200.dp)
    )
}
