/*
 * Renders ChatButton in the Compose preview pane with a no-op click handler.
 */
package com.obdalio.uicompose.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ChatButtonPreview() {
    ChatButton(
        onClick = {},
    )
}
