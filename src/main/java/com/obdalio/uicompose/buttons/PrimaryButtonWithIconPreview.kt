/*
 * Previews PrimaryButton with the icon passed as leftIcon instead of rightIcon.
 */
package com.obdalio.uicompose.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PrimaryButtonWithIconPreview() {
    PrimaryButton(
        onClick = {},
        text = "Hoe gebruik ik mijn winkellijstje?",
        isEnabled = false,
        leftIcon = Icons.Filled.AccountCircle.toIcon()
    )
}
