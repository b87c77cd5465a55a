/*
 * Shows either a success sheet or an add-code sheet, chosen by the caller's flags, and three
 * previews render the add, error and success states inside KompasTheme. It keeps no state of its
 * own: every flag and callback comes in as a parameter and is passed on unchanged.
 */
package com.obdalio.feature.checkout.servicecode

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ServiceCodeBottomSheet(
    modifier: Modifier = Modifier,
    isError: Boolean,
    isSuccess: Boolean,
    isLoading: Boolean,
    discount: String,
    onClose: () -> Unit,
    onAddServiceCode: (String) -> Unit,
    onAddAnotherServiceCode: () -> Unit
) {
    // isSuccess is checked first, so it wins over the other flags; with isSuccess and isError both
    // true, the success sheet shows and the error flag is ignored. discount only reaches this
    // branch.
    if (isSuccess) {
        ServiceCodeSuccessBottomSheet(
            modifier = modifier,
            onCloseClicked = onClose,
            onAddAnotherServiceCodeClicked = onAddAnotherServiceCode,
            discount = discount
        )
    } else {
        // This branch gets the loading and error flags and the string-taking add callback, but not
        // onAddAnotherServiceCode or discount.
        AddServiceCodeBottomSheet(
            modifier = modifier,
            isLoading = isLoading,
            isError = isError,
            onAddServiceCode = onAddServiceCode,
            onClose = onClose
        )
    }
}

@Preview
@Composable
private fun PreviewServiceCodeBottomSheet() {
    KompasTheme {
        ServiceCodeBottomSheet(
            isError = false,
            isSuccess = false,
            isLoading = false,
            discount = "0",
            onClose = {},
            onAddServiceCode = {},
            onAddAnotherServiceCode = {}
        )
    }
}

@Preview
@Composable
private fun PreviewServiceCodeErrorBottomSheet() {
    KompasTheme {
        ServiceCodeBottomSheet(
            isError = true,
            isSuccess = false,
            isLoading = false,
            discount = "0",
            onClose = {},
            onAddServiceCode = {},
            onAddAnotherServiceCode = {}
        )
    }
}

/**
 * This is the only preview that shows a discount, since discount "5" is used only on the success
 * branch.
 */
@Preview
@Composable
private fun PreviewServiceCodeSuccessBottomSheet() {
    KompasTheme {
        ServiceCodeBottomSheet(
            isError = false,
            isSuccess = true,
            isLoading = false,
            discount = "5",
            onClose = {},
            onAddServiceCode = {},
            onAddAnotherServiceCode = {}
        )
    }
}
