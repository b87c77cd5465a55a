/*
 * Draws a 2x2 grid of square recipe image tiles from the first four entries of imageURLs, in
 * reading order. Any further entries are ignored. Each tile gets its modifier from borderIfNeeded,
 * which outlines the tile only when the list has no URL for that slot, so a short or empty list
 * shows outlined empty squares. Each tile pads only its two inner-facing edges by padding.xs, so
 * neighbouring tiles are 2 × xs apart and the grid's outer edges stay flush.
 */
package com.obdalio.feature.recipe.cookbook.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.images.AsyncImage
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RecipesMosaic(
    imageURLs: List<String>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both rows share the same layout. Inside a row, weight(1f) splits the width equally
        // between the two tiles, and aspectRatio(1f) then makes each tile as tall as it is wide.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // getOrNull gives a null model, not an exception, when the list has fewer than one
            // entry. The border check uses the same lookup, so the outline appears exactly when
            // the model is null. The other three tiles follow the same pattern.
            AsyncImage(
                model = imageURLs.getOrNull(0),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = borderIfNeeded(
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .padding(
                            end = KompasTheme.padding.xs,
                            bottom = KompasTheme.padding.xs
                        ),
                    showBorder = imageURLs.getOrNull(0) == null
                )
            )

            AsyncImage(
                model = imageURLs.getOrNull(1),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = borderIfNeeded(
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .padding(
                            start = KompasTheme.padding.xs,
                            bottom = KompasTheme.padding.xs
                        ),
                    showBorder = imageURLs.getOrNull(1) == null
                )
            )
        }

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AsyncImage(
                model = imageURLs.getOrNull(2),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = borderIfNeeded(
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .padding(
                            top = KompasTheme.padding.xs,
                            end = KompasTheme.padding.xs
                        ),
                    showBorder = imageURLs.getOrNull(2) == null
                )
            )

            // This is the only tile that passes a placeholder painter, set to the theme's white
            // color.
            AsyncImage(
                model = imageURLs.getOrNull(3),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = borderIfNeeded(
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .padding(
                            start = KompasTheme.padding.xs,
                            top = KompasTheme.padding.xs
                        ),
                    showBorder = imageURLs.getOrNull(3) == null
                ),
                placeholder = ColorPainter(color = KompasTheme.colors.colorWhite)
            )
        }
    }
}

/**
 * A border is always added, with the same thin width. When showBorder is false only its color
 * becomes transparent, so filled and empty tiles get the same modifier chain. Because the border
 * follows padding in the chain, it is drawn around the padded-in content area.
 */
@Composable
private fun borderIfNeeded(
    modifier: Modifier,
    showBorder: Boolean
): Modifier =
    modifier.border(
        width = dimensionResource(id = R.dimen.compose_extra_thin_border),
        color = when (showBorder) {
            true -> KompasTheme.colors.colorGrayLighten80
            false -> Color.Transparent
        }
    )

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    showSystemUi = true
)
/**
 * With an empty list all four slots are null, so the preview shows four outlined empty tiles.
 */
@Composable
private fun PreviewRecipesMosaic() =
    RecipesMosaic(
        imageURLs = emptyList(),
        modifier = Modifier.fillMaxWidth()
    )
