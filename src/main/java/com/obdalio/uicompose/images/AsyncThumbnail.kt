/*
 * Shows one image from a string model, cropped to fill its bounds and clipped to the same
 * product-image corner radius as the grid thumbnail. The clip is appended after the caller's
 * modifier, so any size set there applies first.
 */
package com.obdalio.uicompose.images

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.resources.R

@Composable
fun AsyncThumbnail(
    thumbnailImage: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null
    ) {

    // Crop scales the image to cover the clipped area, cutting off overflow rather than leaving
    // empty bands.
    AsyncImage(
        model = thumbnailImage,
        contentDescription = contentDescription,
        modifier = modifier.clip(RoundedCornerShape(dimensionResource(R.dimen.compose_product_image_corners))),
        contentScale = ContentScale.Crop
    )
}

@Preview
@Composable
private fun PreviewAsyncListThumbnail() {
    AsyncThumbnail(thumbnailImage = "")
}
