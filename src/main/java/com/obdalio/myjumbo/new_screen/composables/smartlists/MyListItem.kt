/*
 * Renders one carousel card for a list: a square thumbnail with a thin rounded border, the list
 * title, and a localized item count beneath it. The thumbnail depends on whether the list has
 * product images. If it does, a 2x2 image grid is shown. Otherwise a single centered drawable is
 * chosen by list type. A tap anywhere on the card sends the caller's index and the list back
 * through the click callback, so the caller decides what selection does.
 */
package com.obdalio.myjumbo.new_screen.composables.smartlists

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.rememberAsyncImagePainter
import com.obdalio.libraries.resources.R
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.l10n.R as L10nR

/**
 * The column width and the thumbnail box size read the same dimension resource, so title, count
 * and image share one width; changing only one of them misaligns the card.
 */
@Composable
fun MyListItem(
    socialList: SocialList,
    index: Int,
    onItemClicked: (index: Int, socialList: SocialList) -> Unit,
) {
    Column(
        modifier = Modifier
            .width(dimensionResource(R.dimen.carousel_list_element_size))
            .clickable { onItemClicked(index, socialList) },
    ) {
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.carousel_list_element_size))
                .border(
                    dimensionResource(R.dimen.stroke_width_xs),
                    KompasTheme.colors.colorGrayLighten80,
                    RoundedCornerShape(dimensionResource(R.dimen.radius_s)),
                ).clip(KompasTheme.shapes.card),
        ) {
            // This tests only the outer list, so products with no images still take the grid path,
            // and their cells get null models from the getOrNull chains.
            if (socialList.productImages.isNotEmpty()) {
                GridPlaceHolder(list = socialList)
            } else {
                EmptyPlaceHolder(type = socialList.type)
            }
        }

        Text(
            text = socialList.title,
            modifier = Modifier.padding(top = KompasTheme.padding.xs),
            style = KompasTheme.typography.h5SansBold,
        )

        // The count comes from totalProducts rather than the number of images, so it can be larger
        // than the four cells the grid shows.
        Text(
            text = stringResource(
                id = L10nR.string.set_items_row_amount_of_item_text,
                socialList.totalProducts,
            ),
            modifier = Modifier.padding(top = KompasTheme.padding.s),
            color = KompasTheme.colors.colorGray,
            style = KompasTheme.typography.h6Sans,
        )
    }
}

// 2x2 grid showing the first image of up to four products; missing entries load a null model.
@Composable
private fun GridPlaceHolder(list: SocialList) {
    Column {
        // Each row has weight 0.5f, so the two rows split the height left after the unweighted
        // middle divider is measured.
        Row(modifier = Modifier.weight(0.5f), verticalAlignment = Alignment.Top) {
            // Outer index 0 is the top-left cell, and inner index 0 takes only the first image of
            // that product; aspectRatio(1f) keeps each cell square.
            Image(
                painter = rememberAsyncImagePainter(model = list.productImages.getOrNull(0)?.getOrNull(0)?.url),
                contentDescription = null,
                modifier = Modifier.aspectRatio(1f),
            )
            Divider(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.stroke_width_xs))
                    .fillMaxHeight(),
            )
            Image(
                painter = rememberAsyncImagePainter(model = list.productImages.getOrNull(1)?.getOrNull(0)?.url),
                contentDescription = null,
                modifier = Modifier.aspectRatio(1f),
            )
        }
        // This divider has a fixed height and no weight, so it is measured before the weighted
        // rows.
        Divider(
            modifier = Modifier
                .height(dimensionResource(R.dimen.stroke_width_xs))
                .fillMaxHeight(),
        )
        // Indices 2 and 3 fill the bottom row, so a list with one or two products gets null models
        // in this row.
        Row(modifier = Modifier.weight(0.5f), verticalAlignment = Alignment.Top) {
            Image(
                painter = rememberAsyncImagePainter(model = list.productImages.getOrNull(2)?.getOrNull(0)?.url),
                contentDescription = null,
                modifier = Modifier.aspectRatio(1f),
            )
            Divider(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.stroke_width_xs))
                    .fillMaxHeight(),
            )
            Image(
                painter = rememberAsyncImagePainter(model = list.productImages.getOrNull(3)?.getOrNull(0)?.url),
                contentDescription = null,
                modifier = Modifier.aspectRatio(1f),
            )
        }
    }
}

/**
 * Only FAVORITES shows the heart drawable; every other list type falls to the banana drawable,
 * centered at a fixed size inside the full box.
 */
@Composable
private fun EmptyPlaceHolder(type: ListType) {
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(
                id = if (type == ListType.FAVORITES) {
                    R.drawable.heart_fav
                } else {
                    R.drawable.banana
                },
            ),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(dimensionResource(R.dimen.compose_recipe_list_image_size)),
        )
    }
}

/**
 * The trailing empty lambda fills onItemClicked, so tapping the preview card does nothing.
 */
@Preview
@Composable
private fun MyListItemPreview() {
    KompasTheme {
        MyListItem(
            socialList = SocialList(
                type = ListType.SOCIAL_LIST,
                title = "title",
            ),
            index = 0,
        ) { _, _ -> }
    }
}
