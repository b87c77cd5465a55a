/*
 * Loads a product image from a URL that may be null, cropping it to fill its bounds and clipping
 * it to a rectangle. The same error drawable is shown while the image loads and again if loading
 * fails.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.images.AsyncImage

@Composable
fun ProductImage(
    url: String?,
    contentDescription: String,
    modifier: Modifier = Modifier
) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier.clip(RectangleShape),
        placeholder = painterResource(id = R.drawable.img_product_list_error),
        error = painterResource(id = R.drawable.img_product_list_error),
        contentScale = ContentScale.Crop,
    )
}
