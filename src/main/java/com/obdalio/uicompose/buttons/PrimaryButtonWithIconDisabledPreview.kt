/*
 * Previews a disabled PrimaryButton with a rightIcon and the same long label as the other
 * previews.
 */
package com.obdalio.uicompose.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PrimaryButtonWithIconDisabledPreview() {
    PrimaryButton(
        onClick = {},
        text = "Hoe gebruik ik mijn winkellijstje?",
        isEnabled = false,
        rightIcon = Icons.Filled.AccountCircle.toIcon(),
    )
}
