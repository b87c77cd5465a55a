/*
 * Shows one image string as a square list thumbnail sized by the carousel element dimension, with
 * rounded corners and a light gray border. The string is passed unchanged as the model to
 * AsyncImage.
 */
package com.obdalio.uicompose.images

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.uicompose.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun AsyncListThumbnail(
    thumbnailImage: String,
    contentDescription: String? = null
) {
    // Clip comes before border and both use the same corner radius, so the border follows the
    // rounded clipped edge. Crop scaling is requested so the picture fills the square.
    AsyncImage(
        model = thumbnailImage,
        contentDescription = contentDescription,
        modifier = Modifier
            .size(dimensionResource(id = R.dimen.carousel_list_element_size))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.compose_product_image_corners)))
            .border(
                BorderStroke(
                    dimensionResource(R.dimen.compose_product_image_border),
                    KompasTheme.colors.colorGrayLighten60
                ),
                shape = RoundedCornerShape(dimensionResource(R.dimen.compose_product_image_corners))
            ),
        contentScale = ContentScale.Crop,
    )
}

@Composable
@Preview
private fun PreviewAsyncListThumbnail() {
    // An empty string lets the preview render the frame without any real image.
    AsyncListThumbnail("")
}
