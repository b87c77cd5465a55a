/*
 * Renders a text field that checks the caller's text against a list of validators and shows the
 * outcome as a trailing icon and an optional error line underneath. Validation runs again on each
 * recomposition, and its result drives the icon, the field's error state and the message. A
 * remembered requester scrolls the field into view after each edit and after it gains focus. Both
 * scroll requests are launched in the composition's coroutine scope.
 */
package com.obdalio.uicompose.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obdalio.base.validation.TextInputValidator
import com.obdalio.base.validation.ValidatorResult
import com.obdalio.base.validation.isError
import com.obdalio.base.validation.isOk
import com.obdalio.base.validation.validate
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.obdalio.libraries.l10n.R as L10nR

/**
 * Wait in milliseconds before the second scroll request that follows the field gaining focus.
 */
private const val BRING_INTO_VIEW_DELAY_MS = 200L

/**
 * The text is owned by the caller: the field keeps no copy of its own, so the caller must pass the
 * new string back as value.
 */
@Composable
fun ValidatingTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    validators: List<TextInputValidator>,
    showError: Boolean,
    showErrorMessage: Boolean = true,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    hint: String? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // There is no remember here, so the result always matches the current value.
    val validationResult = validators.validate(value)
    // Remembered so that the requester attached to the modifier is the same one the launched
    // coroutines later call.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = modifier) {
        // The field enters its error state only when the caller asks for errors and the result is
        // an error, so showError = true with a passing result leaves the field in its normal
        // style.
        JumboTextField(
            value = value,
            onValueChange = {
                onValueChange(it)
                coroutineScope.launch {
                    // bringIntoView suspends, so it is launched rather than called, and the edit
                    // is reported to the caller first.
                    bringIntoViewRequester.bringIntoView()
                }
            },
            modifier = Modifier
                .widthIn(min = 1.dp, max = Dp.Infinity)
                .bringIntoViewRequester(bringIntoViewRequester)
                .onFocusEvent { focusState ->
                    if (focusState.isFocused) {
                        // Only events where the field is focused start this, and each such event
                        // launches its own delayed request.
                        coroutineScope.launch {
                            // Bring the field into view again after a short delay
                            delay(BRING_INTO_VIEW_DELAY_MS)
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                },
            label = label,
            singleLine = singleLine,
            maxLines = maxLines,
            interactionSource = interactionSource,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
            showError = showError && validationResult.isError,
            hint = hint,
            content = {
                // Spacer to always get the icon on the extreme right
                Spacer(Modifier.weight(1f))
                when {
                    // The branch order gives an OK result the check icon even when showError is
                    // false. Any result that is not OK shows the error icon only when showError is
                    // true, and otherwise shows no icon.
                    validationResult.isOk -> Icon(
                        painter = painterResource(R.drawable.ic_check_green),
                        contentDescription = stringResource(L10nR.string.validation_icon_ok),
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.validation_icon_size))
                            .align(Alignment.CenterVertically),
                        tint = KompasTheme.colors.colorSuccess,
                    )
                    showError -> Icon(
                        imageVector = Icons.Default.Error,
                        contentDescription = stringResource(L10nR.string.validation_icon_error),
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.validation_icon_size))
                            .align(Alignment.CenterVertically),
                        tint = KompasTheme.colors.colorProminentDarken20,
                    )
                }
            },
        )
        // All three must hold. The isError test comes before the cast below, which relies on an
        // error result being a ValidatorResult.Error.
        if (showError && validationResult.isError && showErrorMessage) {
            Text(
                text = (validationResult as ValidatorResult.Error).message(),
                modifier = Modifier.padding(
                    start = KompasTheme.padding.m,
                    top = KompasTheme.padding.xs,
                ),
                color = KompasTheme.colors.colorProminentDarken20,
                style = KompasTheme.typography.smallParagraphSans,
            )
        }
    }
}

/**
 * Renders a sample with no validators and showError set to false, so the error message branch
 * cannot appear.
 */
@Composable
fun PreviewValidatingTextField() {
    ValidatingTextField(
        value = "email",
        onValueChange = {},
        validators = emptyList(),
        showError = false,
    )
}
