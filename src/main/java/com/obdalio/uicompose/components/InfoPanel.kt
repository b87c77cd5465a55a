/*
 * Draws a full-width info row on the theme's lightest gray with corners rounded by the small
 * radius resource. Inside the small padding it places a tinted info icon and then the text in the
 * small sans paragraph style.
 */
package com.obdalio.uicompose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Light gray panel with an info icon before the [info] text.
 */
@Composable
fun InfoPanel(info: String, modifier: Modifier = Modifier) {
    // Background comes before padding, so the gray fill and rounded shape also cover the padded
    // area. Top alignment keeps the icon level with the first line when the text wraps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                KompasTheme.colors.colorGrayLighten90,
                RoundedCornerShape(dimensionResource(R.dimen.radius_s)),
            )
            .padding(KompasTheme.padding.s),
        verticalAlignment = Alignment.Top,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the text.
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier
                .padding(end = KompasTheme.padding.xs)
                .size(dimensionResource(R.dimen.sup_icon_size)),
            tint = KompasTheme.colors.colorGrayDarken20,
        )
        Text(
            text = info,
            style = KompasTheme.typography.smallParagraphSans,
            color = KompasTheme.colors.colorGrayDarken40,
        )
    }
}
