/*
 * Lays out up to four image URLs as a fixed two-column grid of equal square cells on a rounded,
 * bordered gray backdrop. The URL list is padded with empty strings and then cut to four entries,
 * so the grid always holds exactly four cells in two rows of two. Each cell is half the carousel
 * element size, and all corner, border and spacing sizes come from dimension resources.
 */
package com.obdalio.uicompose.images

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Cell count; with two fixed columns, four cells form two rows of two, so changing it also changes
 * the number of rows.
 */
private const val imagesInGrid = 4

@Composable
fun AsyncImagesThumbnail(
    imageURLs: List<String>,
    modifier: Modifier = Modifier,
    contentDescription: String? = null
) {
    // Pad with empty entries so the grid always shows a full set of cells
    val imagesModified = imageURLs.toMutableList()
    // Example: one URL gets three empty strings appended, and an empty list becomes four empty
    // strings. A list of six URLs never enters the loop.
    while (imagesModified.size < imagesInGrid) {
        imagesModified.add("")
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
            .background(
                KompasTheme.colors.colorGrayLighten60,
                RoundedCornerShape(dimensionResource(R.dimen.compose_product_image_corners))
            )
            .border(
                BorderStroke(
                    dimensionResource(R.dimen.compose_product_image_border),
                    KompasTheme.colors.colorGrayLighten60
                ),
                RoundedCornerShape(dimensionResource(R.dimen.compose_product_image_corners))
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.compose_product_image_spacing)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.compose_product_image_spacing))
    ) {
        // take trims longer lists, since padding never shortens them, so six URLs show only the
        // first four.
        items(imagesModified.take(imagesInGrid)) { imageURL ->
            AsyncImage(
                model = imageURL,
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.carousel_list_element_size) / 2)
                    .background(KompasTheme.colors.colorWhite)
            )
        }
    }
}

@Preview
@Composable
private fun AsyncProductImageThumbnailPreview() {
    // An empty list previews four empty cells.
    AsyncImagesThumbnail(imageURLs = arrayListOf())
}
