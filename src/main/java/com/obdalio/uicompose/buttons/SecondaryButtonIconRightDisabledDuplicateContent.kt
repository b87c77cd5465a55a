package com.obdalio.uicompose.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composable

/**
 * Passes the same text, enabled and trailing icon arguments as the seventh variant.
 */
@Composable
fun SecondaryButtonContent8() {
    SecondaryButton(
        onClick = SecondaryButtonClick8,
         text = "Hoe gebruik ik mijn winkellijstje?",
         isEnabled = false,
         rightIcon = Icons.Filled.AccountCircle.toIcon(),
    )
}
