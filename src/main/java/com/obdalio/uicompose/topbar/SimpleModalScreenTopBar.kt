/*
 * Draws a full-width row that places a single close icon at its end edge, top-aligned, and calls
 * onCloseClicked when that icon is tapped. The icon's tint comes from KompasTheme colors, which is
 * why the preview composes it inside KompasTheme.
 */
package com.obdalio.uicompose.topbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.resources.R

@Composable
fun SimpleModalScreenTopBar(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
) {
    // Arrangement.End follows layout direction, so the icon sits on the right in left-to-right
    // layouts and on the left in right-to-left ones.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        // The clickable modifier sits directly on the Icon instead of an IconButton, so the
        // tappable area is only the padding_m-sized icon itself.
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = stringResource(id = com.obdalio.libraries.l10n.R.string.close_icon_description),
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.padding_m))
                .clickable {
                    onCloseClicked()
                },
            tint = KompasTheme.colors.colorBlack,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewSimpleModalScreenTopBar() {
    KompasTheme {
        // Passing a bare Modifier has the same effect as the default value.
        SimpleModalScreenTopBar(modifier = Modifier, onCloseClicked = {})
    }
}
