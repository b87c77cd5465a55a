/*
 * Shows a modal card dialog with a bold title, a tappable message and a caller-supplied button
 * row, in two overloads. The String overload gives its rounded shape to the white background only.
 * The AnnotatedString overload clips the whole card, sets how much the window behind it is dimmed
 * and can draw a bottom bar. In both, back presses and outside taps go to onDismissRequest, whose
 * default does nothing, so the dialog stays up until the caller stops composing it.
 */
package com.obdalio.uicompose.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun BaseKompasDialog(
    title: String,
    message: String,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = {},
    onClickableText: () -> Unit,
    Buttons: @Composable () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest) {
        // The shape is passed to background alone, so the card's children are not clipped to the
        // rounded corners.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier.background(
                color = KompasTheme.colors.colorWhite, shape = RoundedCornerShape(
                    dimensionResource(R.dimen.radius_s)
                )
            )
        ) {
            Column(
                modifier = Modifier.padding(
                    dimensionResource(
                        R.dimen.padding_l
                    )
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = title, style = KompasTheme.typography.h4SansBold)
                // Padding comes before clickable, so the tap area is the text itself inside that
                // padding, and a tap anywhere on it calls onClickableText.
                Text(
                    text = message,
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.padding_s),
                            bottom = dimensionResource(
                                R.dimen.padding_m
                            )
                        )
                        .clickable {
                            onClickableText()
                        }, style = KompasTheme.typography.smallParagraphSans,
                )
                // Buttons is composed last in the column, below the message, and takes the
                // column's start alignment.
                Buttons()
            }
        }
    }
}

@Composable
fun BaseKompasDialog(
    title: String,
    message: AnnotatedString,
    modifier: Modifier = Modifier,
    showYellowLine: Boolean = false,
    onDismissRequest: () -> Unit = {},
    onClickableText: () -> Unit,
    Buttons: @Composable () -> Unit
) {

    Dialog(onDismissRequest = onDismissRequest) {
        (LocalView.current.parent as? DialogWindowProvider)?.window?.setDimAmount(0.4f)
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_s)))
                .background(KompasTheme.colors.colorWhite)
        ) {
            Column(
                modifier = Modifier.padding(
                    dimensionResource(
                        R.dimen.padding_l
                    )
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = title, style = KompasTheme.typography.h4SansBold)
                // The whole AnnotatedString shares one click handler, so the tap position is not
                // matched to any annotation or span.
                Text(
                    text = message,
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.padding_s),
                            bottom = dimensionResource(
                                R.dimen.padding_m
                            )
                        )
                        .clickable {
                            onClickableText()
                        }, style = KompasTheme.typography.smallParagraphSans
                )
                Buttons()
            }
            // The bar is a sibling of the Column inside the Box, aligned to bottom center, so it
            // overlays the card's bottom edge instead of adding height below the buttons.
            if (showYellowLine) {
                Box(
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.dialog_line_height))
                        .fillMaxWidth()
                        .background(KompasTheme.colors.colorPrimary)
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = KompasTheme.padding.xxxs)
                        .clip(CircleShape)
                        .clipToBounds()
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BaseKompasDialogPreview() {
    KompasTheme {
    }
}
