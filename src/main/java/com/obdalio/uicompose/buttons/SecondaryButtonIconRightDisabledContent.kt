package com.obdalio.uicompose.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composable

/**
 * Same trailing-icon button as [SecondaryButtonIconRightEnabledContent], but with enabled set to
 * false.
 */
@Composable
fun SecondaryButtonIconRightDisabledContent() {
    SecondaryButton(
        onClick = SecondaryButtonIconRightDisabledNoOpClick,
         text = "Hoe gebruik ik mijn winkellijstje?",
         isEnabled = false,
         rightIcon = Icons.Filled.AccountCircle.toIcon(),
    )
}
