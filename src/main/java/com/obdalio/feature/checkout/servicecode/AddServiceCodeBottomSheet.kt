/*
 * Renders a bottom sheet where the user types a service code and submits it. The caller owns the
 * loading and error flags and gets the text through onAddServiceCode, while the typed text itself
 * lives only in local remembered state. AddServiceCodeBottomSheet builds an input block, a submit
 * button and a close handler and hands all three to ServiceCodeBottomSheetContent. While loading,
 * the field and button are disabled. The error flag turns on the field's error styling, an icon
 * and a message.
 */
package com.obdalio.feature.checkout.servicecode

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.textfield.JumboTextField
import com.obdalio.uicompose.theme.KompasTheme

import com.obdalio.libraries.l10n.R
import com.obdalio.libraries.resources.R as ResourcesR

/**
 * isLoading and isError come from the caller and are only read here, never changed.
 */
@Composable
fun AddServiceCodeBottomSheet(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    isError: Boolean,
    onAddServiceCode: (String) -> Unit,
    onClose: () -> Unit
) {
    // Kept across recompositions, but visible outside only through the value passed to
    // onAddServiceCode.
    var serviceCode by remember { mutableStateOf("") }
    // Reset the input once the sheet is idle and without error
    if (!isLoading && !isError) {
        serviceCode = ""
    }
    // The input block, the button block and the close callback are passed positionally in that
    // order.
    ServiceCodeBottomSheetContent(
            modifier,
            {
                // Input is disabled while loading, so the code can't change during a pending
                // submit.
                JumboTextField(
                        value = serviceCode,
                        onValueChange = { serviceCode = it },
                        modifier = Modifier.fillMaxWidth(),
                        hint = stringResource(R.string.add_service_code_description),
                        singleLine = true,
                        maxLines = 1,
                        keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next
                        ),
                        showError = isError,
                        isEnabled = !isLoading
                ) {
                    // The weighted spacer takes the free width of the trailing row, which pushes
                    // the error icon to the end.
                    Spacer(Modifier.weight(1f))
                    if (isError) {
                        Icon(
                                imageVector = Icons.Default.Error,
                                contentDescription = stringResource(R.string.validation_icon_error),
                                modifier = Modifier
                                    .size(dimensionResource(ResourcesR.dimen.validation_icon_size))
                                    .align(Alignment.CenterVertically),
                                tint = KompasTheme.colors.colorProminentDarken20
                        )
                    }
                }
                // Always composed, with empty text when there is no error, so the padded message
                // slot stays in the layout either way.
                Text(
                        text = if (isError) stringResource(R.string.service_code_error) else "",
                        modifier = Modifier.padding(
                                start = KompasTheme.padding.m,
                                top = KompasTheme.padding.xs
                        ),
                        color = KompasTheme.colors.colorProminentDarken20,
                        style = KompasTheme.typography.smallParagraphSans
                )
            },
            {
                // Enabled only for non-empty text while idle: "" stays disabled, and "AB12" during
                // loading stays disabled and shows the button's loading state.
                PrimaryButton(
                        onClick = { onAddServiceCode(serviceCode) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = KompasTheme.padding.xl),
                        text = stringResource(R.string.add_service_code_bottom_sheet_button),
                        isEnabled = serviceCode.isNotEmpty() && !isLoading,
                        isLoading = isLoading
                )
            },
            {
                // The callback runs first, then the local text is cleared, so the sheet starts
                // empty if it stays composed.
                onClose()
                serviceCode = ""
            }
    )
}
