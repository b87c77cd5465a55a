/*
 * Draws a small vector icon followed by a text label in one row, with both tinted the theme's gray
 * color. The caller supplies a drawable resource id and the string. The caller's modifier applies
 * only to the outer row. The icon size comes from a dimension resource, and the text spacing comes
 * from theme padding values.
 */
package com.obdalio.uicompose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * imageRes must name a vector drawable, because it is loaded through ImageVector.vectorResource.
 */
@Composable
fun SmallIconAndTextRow(
    imageRes: Int,
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The null contentDescription marks the icon as decorative, so only the text carries
        // meaning for accessibility.
        Image(
            imageVector = ImageVector.vectorResource(imageRes),
            contentDescription = null,
            modifier = Modifier
                .size(
                    dimensionResource(R.dimen.compose_recipe_small_icon_size)
                ),
            colorFilter = ColorFilter.tint(KompasTheme.colors.colorGray)
        )
        // The start padding sets the gap after the icon, and the end padding leaves room before
        // any following content.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = KompasTheme.padding.xs, end = KompasTheme.padding.s),
            color = KompasTheme.colors.colorGray,
            style = KompasTheme.typography.h6Sans
        )
    }
}

/**
 * Renders the row with a sample drawable and fixed text.
 */
@Preview
@Composable
private fun SmallIconAndTextRowPreview() {
    SmallIconAndTextRow(imageRes = R.drawable.ic_heart, text = "Preview")
}
