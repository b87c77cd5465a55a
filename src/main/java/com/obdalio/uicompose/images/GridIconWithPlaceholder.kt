/*
 * Chooses between two renderings by whether the URL list is empty: a tinted placeholder icon or a
 * grid of the given images. Both share the same thin gray border and corner radius. Two previews
 * exercise the composable.
 */
package com.obdalio.uicompose.images

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Shows the placeholder icon in a bordered box when there are no images,
 * otherwise a grid of up to four of the given images.
 */
@Composable
fun GridIconWithPlaceholder(
    imageUrls: List<String>,
    modifier: Modifier = Modifier,
    tint: Color = KompasTheme.colors.colorPrimary,
    @DrawableRes placeholder: Int
) = if (imageUrls.isEmpty()) {
    // The border is applied before the padding, so the icon sits inset inside the border by the
    // small theme padding.
    ImageIcon(
        iconRes = placeholder,
        modifier = modifier.border(
            dimensionResource(R.dimen.compose_row_thin_border),
            KompasTheme.colors.colorGrayLighten80,
            RoundedCornerShape(dimensionResource(R.dimen.compose_product_image_corners))
        )
            .padding(KompasTheme.padding.sm),
        tint = tint
    )
} else {
    // The clip uses the same corner radius as the border, so image corners cannot spill past the
    // rounded outline. No padding is added, so the images reach the border.
    GridOfMaxFourImages(
        imageUrls = imageUrls,
        modifier = modifier.border(
            BorderStroke(
                dimensionResource(R.dimen.compose_row_thin_border),
                KompasTheme.colors.colorGrayLighten80
            ),
            RoundedCornerShape(dimensionResource(R.dimen.compose_product_image_corners))
        )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.compose_product_image_corners)))
    )
}

/**
 * Uses the default modifier and primary-color tint with an empty list.
 */
@Preview(showBackground = false)
@Composable
fun SmallGridItemPlaceholderPreview() {
    GridIconWithPlaceholder(
        imageUrls = emptyList(),
        placeholder = R.drawable.heart_fav
    )
}

@Preview(showBackground = false)
@Composable
fun SmallGridItemOneImagePreview() {
    // The list is also empty here, so this preview takes the placeholder branch too, at the recipe
    // list image size.
    GridIconWithPlaceholder(
        imageUrls = emptyList(),
        modifier = Modifier.size(dimensionResource(R.dimen.compose_recipe_list_image_size)),
        placeholder = R.drawable.heart_fav
    )
}
