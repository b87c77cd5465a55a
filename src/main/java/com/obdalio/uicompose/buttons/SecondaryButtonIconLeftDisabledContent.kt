package com.obdalio.uicompose.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composable

/**
 * Same leading-icon button as the fourth variant, but with enabled set to false.
 */
@Composable
fun SecondaryButtonContent5() {
    SecondaryButton(
        onClick = SecondaryButtonClick5,
         text = "Hoe gebruik ik mijn winkellijstje?",
         isEnabled = false,
         leftIcon = Icons.Filled.AccountCircle.toIcon(),
    )
}
