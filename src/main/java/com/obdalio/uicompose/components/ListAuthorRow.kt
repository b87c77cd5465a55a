/*
 * Lays out one author line: an optional round avatar loaded from a URL, the author's name in gray,
 * and a verified badge when flagged. The row has a fixed width and a capped height, both from
 * dimension resources, and centres its children vertically. The preview passes an empty URL, so
 * only the name and badge appear.
 */
package com.obdalio.uicompose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.resources.R
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.uicompose.images.AsyncImage
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ListAuthorRow(
    modifier: Modifier = Modifier,
    authorImageUrl: String,
    authorName: String,
    isVerified: Boolean
) {

    // heightIn sets only a maximum, so a shorter row keeps its natural height.
    Row(
        modifier = modifier
            .width(dimensionResource(id = R.dimen.carousel_list_element_size))
            .heightIn(max = dimensionResource(id = R.dimen.compose_author_row_max_height)),
        verticalAlignment = Alignment.CenterVertically
    ) {

        //Check if image url exist
        if (authorImageUrl.isNotEmpty()) {
            // Crop fills the square before the circle clip, so non-square pictures are cut rather
            // than letterboxed.
            AsyncImage(
                model = authorImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.compose_author_image_max_height))
                    .clip(CircleShape),
                contentScale = ContentScale.Crop

            )

            // The spacer is inside the check, so an empty URL leaves no gap before the name.
            Spacer(modifier = Modifier.width(KompasTheme.padding.s))
        }


        Text(
            text = authorName,
            color = KompasTheme.colors.colorGray,
            style = KompasTheme.typography.h6Sans,

            )

        if (isVerified) {
            // Padding comes after size, so the start inset is taken out of the fixed badge size.
            // This shrinks the icon rather than widening the row.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_verified),
                contentDescription = stringResource(id = L10nR.string.verified),
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.compose_author_verified_size))
                    .padding(start = KompasTheme.padding.s)
            )
        }

    }

}

@Preview()
@Composable
fun ListAuthorRowPreview() {
    ListAuthorRow(
        authorImageUrl = "",
        authorName = "Test",
        isVerified = true
    )
}
