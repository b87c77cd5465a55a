/*
 * Previews an enabled PrimaryButton with a long Dutch label and an empty click lambda.
 */
package com.obdalio.uicompose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PrimaryButtonPreview() {
    PrimaryButton(
        onClick = {},
        text = "Hoe gebruik ik mijn winkellijstje?",
        isEnabled = true,
    )
}
