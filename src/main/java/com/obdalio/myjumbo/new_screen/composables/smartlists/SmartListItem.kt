/*
 * Draws one tappable carousel card for a social list: a square bordered thumbnail, then the list
 * title and its product count underneath. SmartListItem builds the outer column and hands the
 * thumbnail's contents to GridPlaceHolder. GridPlaceHolder layers up to three product images, two
 * overlay texts and a status bar inside that square. Image slot n shows the first image of
 * productImages[n]. A tap reports the caller-supplied index together with the list.
 */
package com.obdalio.myjumbo.new_screen.composables.smartlists

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.resources.R
import com.obdalio.services.lists.data.SocialList
import com.obdalio.uicompose.images.AsyncImage
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Compose rotates clockwise for positive degrees, so this tilts the handwritten subtitle slightly
 * counter-clockwise.
 */
private const val THUMBNAIL_SUBTITLE_ROTATION_ANGLE = -6f
/**
 * These fractions are taken from the thumbnail's size; for a 100dp square the bar is 4dp tall, the
 * main image 75dp tall, and each secondary image 55dp wide by 90dp tall.
 */
private const val INDICATOR_HEIGHT_FRACTION = 0.04f
private const val MAIN_IMAGE_HEIGHT_FRACTION = 0.75f
private const val SECONDARY_IMAGES_HEIGHT_FRACTION = 0.9f
private const val SECONDARY_IMAGES_WIDTH_FRACTION = 0.55f

@Composable
fun SmartListItem(
    socialList: SocialList,
    index: Int,
    onItemClicked: (index: Int, socialList: SocialList) -> Unit
) {
    // The column is exactly as wide as the square thumbnail, so long titles wrap to the card's
    // width instead of widening the carousel element.
    Column(
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.carousel_list_element_size))
            .clickable {
                // The whole column, text included, is the click target, and the callback gets back
                // the same index it was rendered with.
                onItemClicked(index, socialList)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clip comes after border, so the children are cut to the card shape while the border
        // keeps its own radius_s outline.
        Box(
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.carousel_list_element_size))
                .border(
                    width = dimensionResource(id = R.dimen.stroke_width_xs),
                    color = KompasTheme.colors.colorGrayLighten80,
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_s))
                )
                .clip(KompasTheme.shapes.card),
            contentAlignment = Alignment.TopStart
        ) {
            // GridPlaceHolder extends BoxScope so its children can use align against this square.
            GridPlaceHolder(
                socialList = socialList
            )
        }

        Text(
            text = socialList.title,
            style = KompasTheme.typography.h5SansBold,
            modifier = Modifier.padding(top = KompasTheme.padding.xs)
        )

        // The count text is produced by the localized string resource, with totalProducts filled
        // in as its format argument.
        Text(
            text = stringResource(
                com.obdalio.libraries.l10n.R.string.set_items_row_amount_of_item_text,
                socialList.totalProducts
            ),
            style = KompasTheme.typography.h6Sans,
            color = KompasTheme.colors.colorGray,
            modifier = Modifier.padding(top = KompasTheme.padding.s)
        )
    }
}

/**
 * Children are drawn in declaration order, so the text column sits above the images and the
 * indicator bar sits above both.
 */
@Composable
private fun BoxScope.GridPlaceHolder(socialList: SocialList) {
    // The whole image stack is pushed down by padding.m, so the lower edges of the images can be
    // cut off by the card's clip.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .offset(y = KompasTheme.padding.m),
        contentAlignment = Alignment.TopStart
    ) {
        // The getOrNull chain yields a null model instead of throwing when productImages has fewer
        // than three entries or that entry is empty. This image is declared first, so it is drawn
        // behind the others.
        AsyncImage(
            modifier = Modifier.align(Alignment.BottomStart)
                .fillMaxWidth(SECONDARY_IMAGES_WIDTH_FRACTION)
                .fillMaxHeight(SECONDARY_IMAGES_HEIGHT_FRACTION)
                .offset(x = dimensionResource(id = R.dimen.smart_left_image_x_offset)),
            model = socialList.productImages.getOrNull(2)?.getOrNull(0)?.url,
            contentDescription = null,
            placeholder = painterResource(id = R.drawable.thumbnail_secondary_right_image_error_holder),
            error = painterResource(id = R.drawable.thumbnail_secondary_right_image_error_holder),
            alignment = Alignment.BottomStart,
            contentScale = ContentScale.Fit,
        )
        // Second-slot image, pinned to the bottom-right, using productImages[1].
        AsyncImage(
            modifier = Modifier.align(Alignment.BottomEnd)
                .fillMaxWidth(SECONDARY_IMAGES_WIDTH_FRACTION)
                .fillMaxHeight(SECONDARY_IMAGES_HEIGHT_FRACTION)
                .offset(x = dimensionResource(id = R.dimen.smart_right_image_x_offset)),
            model = socialList.productImages.getOrNull(1)?.getOrNull(0)?.url,
            contentDescription = null,
            placeholder = painterResource(id = R.drawable.thumbnail_secondary_left_image_error_holder),
            error = painterResource(id = R.drawable.thumbnail_secondary_left_image_error_holder),
            alignment = Alignment.BottomEnd,
            contentScale = ContentScale.Fit,
        )
        // Declared last in the stack, so the primary image from productImages[0] overlaps both
        // secondary images at the bottom centre.
        AsyncImage(
            modifier = Modifier.align(Alignment.BottomCenter)
                .fillMaxHeight(MAIN_IMAGE_HEIGHT_FRACTION)
                .offset(y = dimensionResource(id = R.dimen.smart_lists_main_image_y_offset)),
            model = socialList.productImages.getOrNull(0)?.getOrNull(0)?.url,
            contentDescription = null,
            placeholder = painterResource(id = R.drawable.thumbnail_primary_image_error_holder),
            error = painterResource(id = R.drawable.thumbnail_primary_image_error_holder),
        )
    }
    // Without its own alignment this column sits at the top of the square, above the images.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.padding(top = KompasTheme.padding.sm),
            text = socialList.thumbnailTitle,
            style = KompasTheme.typography.h3SansBlack,
        )
        // The negative offset raises the rotated subtitle toward the title above it.
        Text(
            modifier = Modifier
                .rotate(THUMBNAIL_SUBTITLE_ROTATION_ANGLE)
                .offset(y = -KompasTheme.padding.s),
            text = socialList.thumbnailSubtitle,
            style = KompasTheme.typography.h4Handwritten,
        )
    }
    // Bottom bar highlighting whether the list already contains the product
    Box(
        modifier = Modifier.align(Alignment.BottomCenter)
            .fillMaxWidth()
            .fillMaxHeight(INDICATOR_HEIGHT_FRACTION)
            .background(
                color = colorResource(
                    id = if (socialList.containsProduct)
                        R.color.primary else R.color.gray_lighten_60
                ),
            )
    )
}

@Preview(showBackground = true)
@Composable
private fun SmartListItemPreview() {
    KompasTheme {
    }
}
