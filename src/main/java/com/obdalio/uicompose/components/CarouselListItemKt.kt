/*
 * Renders one fixed-width carousel cell as a vertical column from a CarouselItemViewModel: an
 * image first, then an optional title, subtitle and author row. A single thumbnail URL is
 * preferred, and without one the cell falls back to a multi-image thumbnail built from the model's
 * image list. The showMetadata flag gates every text element and the author row, so the cell shows
 * only the image when it is false. A click anywhere in the column hands the caller the item's
 * index together with its model.
 */
package com.obdalio.uicompose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.base.extensions.orFalse
import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel
import com.obdalio.uicompose.images.AsyncImagesThumbnail
import com.obdalio.uicompose.images.AsyncThumbnail
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The column width and the square image use the same carousel dimension, so the image spans the
 * full cell width and the text sits below it.
 */
@Composable
fun CarouselListItem(
    carouselItemViewModel: CarouselItemViewModel,
    index: Int,
    showMetadata: Boolean = true,
    onItemSelected: (index: Int, viewModel: CarouselItemViewModel) -> Unit,
) {
    Column(
        modifier = Modifier
            .width(dimensionResource(R.dimen.carousel_list_element_size))
            .clickable {
                // The index is the caller-supplied position, forwarded unchanged; this composable
                // never computes it.
                onItemSelected(index, carouselItemViewModel)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null or empty thumbnail URL, for example "", takes the else branch and renders the
        // images list instead.
        if (carouselItemViewModel.thumbnailImage.isNullOrEmpty().not()) {
            // Here orEmpty only satisfies the non-null parameter, because the check above already
            // guarantees a non-empty string.
            AsyncThumbnail(
                thumbnailImage = carouselItemViewModel.thumbnailImage.orEmpty(),
                modifier = Modifier
                    .size(dimensionResource(R.dimen.carousel_list_element_size))
                    .border(
                        BorderStroke(
                            dimensionResource(R.dimen.compose_product_image_border),
                            KompasTheme.colors.colorGrayLighten60
                        ),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.compose_product_image_corners))
                    ),
            )
        } else {
            AsyncImagesThumbnail(
                imageURLs = carouselItemViewModel.images,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.carousel_list_element_size))
                    .wrapContentSize(),
            )
        }
        // A null title still produces a Text with empty content and its top padding, whereas an
        // empty subtitle or author is skipped entirely.
        if (showMetadata)
            Text(
                text = carouselItemViewModel.title.orEmpty(),
                modifier = Modifier.padding(top = KompasTheme.padding.s),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = KompasTheme.typography.h6SansBold
            )

        // The subtitle is resolved with the current context before the visibility check, so this
        // lookup runs even when metadata is hidden.
        val subtitle = carouselItemViewModel.subtitle.getSubtitle(LocalContext.current)

        if (subtitle.isNotEmpty() && showMetadata)
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = KompasTheme.padding.s),
                color = KompasTheme.colors.colorGray,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = KompasTheme.typography.h6Sans
            )

        // A missing author image or verified flag falls back to an empty URL and false, so only
        // the author name decides whether the row appears.
        if (carouselItemViewModel.author.isNullOrEmpty().not() && showMetadata)
            carouselItemViewModel.apply {
                ListAuthorRow(
                    authorImageUrl = authorImage.orEmpty(),
                    authorName = author.orEmpty(),
                    isVerified = verified.orFalse()
                )
            }
    }
}

@Preview
@Composable
private fun CarouselListElementPreview() {
    KompasTheme {
    }
}
