/*
 * Renders an enabled SecondaryButton with a fixed Dutch label and the filled AccountCircle icon,
 * converted by toIcon, passed as rightIcon. Its handler is a named object.
 */
package com.obdalio.uicompose.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composable

@Composable
fun SecondaryButtonIconRightEnabledContent() {
    SecondaryButton(
        onClick = SecondaryButtonIconRightEnabledNoOpClick,
         text = "Hoe gebruik ik mijn winkellijstje?",
         isEnabled = true,
         rightIcon = Icons.Filled.AccountCircle.toIcon(),
    )
}
