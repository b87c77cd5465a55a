/*
 * Provides two overloads of a modal dialog composable with a title, a message, a full-width
 * primary button and an optional secondary button. The plain-String overload hands its title,
 * message and callbacks to BaseKompasDialog and supplies only the buttons as that call's trailing
 * content. The AnnotatedString overload builds the whole dialog itself inside a Compose Dialog. In
 * that overload it sets the window dim, draws a white rounded surface with the content in a padded
 * column, and can overlay a primary-coloured line along the bottom edge. A private preview renders
 * the String overload.
 */
package com.obdalio.uicompose.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.theme.KompasTheme

/**
 * String based dialog implementation.
 * In case of [message] as [AnnotatedString], use the [KompasDialog] with [AnnotatedString] as [message]
 */
@Composable
fun KompasDialog(
    message: String,
    positiveButtonText: String,
    onPositiveAction: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    onDismissRequest: () -> Unit = {},
    negativeButtonText: String? = null,
    onNegativeAction: () -> Unit = {},
    onClickableText: () -> Unit = {},
) {
    // orEmpty turns a null title into an empty one, so BaseKompasDialog always receives a non-null
    // title.
    BaseKompasDialog(
        title = title.orEmpty(),
        message = message,
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        onClickableText = onClickableText,
    ) {
        // The small bottom padding separates this button from the secondary one. The
        // AnnotatedString overload uses the medium padding instead.
        PrimaryButton(
            onClick = onPositiveAction,
            text = positiveButtonText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = KompasTheme.padding.s)
        )
        // Inside run, this is the non-null button text. When negativeButtonText is null, no
        // secondary button is drawn and onNegativeAction is never wired to anything.
        negativeButtonText?.run {
            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = onNegativeAction,
                text = this
            )
        }
    }
}

/**
 * Annotated String based dialog implementation.
 * In case of [message] as [AnnotatedString], with clickable actions use the [BaseKompasDialog] with custom [content]
 *
 * @param showYellowLine is a detail of design, it is used as the end borderline of the dialog.
 */
@Composable
fun KompasDialog(
    message: AnnotatedString,
    positiveButtonText: String,
    onPositiveAction: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    showYellowLine: Boolean = false,
    onDismissRequest: () -> Unit = {},
    negativeButtonText: String? = null,
    onNegativeAction: () -> Unit = {},
    onClickableText: () -> Unit = {},
) {
    // Compose's Dialog calls onDismissRequest on a back press or an outside tap. The dialog stays
    // on screen until the caller stops composing it.
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        // Inside a Dialog, LocalView is the dialog's own view. Its parent implements
        // DialogWindowProvider, which exposes the dialog window.
        val view = LocalView.current
        val parent = view.parent
        // Sets the dim behind the dialog to 0.4. If the parent is not a provider or the window is
        // null, the window's existing dim stays.
        if (parent is DialogWindowProvider) parent.window?.setDimAmount(0.4f)
        // Clipping comes before the background, so the white fill follows the rounded corners. The
        // Box stacks its children, letting the optional line sit on top of the column.
        Box(
            modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_s)))
                .background(KompasTheme.colors.colorWhite)
        ) {
            Column(Modifier.padding(dimensionResource(R.dimen.padding_l))) {
                // A null title still produces a Text, just with empty content.
                Text(text = title.orEmpty(), style = KompasTheme.typography.h4SansBold)
                // The clickable modifier covers the whole message. Any tap on the text calls
                // onClickableText, regardless of annotations inside the AnnotatedString.
                Text(
                    text = message,
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(R.dimen.padding_s),
                            bottom = dimensionResource(R.dimen.padding_m)
                        )
                        .clickable(onClick = onClickableText),
                    style = KompasTheme.typography.smallParagraphSans,
                )
                PrimaryButton(
                    onClick = onPositiveAction,
                    text = positiveButtonText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = KompasTheme.padding.m)
                )
                negativeButtonText?.run {
                    SecondaryButton(
                        modifier = Modifier
                            .fillMaxWidth(),
                        onClick = onNegativeAction,
                        text = this
                    )
                }
            }
            // The line is pinned to the bottom edge of the surface by BottomCenter alignment. It
            // overlays the column's bottom padding instead of adding height.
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

/**
 * The preview passes onNegativeAction but no negativeButtonText, so only the primary button
 * appears.
 */
@Preview("Test Vertical Base ", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun PreviewKompasDialogWithVerticalButtons() {
    KompasTheme {
        KompasDialog(title = "Editable", positiveButtonText = "Text", onPositiveAction = {  }, onNegativeAction = {  }, onDismissRequest = {  }, message = "Message")
    }
}
