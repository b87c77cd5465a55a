/*
 * Lays out up to four image strings as a two-by-two grid inside one carousel-sized square with a
 * gray rounded background and border. The input list is copied and padded with empty strings
 * before it reaches the grid, so short lists still fill every cell. Each entry is handed to
 * AsyncImage in a white half-size cell.
 */
package com.obdalio.uicompose.images

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.uicompose.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Four cells fill the grid exactly: two fixed columns times two rows.
 */
private const val imagesInGrid = 4

@Composable
fun AsyncProductImagesThumbnail(
    images: List<String>,
    contentDescription: String? = null
) {
    // Pad with empty entries so the grid always has a full set of cells
    val urls = images.toMutableList()
    // For example, one image gets three empty entries, giving four cells. A list of four or more
    // gets no padding.
    while (urls.size < imagesInGrid) {
        urls.add("")
    }

    // The background is drawn at the full fixed size before wrapContentSize. The border is drawn
    // after it, so the border surrounds only the measured grid content, which sits centered in the
    // square.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .size(dimensionResource(id = R.dimen.carousel_list_element_size))
            .background(
                KompasTheme.colors.colorGrayLighten60,
                shape = RoundedCornerShape(
                    dimensionResource(R.dimen.compose_product_image_corners)
                )
            )
            .wrapContentSize()
            .border(
                BorderStroke(
                    dimensionResource(R.dimen.compose_product_image_border),
                    KompasTheme.colors.colorGrayLighten60
                ),
                shape = RoundedCornerShape(
                    dimensionResource(R.dimen.compose_product_image_corners)
                )
            ),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(id = R.dimen.compose_product_image_spacing)
        ),
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(id = R.dimen.compose_product_image_spacing)
        ),
    ) {
        // take caps the grid at four, so a six-image list drops its last two. Each cell is half
        // the element size, and the white background shows whatever AsyncImage draws for an empty
        // entry.
        items(urls.take(imagesInGrid)) { url ->
            AsyncImage(
                model = url,
                contentDescription = contentDescription,
                modifier = Modifier
                    .size((dimensionResource(id = R.dimen.carousel_list_element_size))/2)
                    .background(KompasTheme.colors.colorWhite)
                ,
            )
        }
    }
}

@Composable
@Preview
private fun AsyncProductImageThumbnailPreview() {
    // An empty list previews the case where all four cells come from padding.
    AsyncProductImagesThumbnail(
        images = mutableListOf<String>()
    )
}
