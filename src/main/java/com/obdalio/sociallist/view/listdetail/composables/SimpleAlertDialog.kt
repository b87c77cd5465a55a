/*
 * Shows a themed Material alert dialog with a required message and positive button, and an
 * optional title and negative button. The caller controls whether it is shown: a tap outside or a
 * back press only calls onDismissed, and neither button closes the dialog itself, so callbacks
 * must hide it. Both buttons sit in one right-aligned row, so the negative button appears to the
 * left of the positive one.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The defaults let callers leave out the title, the negative button and the dismiss handler;
 * onNegativeButtonClicked matters only when negativeButtonText is set.
 */
@Composable
fun SimpleAlertDialog(
    title: String? = null,
    message: String,
    positiveButtonText: String,
    negativeButtonText: String? = null,
    onPositiveButtonClicked: () -> Unit,
    onNegativeButtonClicked: () -> Unit = {},
    onDismissed: () -> Unit = {},

    ) {

    AlertDialog(
        onDismissRequest = { onDismissed() },
        confirmButton = {

            Row(
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = dimensionResource(id = R.dimen.jumbo_dimens_16), bottom = 0.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // A null negativeButtonText leaves this button out entirely, so only the positive
                // button sits at the row's end.
                negativeButtonText?.let {
                    TextButton(onClick = onNegativeButtonClicked) {
                        // Labels are uppercased here, so callers may pass button text in any case.
                        Text(
                            text = it.uppercase(),
                            color = KompasTheme.colors.colorBlack,
                            style = KompasTheme.typography.h6SansBold
                        )
                    }
                }
                // The start padding spaces this button from the negative one, and it is applied
                // even when there is no negative button.
                TextButton(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.jumbo_dimens_8),
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 0.dp
                        ),
                    onClick = onPositiveButtonClicked
                ) {
                    Text(
                        text = positiveButtonText.uppercase(),
                        color = KompasTheme.colors.colorBlack,
                        style = KompasTheme.typography.h6SansBold
                    )
                }
            }
        },
        title = title?.let {
            {
                // A null title passes a null slot instead of an empty Text, so the dialog gets no
                // title composable.
                Text(
                    text = it,
                    color = KompasTheme.colors.colorBlack,
                    style = KompasTheme.typography.h5SansBold
                )
            }
        },
        text = {
            Text(
                text = message,
                color = KompasTheme.colors.colorBlack,
                style = KompasTheme.typography.h5Sans
            )
        }
    )
}
