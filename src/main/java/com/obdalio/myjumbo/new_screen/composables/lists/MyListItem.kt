/*
 * Renders one list as a clickable carousel card: a fixed-size square tile, then the list title and
 * its product count. The tile shows a thumbnail grid when the list has product images, and
 * otherwise a centered icon picked by list type. A click reports the card's index together with
 * its list to the caller, and the card width and tile size come from the same dimension resource.
 */
package com.obdalio.myjumbo.new_screen.composables.lists

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.myjumbo.R
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList
import com.obdalio.uicompose.images.AsyncImagesThumbnail
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The whole column is clickable, not just the tile, and the default callback does nothing, so a
 * caller that leaves it out gets a card that ignores clicks.
 */
@Composable
fun MyListItem(
    socialList: SocialList,
    index: Int,
    onItemClicked: (index: Int, socialList: SocialList) -> Unit = { _, _ -> }
) {
    Column(
        modifier = Modifier
            .width(dimensionResource(R.dimen.carousel_list_element_size))
            .clickable { onItemClicked(index, socialList) }
    ) {
        // The border is drawn with its own radius_s corners before the content is clipped to the
        // theme's roundedCard shape, so the outline and the clipped content follow separate
        // shapes.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .size(dimensionResource(R.dimen.carousel_list_element_size))
                .border(
                    width = dimensionResource(R.dimen.stroke_width_xs),
                    color = KompasTheme.colors.colorGrayLighten80,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.radius_s))
                )
                .clip(KompasTheme.shapes.roundedCard),
        ) {
            // The choice rests on productImages rather than totalProducts, so a list with a
            // nonzero count but no images still shows the icon.
            if (socialList.productImages.isEmpty()) {
                EmptyPlaceHolder(
                    type = socialList.type,
                )
            } else {
                GridPlaceHolder(list = socialList)
            }
        }

        // Titles are cut to two lines with an ellipsis, which keeps the card height bounded.
        Text(
            modifier = Modifier.padding(top = KompasTheme.padding.xs),
            text = socialList.title,
            style = KompasTheme.typography.h5SansBold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // The count is passed as the argument of a localized string resource rather than shown as
        // a bare number.
        Text(
            modifier = Modifier.padding(top = KompasTheme.padding.s),
            text = stringResource(
                com.obdalio.libraries.l10n.R.string.set_items_row_amount_of_item_text,
                socialList.totalProducts
            ),
            style = KompasTheme.typography.h6Sans,
            color = KompasTheme.colors.colorGray,
        )
    }
}

// Shows the first image of up to four products as a square thumbnail grid.
@Composable
private fun GridPlaceHolder(list: SocialList) {
    // productImages holds one image list per product, and each product gives its first image's
    // URL. Products with no images are dropped after take(4), so five products with an empty
    // second one yield three URLs.
    AsyncImagesThumbnail(
        imageURLs = list.productImages.take(4).mapNotNull { it.getOrNull(0)?.url },
        modifier = Modifier.aspectRatio(1f)
    )
}

@Composable
private fun EmptyPlaceHolder(
    type: ListType,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Favorites lists get the heart drawable and any other ListType gets the banana drawable;
        // the null content description marks the image as decorative.
        Image(
            painter = painterResource(
                if (type == ListType.FAVORITES)
                    R.drawable.heart_fav
                else
                    R.drawable.banana
            ),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(dimensionResource(R.dimen.compose_recipe_list_image_size))
        )
    }
}

@Preview
@Composable
private fun MyListItemPreview() {
    KompasTheme {
    }
}
