/*
 * Draws a circular magnifier icon button, filled white with a thin gray ring, whose size comes
 * from a dimension resource; taps go to onClick.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun SearchButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, so outer spacing such as the header's start padding sits
    // outside the circle. The size comes next, so background, border and clip all use that square,
    // and the clip then bounds the circular content.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .size(dimensionResource(R.dimen.list_detail_search_button_size))
            .background(KompasTheme.colors.colorWhite, shape = CircleShape)
            .border(
                width = KompasTheme.border.one,
                color = KompasTheme.colors.colorGrayLighten60,
                shape = CircleShape,
            )
            .clip(CircleShape),
    ) {
        // The description text comes from the localization module and the icon from the resources
        // module, which is why the two R classes are told apart by the L10nR alias.
        Icon(
            painter = painterResource(R.drawable.ic_magnifier),
            contentDescription = stringResource(L10nR.string.socialList_button_findProduct),
        )
    }
}

@Composable
@Preview
private fun SearchButtonPreview() {
    KompasTheme {
        SearchButton {}
    }
}
