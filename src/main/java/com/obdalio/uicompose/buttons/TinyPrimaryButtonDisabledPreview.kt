/*
 * Previews a disabled TinyPrimaryButton with the long label, the counterpart of
 * TinyPrimaryButtonPreview.
 */
package com.obdalio.uicompose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun TinyPrimaryButtonDisabledPreview() {
    TinyPrimaryButton(
        onClick = {},
        text = "Hoe gebruik ik mijn winkellijstje?",
        isEnabled = false,
    )
}
