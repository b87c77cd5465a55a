package com.obdalio.uicompose.buttons

import androidx.compose.runtime.Composable

/**
 * Same text as [SecondaryButtonTextOnlyEnabledContent], but with enabled set to false.
 */
@Composable
fun SecondaryButtonTextOnlyDisabledContent() {
    SecondaryButton(
        onClick = SecondaryButtonTextOnlyDisabledNoOpClick,
         text = "Hoe gebruik ik mijn winkellijstje?",
         isEnabled = false,
    )
}
