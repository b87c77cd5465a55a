/*
 * Stacks a text field above a right-aligned counter showing the text's current length against
 * maxLength. The maxLength value is only used in the counter text. Edits go straight to
 * onValueChange, so the caller decides what text is kept.
 */
package com.obdalio.uicompose.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.theme.LightDarkPreviewTheme

@Composable
fun MaxLengthTextField(
    value: String,
    label: String,
    maxLength: Int,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {

    // Alignment.End puts the counter at the right edge, under the full-width field.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        JumboTextField(
            value = value,
            onValueChange = onValueChange,
            label = label,
            singleLine = singleLine,
            maxLines = maxLines,
            keyboardOptions = keyboardOptions
        ) {}
        // The counter is built from value.length and maxLength, so "BBQ" with maxLength 50 reads
        // "3/50". It counts UTF-16 chars, so an emoji can add two.
        Text(
            modifier = Modifier.padding(top = KompasTheme.padding.xs),
            text = "${value.length}/$maxLength",
            style = KompasTheme.typography.smallParagraphSans,
            color = KompasTheme.colors.colorBlack
        )
    }
}

@LightDarkPreviewTheme
@Composable
fun MaxLengthTextFieldPreview() {
    MaxLengthTextField(
        value = "BBQ",
        label = "Kies een naam",
        maxLength = 50,
        onValueChange = {}
    )
}
