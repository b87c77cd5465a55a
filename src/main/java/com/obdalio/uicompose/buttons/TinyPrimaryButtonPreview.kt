/*
 * Previews an enabled TinyPrimaryButton with the long Dutch label and a no-op click lambda.
 */
package com.obdalio.uicompose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun TinyPrimaryButtonPreview() {
    TinyPrimaryButton(
        onClick = {},
        text = "Hoe gebruik ik mijn winkellijstje?",
        isEnabled = true,
    )
}
