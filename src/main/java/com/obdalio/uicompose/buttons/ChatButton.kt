/*
 * Draws a clickable chat button as a black rounded row holding a chat icon and a white label, and
 * calls onClick when tapped; the preview below shows it inside KompasTheme.
 */
package com.obdalio.uicompose.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obdalio.libraries.l10n.R.string as L10n
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ChatButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its size or padding sits outside the black background;
    // clickable comes after padding, so its touch area and ripple cover only the inset content.
    Row(
        modifier
            .background(
                color = KompasTheme.colors.colorBlack,
                shape = RoundedCornerShape(corner = CornerSize(dimensionResource(R.dimen.button_corner_radius)))
            )
            .padding(horizontal = KompasTheme.padding.m, vertical = KompasTheme.padding.s)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.xs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is fixed at 20dp and uses the same chat string as the label as its content
        // description.
        Image(
            painter = painterResource(id = R.drawable.ic_chat),
            contentDescription = stringResource(id = L10n.chat),
            modifier = Modifier.size(20.dp)
        )

        // The label is white so it reads against the black background set above.
        Text(
            text = stringResource(id = L10n.chat),
            color = KompasTheme.colors.colorWhite,
            style = KompasTheme.typography.h6SansBold
        )
    }

}

@Preview(showSystemUi = false, showBackground = true)
@Composable
private fun ChatButtonPreview() {
    // The preview wraps the button in KompasTheme because the button reads its colors, padding and
    // typography from it.
    KompasTheme { ChatButton(onClick = {}) }
}
