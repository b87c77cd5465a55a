/*
 * Lays out a bottom-sheet body as one vertically scrolling column: a close icon at the end edge, a
 * fixed title, then the caller's content slot and buttons slot, in that order. The caller supplies
 * the body and the actions, and this layout supplies only the frame, the padding and the close
 * callback.
 */
package com.obdalio.feature.checkout.servicecode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.icons.IconClose
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ServiceCodeBottomSheetContent(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    buttons: @Composable () -> Unit,
    onClose: () -> Unit
) {
    // Padding comes before verticalScroll, so it stays outside the scrolling area. The bottom
    // inset uses padding.l while the other three sides use padding.m.
    Column(
        modifier = modifier
            .padding(
                start = KompasTheme.padding.m,
                top = KompasTheme.padding.m,
                end = KompasTheme.padding.m,
                bottom = KompasTheme.padding.l,
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // align(Alignment.End) overrides the column's Start alignment for this child only, placing
        // the close icon at the end edge.
        IconClose(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.End)
                .padding(bottom = KompasTheme.padding.m)
        )

        Text(
            text = stringResource(id = R.string.add_service_code_bottom_sheet_title),
            modifier = Modifier.padding(bottom = KompasTheme.padding.s),
            style = KompasTheme.typography.h3SansBlack
        )

        content()

        // buttons are drawn right after content inside the scrolling column, so they scroll with
        // it rather than staying pinned.
        buttons()
    }
}
