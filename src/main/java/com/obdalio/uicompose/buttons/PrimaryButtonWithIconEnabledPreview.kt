/*
 * Previews the enabled counterpart of the disabled right-icon preview, with the same arguments
 * apart from isEnabled.
 */
package com.obdalio.uicompose.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PrimaryButtonWithIconEnabledPreview() {
    PrimaryButton(
        onClick = {},
        text = "Hoe gebruik ik mijn winkellijstje?",
        rightIcon = Icons.Filled.AccountCircle.toIcon(),
        isEnabled = true
    )
}
