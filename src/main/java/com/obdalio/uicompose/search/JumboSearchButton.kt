/*
 * Draws a full-width, rounded, white button that looks like a search field. It shows a search
 * icon, then placeholder text, then an optional barcode icon at the end. A tap on the button calls
 * onClick. The barcode icon has its own click handler that calls onBarcodeClick. Sizes, colours
 * and text styles come from dimension resources and KompasTheme, and the preview renders the
 * barcode variant inside KompasTheme.
 */
package com.obdalio.uicompose.search

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.obdalio.uicompose.theme.KompasTheme

import com.obdalio.libraries.resources.R

/**
 * placeholderTextResId is the only required display value. The barcode icon is hidden unless
 * isBarcodeVisible is true, and onBarcodeClick defaults to a no-op, so callers that don't show the
 * barcode can omit it.
 */
@Composable
fun JumboSearchButton(
    modifier: Modifier = Modifier,
    @StringRes placeholderTextResId: Int,
    isBarcodeVisible: Boolean = false,
    onClick: () -> Unit,
    onBarcodeClick: () -> Unit = {}
) {
    // The border and the button shape use the same jumbo_dimens_22 corner radius, so the outline
    // follows the button's rounded edge. The content padding keeps ButtonDefaults' top and bottom
    // padding and its start padding, which is computed for left-to-right layout. The end padding
    // is replaced with padding_s. The text's weight(1f) lets it take all width between the icons,
    // which pushes the barcode icon to the end.
    Button(
        onClick = { onClick() },
        modifier = modifier
            .height(dimensionResource(id = R.dimen.jumbo_dimens_44))
            .fillMaxWidth()
            .border(
                BorderStroke(1.dp, KompasTheme.colors.colorGrayLighten60),
                RoundedCornerShape(dimensionResource(id = R.dimen.jumbo_dimens_22))
            ),
        shape = RoundedCornerShape(
            dimensionResource(id = R.dimen.jumbo_dimens_22)
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White
        ),
        contentPadding = PaddingValues(
            start = ButtonDefaults.ContentPadding.calculateStartPadding(LayoutDirection.Ltr),
            top = ButtonDefaults.ContentPadding.calculateTopPadding(),
            end = dimensionResource(id = R.dimen.padding_s),
            bottom = ButtonDefaults.ContentPadding.calculateBottomPadding()
        ),
        content = {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_search_new),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.search_icon_size))
                    .padding(dimensionResource(id = R.dimen.padding_xxxs))
            )

            Spacer(Modifier.size(ButtonDefaults.IconSpacing))

            Text(
                text = stringResource(id = placeholderTextResId),
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = KompasTheme.padding.xs,
                        end = KompasTheme.padding.xs
                    ),
                color = KompasTheme.colors.colorGray,
                style = KompasTheme.typography.paragraphSans
            )

            if (isBarcodeVisible) {
                // tint = Color.Unspecified draws the drawable in its own colours. Unlike the
                // decorative search icon, which has a null description, this icon carries a
                // content description for accessibility.
                Icon(
                    painter = painterResource(id = R.drawable.ic_barcode_circle),
                    tint = Color.Unspecified,
                    contentDescription = stringResource(id = com.obdalio.libraries.l10n.R.string.button_barcode_scanner),
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.zero))
                        .clickable {
                            // This runs from the icon's own clickable modifier, which only covers
                            // the icon's bounds.
                            onBarcodeClick()
                        }
                )
            }
        }
    )
}

/**
 * The preview shows the barcode variant with 8dp outer padding and callbacks that do nothing.
 */
@Preview
@Composable
fun SearchBarPreview() {
    KompasTheme {
        JumboSearchButton(
            placeholderTextResId = com.obdalio.libraries.l10n.R.string.button_search,
            onClick = { },
            onBarcodeClick = { },
            isBarcodeVisible = true,
            modifier = Modifier.padding(8.dp)
        )
    }
}
