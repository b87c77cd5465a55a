/*
 * Renders an enabled SecondaryButton with a fixed Dutch label and the filled AccountCircle icon,
 * converted by toIcon, passed as leftIcon. Its handler is a named object.
 */
package com.obdalio.uicompose.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composable

@Composable
fun SecondaryButtonIconLeftEnabledContent() {
    SecondaryButton(
        onClick = SecondaryButtonIconLeftEnabledNoOpClick,
         text = "Hoe gebruik ik mijn winkellijstje?",
         isEnabled = true,
         leftIcon = Icons.Filled.AccountCircle.toIcon(),
    )
}
