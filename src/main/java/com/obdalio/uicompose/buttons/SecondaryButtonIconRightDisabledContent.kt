package com.obdalio.uicompose.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composable

/**
 * Same trailing-icon button as the sixth variant, but with enabled set to false.
 */
@Composable
fun SecondaryButtonContent7() {
    SecondaryButton(
        onClick = SecondaryButtonClick7,
         text = "Hoe gebruik ik mijn winkellijstje?",
         isEnabled = false,
         rightIcon = Icons.Filled.AccountCircle.toIcon(),
    )
}
