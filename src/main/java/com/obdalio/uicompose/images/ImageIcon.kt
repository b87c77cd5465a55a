/*
 * Draws a drawable resource as a tinted Material icon, black unless the caller passes another
 * tint, with a preview that shows a delivery van drawable.
 */
package com.obdalio.uicompose.images

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * contentDescription defaults to an empty string rather than null, so the Icon always gets a
 * non-null description.
 */
@Composable
fun ImageIcon(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    tint: Color = KompasTheme.colors.colorBlack,
    contentDescription: String = ""
) {
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

@Preview
@Composable
fun PreviewImageIcon() {
    ImageIcon(iconRes = R.drawable.ic_delivery_van)
}
