/*
 * Previews an enabled TinyPrimaryButton with empty text, and it is the only preview here that sets
 * isLoading.
 */
package com.obdalio.uicompose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun TinyPrimaryButtonEmptyTextPreview() {
    TinyPrimaryButton(
        onClick = {},
        text = "",
        isEnabled = true,
        isLoading = true,
    )
}
