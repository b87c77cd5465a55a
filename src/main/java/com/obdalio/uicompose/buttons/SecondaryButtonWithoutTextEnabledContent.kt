package com.obdalio.uicompose.buttons

import androidx.compose.runtime.Composable

/**
 * No text argument is given; this variant sets only enabled to true.
 */
@Composable
fun SecondaryButtonWithoutTextEnabledContent() {
    SecondaryButton(
        onClick = SecondaryButtonWithoutTextEnabledNoOpClick,
         isEnabled = true,
    )
}
