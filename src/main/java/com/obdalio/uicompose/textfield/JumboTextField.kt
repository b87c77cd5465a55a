/*
 * Draws a themed text field with a label above it, a hint while the value is empty, and a rounded
 * border whose colour follows error and focus state. The caller owns the text: value comes in, and
 * each edit goes back out through onValueChange. Focus is read from the same interaction source
 * that BasicTextField reports to. The decoration lambda wraps the inner field and the caller's
 * content in one bordered row.
 */
package com.obdalio.uicompose.textfield

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Trailing content runs in the bordered row's RowScope after the typed text. maxLines defaults to
 * Int.MAX_VALUE, so multi-line input has no line cap unless singleLine or a smaller value is
 * given.
 */
@Composable
fun JumboTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    showError: Boolean = false,
    hint: String? = null,
    isEnabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // The same interactionSource is handed to BasicTextField below, so this state flips when the
    // field gains or loses focus, and a caller-supplied source sees the same events.
    val isFocused by interactionSource.collectIsFocusedAsState()
    val textStyle = KompasTheme.typography.paragraphSans
    // Forwards each input straight to onValueChange, and is remembered per onValueChange so
    // recompositions reuse one lambda until the callback changes.
    val onValueChangeWithDebounce = remember(onValueChange) {
        { input: String -> onValueChange(input) }
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // With a null label this Text still composes with an empty string, so its bottom padding
        // keeps the field at the same vertical spot.
        Text(text = label.orEmpty(), modifier = Modifier.padding(bottom = KompasTheme.padding.xs), style = KompasTheme.typography.smallParagraphSans)

        BasicTextField(
            value = value,
            onValueChange = onValueChangeWithDebounce,
            enabled = isEnabled,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            interactionSource = interactionSource,

            ) {

            // Error wins over focus: with showError true, a focused field still gets the error
            // colour, and only a focused, error-free field gets colorPrimary.
            val colorBorder = when {
                showError -> KompasTheme.colors.colorProminentDarken20
                isFocused -> KompasTheme.colors.colorPrimary
                else -> KompasTheme.colors.colorGray
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.compose_textfield_padding_h), vertical = dimensionResource(R.dimen.compose_textfield_padding_v)),
                contentAlignment = Alignment.TopStart
            ) {
                if (hint != null) {
                    // The hint shows only while the value is empty, so it comes back as soon as
                    // the user clears the text.
                    if (value.isEmpty()) {
                        Text(
                            text = hint,
                            color = KompasTheme.colors.colorGray,
                            style = KompasTheme.typography.smallParagraphSans,
                            modifier = Modifier.align(Alignment.CenterStart)
                        )
                    }
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(width = dimensionResource(R.dimen.compose_row_thin_border), color = colorBorder, shape = RoundedCornerShape(dimensionResource(R.dimen.compose_textfield_radius)))
                    .padding(horizontal = dimensionResource(R.dimen.compose_textfield_padding_h), vertical = dimensionResource(R.dimen.compose_textfield_padding_v)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // it is the inner text field from BasicTextField and must be called once in the
                // decoration. Calling it before content puts the trailing content to the right of
                // the text.
                it()
                content()
            }
        }
    }
}
