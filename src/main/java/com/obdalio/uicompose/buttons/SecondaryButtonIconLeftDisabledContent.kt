package com.obdalio.uicompose.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composable

/**
 * Same leading-icon button as [SecondaryButtonIconLeftEnabledContent], but with enabled set to
 * false.
 */
@Composable
fun SecondaryButtonIconLeftDisabledContent() {
    SecondaryButton(
        onClick = SecondaryButtonIconLeftDisabledNoOpClick,
         text = "Hoe gebruik ik mijn winkellijstje?",
         isEnabled = false,
         leftIcon = Icons.Filled.AccountCircle.toIcon(),
    )
}
