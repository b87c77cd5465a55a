/*
 * Draws one carousel entry as a fixed-width, clickable column from a CarouselItemViewModel: an
 * image, a title of up to two lines, an optional subtitle and an optional author row. Tapping
 * anywhere in the column hands the same view model back through onItemSelected. Whether a
 * thumbnail string is present decides which of the two image composables is used.
 */
package com.obdalio.uicompose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.base.extensions.orFalse
import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel
import com.obdalio.uicompose.R
import com.obdalio.uicompose.images.AsyncListThumbnail
import com.obdalio.uicompose.images.AsyncProductImagesThumbnail
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun CarouselListElement(
    carouselItemViewModel: CarouselItemViewModel,
    onItemSelected: (selectedItem: CarouselItemViewModel) -> Unit
) {
    Column(
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.carousel_list_element_size))
            .clickable { onItemSelected(carouselItemViewModel) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Null and empty thumbnails both fail this check and fall through to the thumbnail built
        // from the images list.
        if (carouselItemViewModel.thumbnailImage?.isNotEmpty() == true) {
            AsyncListThumbnail(
                thumbnailImage = carouselItemViewModel.thumbnailImage ?: ""
            )
        } else {
            AsyncProductImagesThumbnail(
                images = carouselItemViewModel.images
            )
        }

        Text(
            text = carouselItemViewModel.title ?: "",
            modifier = Modifier.padding(top = KompasTheme.padding.s),
            style = KompasTheme.typography.h6SansBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // getSubtitle is resolved against the current Context on each recomposition, and an empty
        // result skips the subtitle Text along with its top padding.
        val subtitle = carouselItemViewModel.subtitle.getSubtitle(LocalContext.current)

        if (subtitle.isNotEmpty()) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = KompasTheme.padding.s),
                color = KompasTheme.colors.colorGray,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = KompasTheme.typography.h6Sans
            )
        }

        // The row is drawn only for a non-null, non-empty author, and a null author image becomes
        // an empty URL.
        if (!carouselItemViewModel.author.isNullOrEmpty()) {
            ListAuthorRow(
                authorImageUrl = carouselItemViewModel.authorImage ?: "",
                authorName = carouselItemViewModel.author ?: "",
                isVerified = carouselItemViewModel.verified.orFalse()
            )
        }
    }
}

@Preview
@Composable
private fun CarouselListElementPreview() {
    // The content lambda is empty, so this preview shows only the theme and no carousel element.
    KompasTheme {}
}
