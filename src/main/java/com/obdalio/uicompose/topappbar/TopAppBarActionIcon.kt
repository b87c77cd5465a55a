/*
 * Renders a clickable icon in which the IconButton takes the click and the caller's modifier,
 * while the inner Icon draws the painter at a size read from a dimension resource. The preview
 * shows it with a drawable resource and no description.
 */
package com.obdalio.uicompose.topappbar

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.resources.R

@Composable
fun TopAppBarActionIcon(
    onClick: () -> Unit,
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
) {
    // The caller's modifier is applied to the button rather than the icon, so placement and
    // padding affect the whole touch target.
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        // With the default Color.Unspecified tint, Icon applies no tint and the painter keeps its
        // own colors.
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(dimensionResource(id = R.dimen.jumbo_dimens_20)),
            tint = tint,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun TopAppBarActionIconPreview() {
    TopAppBarActionIcon(
        onClick = {},
        painter = painterResource(id = R.drawable.core_icon_list_share_normal),
        contentDescription = null,
    )
}
