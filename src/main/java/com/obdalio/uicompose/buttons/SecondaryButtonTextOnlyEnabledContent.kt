/*
 * Renders an enabled SecondaryButton with only a fixed Dutch label, passing neither leftIcon nor
 * rightIcon.
 */
package com.obdalio.uicompose.buttons

import androidx.compose.runtime.Composable

@Composable
fun SecondaryButtonTextOnlyEnabledContent() {
    SecondaryButton(
        onClick = SecondaryButtonTextOnlyEnabledNoOpClick,
         text = "Hoe gebruik ik mijn winkellijstje?",
         isEnabled = true,
    )
}
