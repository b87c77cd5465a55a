/*
 * Renders a password input with an optional label, a tap-to-toggle visibility icon, a border
 * colored by focus and an optional validation message. Visibility lives in local remembered state,
 * and each toggle recomposes the field, swapping the icon, its content description and the visual
 * transformation together. The interaction source handed to BasicTextField is the same one
 * collected for focus, so the border follows the field's focus. Validators run against the current
 * value on every recomposition, while showError and showErrorMessage only decide whether the error
 * text appears. Text is not stored here; the caller must feed onValueChange back into value.
 */
package com.obdalio.uicompose.textfield

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.obdalio.base.validation.TextInputValidator
import com.obdalio.base.validation.ValidatorResult
import com.obdalio.base.validation.isError
import com.obdalio.base.validation.validate
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R as ResourcesR

/**
 * Password TextField composable.
 * Consists of a Basic TextField with functionality for toggling password visibility.
 * */
@Composable
fun PasswordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    validators: List<TextInputValidator>,
    showError: Boolean,
    showErrorMessage: Boolean = true,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {
    // Focus is read from the same source passed to BasicTextField below, so a caller supplying its
    // own source shares this focus flag.
    val focused by interactionSource.collectIsFocusedAsState()
    // Starts hidden, and remember keeps the choice across recompositions, but it returns to hidden
    // if the field leaves composition.
    var passwordVisible by remember { mutableStateOf(false) }
    // The open-eye icon shows while the text is readable, and the crossed-out eye shows while it
    // is masked.
    val image = if (passwordVisible)
        Icons.Filled.Visibility
    else Icons.Filled.VisibilityOff

    // This is the content description for accessibility services, chosen to match the icon
    // currently shown.
    val description = if (passwordVisible)
        stringResource(L10nR.string.password_entry_field_password_visibility_icon_visible)
    else stringResource(L10nR.string.password_entry_field_password_visibility_icon_hidden)

    // Validation runs on every recomposition even when showError is false, so no extra state is
    // needed when the error is later requested.
    val validationResult = validators.validate(value)

    Column(modifier = modifier) {
        // When the label is null, nothing is drawn and no space is reserved above the field.
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier
                    .padding(bottom = KompasTheme.padding.xs),
                style = KompasTheme.typography.smallParagraphSans
            )
        }
        // Masking affects only what is drawn. The value passed to onValueChange is the raw text in
        // both modes.
        val visualTransformation =
            if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()
        // The field itself is unstyled, so all visible chrome such as the border, padding and icon
        // comes from the decorationBox lambda.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            dimensionResource(ResourcesR.dimen.compose_textfield_border),
                            if (focused) KompasTheme.colors.colorPrimary else KompasTheme.colors.colorGray,
                            RoundedCornerShape(dimensionResource(ResourcesR.dimen.compose_textfield_radius))
                        )
                        .padding(
                            horizontal = KompasTheme.padding.m,
                            vertical = dimensionResource(ResourcesR.dimen.compose_textfield_padding_v)
                        ),
                    verticalAlignment = Alignment.Top
                ) {
                    // The weighted text box takes the remaining row width, pinning the toggle icon
                    // to the end edge however short or long the text is.
                    Box(Modifier.weight(1f)) {
                        // innerTextField draws the editable text and cursor, and Compose expects
                        // it to be called exactly once inside the decoration box.
                        innerTextField()
                    }
                    // A click flips passwordVisible, which recomposes this function. The icon is
                    // centered vertically even though the row aligns to the top, so it stays
                    // centered beside multi-line text.
                    Icon(
                        image,
                        description,
                        modifier = Modifier
                            .size(dimensionResource(ResourcesR.dimen.password_visibility_icon_size))
                            .align(Alignment.CenterVertically)
                            .clickable { passwordVisible = !passwordVisible },
                        tint = KompasTheme.colors.colorBlack,
                    )
                }
            }
        )
        // All three flags must hold. For example, if showError is true and a validator fails but
        // showErrorMessage is false, no text appears, and the border still depends only on focus.
        if (showError && validationResult.isError && showErrorMessage) {
            // The cast relies on isError being true only for ValidatorResult.Error. Any other
            // result type reaching this line would throw ClassCastException.
            val message = (validationResult as ValidatorResult.Error).message()
            Text(
                text = message,
                modifier = Modifier
                    .padding(start = KompasTheme.padding.m, top = KompasTheme.padding.xs),
                color = KompasTheme.colors.colorProminentDarken20,
                style = KompasTheme.typography.smallParagraphSans
            )
        }
    }

}
