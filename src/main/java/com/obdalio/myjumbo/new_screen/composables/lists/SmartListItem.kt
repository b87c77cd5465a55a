/*
 * Draws one carousel card for a SocialList: a square, bordered and clipped box of stacked product
 * images and thumbnail texts, then the list title and a product-count line below it. The whole
 * column is clickable and hands the caller back the index and list it was given. The box's
 * BoxScope is passed into GridPlaceHolder so that the children it lays out can align themselves
 * against the square's edges.
 */
package com.obdalio.myjumbo.new_screen.composables.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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

import com.obdalio.myjumbo.R
import com.obdalio.services.lists.data.SocialList
import com.obdalio.uicompose.images.AsyncImage
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Height of the bottom indicator bar, as a share of the card's height.
 */
private const val INDICATOR_HEIGHT_FRACTION = 0.04f
/**
 * The main image fills this share of the card's height, and its width follows from how the image
 * scales.
 */
private const val MAIN_IMAGE_HEIGHT_FRACTION = 0.75f
private const val SECONDARY_IMAGES_HEIGHT_FRACTION = 0.9f
/**
 * Each secondary image takes 55% of the card's width, so the left and right images overlap by 10%
 * of the width before their x offsets are applied.
 */
private const val SECONDARY_IMAGES_WIDTH_FRACTION = 0.55f
/**
 * Negative degrees tilt the subtitle counterclockwise.
 */
private const val THUMBNAIL_SUBTITLE_ROTATION_ANGLE = -6f

/**
 * index and socialList reach onItemClicked unchanged. The default handler ignores both, but the
 * column stays clickable either way.
 */
@Composable
fun SmartListItem(
    socialList: SocialList,
    index: Int,
    onItemClicked: (listIndex: Int, socialList: SocialList) -> Unit = { _, _ -> },
) {
    Column(
        modifier = Modifier
            .width(dimensionResource(id = R.dimen.carousel_list_element_size))
            .clickable {
                onItemClicked(index, socialList)
            }
    ) {
        // The height equals the column's width, so this box is square. The clip makes anything
        // pushed past its bounds by the offsets below get cut off.
        Box(
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.carousel_list_element_size))
                .border(
                    dimensionResource(id = R.dimen.stroke_width_xs),
                    KompasTheme.colors.colorGrayLighten80,
                    RoundedCornerShape(dimensionResource(id = R.dimen.radius_s)),
                )
                .clip(shape = KompasTheme.shapes.roundedCard)
        ) {
            // GridPlaceHolder is a BoxScope extension, so it can only be called inside this Box.
            GridPlaceHolder(socialList)
        }

        Text(
            text = socialList.title,
            style = KompasTheme.typography.h5SansBold,
            modifier = Modifier.padding(top = KompasTheme.padding.xs)
        )
        // totalProducts is passed as the format argument of the localized string.
        Text(
            text = stringResource(
                id = com.obdalio.libraries.l10n.R.string.set_items_row_amount_of_item_text,
                socialList.totalProducts
            ),
            color = KompasTheme.colors.colorGray,
            style = KompasTheme.typography.h6Sans,
            modifier = Modifier.padding(top = KompasTheme.padding.s)
        )
    }
}

/**
 * Children are drawn in order, so each later one paints over the earlier ones. The three images
 * are drawn first with the main image on top, then the title column, then the indicator bar.
 */
@Composable
private fun BoxScope.GridPlaceHolder(list: SocialList) {
    // Shifting the image group down by padding.m pushes its lower edge past the square, where the
    // parent's clip hides it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .offset(y = KompasTheme.padding.m)
    ) {
        // productImages is read as a list of image lists. This picks the first image of the third
        // list, and getOrNull gives a null model instead of throwing when that list or image is
        // missing.
        AsyncImage(
            model = list.productImages.getOrNull(2)?.getOrNull(0)?.url,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth(SECONDARY_IMAGES_WIDTH_FRACTION)
                .fillMaxHeight(SECONDARY_IMAGES_HEIGHT_FRACTION)
                .offset(
                    x = dimensionResource(
                        id = R.dimen.smart_left_image_x_offset
                    )
                ),
            placeholder = painterResource(
                id = R.drawable.thumbnail_secondary_right_image_error_holder
            ),
            error = painterResource(id = R.drawable.thumbnail_secondary_right_image_error_holder),
            alignment = Alignment.BottomStart,
            contentScale = ContentScale.Fit
        )

        // First image of the second list, anchored to the bottom end. It is drawn after the left
        // image, so it covers their overlap.
        AsyncImage(
            model = list.productImages.getOrNull(1)?.getOrNull(0)?.url,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .fillMaxWidth(SECONDARY_IMAGES_WIDTH_FRACTION)
                .fillMaxHeight(SECONDARY_IMAGES_HEIGHT_FRACTION)
                .offset(
                    x = dimensionResource(
                        id = R.dimen.smart_right_image_x_offset
                    )
                ),
            placeholder = painterResource(
                id = R.drawable.thumbnail_secondary_left_image_error_holder
            ),
            error = painterResource(id = R.drawable.thumbnail_secondary_left_image_error_holder),
            alignment = Alignment.BottomEnd,
            contentScale = ContentScale.Fit
        )

        // First image of the first list. It is drawn last of the three, so it sits on top of both
        // secondary images, and it is centered with no width constraint.
        AsyncImage(
            model = list.productImages.getOrNull(0)?.getOrNull(0)?.url,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxHeight(MAIN_IMAGE_HEIGHT_FRACTION)
                .offset(
                    y = dimensionResource(id = R.dimen.smart_lists_main_image_y_offset)
                ),
            placeholder = painterResource(
                id = R.drawable.thumbnail_primary_image_error_holder
            ),
            error = painterResource(id = R.drawable.thumbnail_primary_image_error_holder),
        )
    }

    // This column has no align modifier, so it sits at the box's default top-start position.
    // Filling the width lets it center the titles across the card.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = list.thumbnailTitle,
            style = KompasTheme.typography.h3SansBlack,
            modifier = Modifier.padding(top = KompasTheme.padding.sm)
        )
        // The subtitle is rotated first and then moved up by padding.s, pulling it closer to the
        // title.
        Text(
            text = list.thumbnailSubtitle,
            style = KompasTheme.typography.h4Handwritten,
            modifier = Modifier
                .rotate(THUMBNAIL_SUBTITLE_ROTATION_ANGLE)
                .offset(y = -KompasTheme.padding.s),
        )
    }

    // Bottom bar highlighting whether the list contains the product
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .fillMaxHeight(INDICATOR_HEIGHT_FRACTION)
            .background(
                color = colorResource(
                    id = if (list.containsProduct) R.color.primary else R.color.gray_lighten_60
                )
            )
    )
}

@Preview
@Composable
private fun SmartListItemPreview() {
    KompasTheme {
    }
}
