/*
 * Renders one row holding a service code string with a trailing action that depends on isLoading:
 * a progress spinner when true, an underlined remove link when false. The caller owns both the
 * loading flag and the removal. Tapping the link only calls onRemove, and the row shows the
 * spinner until the caller passes isLoading as false again. Two previews show the idle and loading
 * states with a sample code.
 */
package com.obdalio.order.ui.components.totals

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.order.R
import com.obdalio.libraries.l10n.R as L10nR

@Composable
fun ServiceCodeItem(
    modifier: Modifier = Modifier,
    text: String,
    isLoading: Boolean,
    onRemove: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .fillMaxWidth()
    ) {
        // weight(1f) gives the code text all the width left over, so the trailing action stays at
        // the row's end and a long code wraps instead of pushing it out.
        Text(
            text = text,
            style = KompasTheme.typography.h5Sans,
            modifier = Modifier
                .weight(1f)
        )
        // While loading, the link is not composed, so onRemove cannot be triggered again during
        // that state.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.service_code_loader_size)),
                color = KompasTheme.colors.colorPrimary,
                strokeWidth = dimensionResource(R.dimen.service_code_loader_stroke_width)
            )
            // This gap follows only the spinner, so the idle link sits flush with the row's end.
            Spacer(modifier = Modifier.width(KompasTheme.padding.ml))
        } else {
            // Only the label's own bounds are tappable, not the whole row.
            Text(
                text = stringResource(id = L10nR.string.remove_service_code),
                style = KompasTheme.typography.h5Sans.copy(
                    textDecoration = TextDecoration.Underline
                ),
                modifier = Modifier.clickable { onRemove() }
            )
        }
    }
}

@Preview
@Composable
private fun PreviewServiceCodeItem() {
    KompasTheme {
        ServiceCodeItem(
            text = "VOUCHER12345",
            isLoading = false,
            onRemove = {}
        )
    }
}

@Preview
@Composable
private fun PreviewLoadingServiceCodeItem() {
    KompasTheme {
        ServiceCodeItem(
            text = "VOUCHER12345",
            isLoading = true,
            onRemove = {},
        )
    }
}
