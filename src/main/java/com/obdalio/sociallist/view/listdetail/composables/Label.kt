/*
 * Draws a tappable, pill-shaped tag chip with a tag icon followed by a name, and passes that name
 * back through the callback when tapped. Its whole look comes from theme tokens and dimension
 * resources, so the preview wraps it in the theme for those values to resolve.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun Label(name: String, onClick: (name: String) -> Unit) {
    // One shape is shared by the background, border and clip so that the fill, outline and touch
    // area all have the same rounded corners.
    val cornerShape = RoundedCornerShape(dimensionResource(R.dimen.jumbo_dimens_14))
    val paddingStart = KompasTheme.padding.s
    val paddingEnd = KompasTheme.padding.sm

    // Modifier order matters here. The first padding leaves space outside the chip. Clip comes
    // before clickable so the ripple stays inside the rounded shape. The last padding sits inside
    // the clickable area, so taps on the chip's inner margins also count.
    Row(
        modifier = Modifier
            .padding(KompasTheme.padding.xs)
            .height(dimensionResource(R.dimen.jumbo_dimens_28))
            .background(KompasTheme.colors.colorWhite, cornerShape)
            .border(KompasTheme.border.one, KompasTheme.colors.colorGrayLighten60, cornerShape)
            .clip(cornerShape)
            .clickable { onClick(name) }
            .padding(start = paddingStart, end = paddingEnd),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon has no content description, so it is skipped for accessibility. The text gets
        // the same start gap as the chip's own start padding.
        Image(
            painter = painterResource(R.drawable.ic_tag),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.jumbo_dimens_20)),
        )
        Text(
            text = name,
            modifier = Modifier.padding(start = paddingStart),
            style = KompasTheme.typography.h6SansBold
        )
    }
}

/**
 * Renders the chip with a sample name and a callback that does nothing.
 */
@Composable
@Preview
private fun LabelPreview() {
    KompasTheme {
        Label(
            name = "Basics",
            onClick = {}
        )
    }
}
