/*
 * Lays out up to four remote images as a two-by-two grid of equal cells, each cropped to fill its
 * cell and outlined with a thin light gray border, plus a fixed-size preview. The grid takes its
 * size from the caller's modifier and gives each of its two rows an equal weight. Each cell picks
 * its URL by position in the list, so the list order fixes where each image lands.
 */
package com.obdalio.uicompose.images

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Displays up to four images from [imageUrls] in a two-by-two grid.
 * Missing entries leave their cell without an image.
 */
@Composable
fun GridOfMaxFourImages(
    imageUrls: List<String>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Built once and shared by all four images, so every cell gets the same weight of 1 and
        // the same border.
        val imageModifier = Modifier
            .weight(1f)
            .border(
                width = dimensionResource(id = R.dimen.compose_ultra_thin_border),
                color = KompasTheme.colors.colorGrayLighten80
            )
        // Both rows have weight 1, so each takes half of the Column's height, for example 50dp
        // each when the Column is 100dp tall.
        val rowModifier = Modifier
            .weight(1f)

        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // getOrNull returns null for an index past the end of the list, so a missing URL
            // leaves its cell empty while it keeps its space and border.
            AsyncImage(
                model = imageUrls.getOrNull(index = 0),
                contentDescription = null,
                modifier = imageModifier,
                contentScale = ContentScale.Crop
            )
            AsyncImage(
                model = imageUrls.getOrNull(index = 1),
                contentDescription = null,
                modifier = imageModifier,
                contentScale = ContentScale.Crop
            )
        }

        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With a two-item list, both cells in this row get a null model, so only the top row
            // shows images.
            AsyncImage(
                model = imageUrls.getOrNull(index = 2),
                contentDescription = null,
                modifier = imageModifier,
                contentScale = ContentScale.Crop
            )
            // This is the last index read, so URLs at index 4 and beyond are never shown.
            AsyncImage(
                model = imageUrls.getOrNull(index = 3),
                contentDescription = null,
                modifier = imageModifier,
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Uses "test" values for the image urls, so the [AsyncImage]
 * composables have nothing real to load.
 */
@Preview(showSystemUi = false)
@Composable
fun GridOfFourImagesPreview() {

    // Four entries, so no cell in the preview gets a null model.
    val imageURLs = listOf(
        "test1",
        "test2",
        "test3",
        "test"
    )
    // Gives the grid a bounded size for the row and cell weights to divide.
    val modifier = Modifier
        .size(dimensionResource(id = R.dimen.compose_recipe_list_image_size))

    GridOfMaxFourImages(
        imageUrls = imageURLs,
        modifier = modifier
    )
}
