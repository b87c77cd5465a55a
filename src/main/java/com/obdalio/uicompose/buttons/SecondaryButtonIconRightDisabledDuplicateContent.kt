/*
 * Composes one fixed secondary button: disabled, with a set text, a filled account-circle icon
 * converted by toIcon for the trailing slot, and a shared object that does nothing as click
 * handler.
 */
package com.obdalio.uicompose.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composable

/**
 * Passes the same text, enabled and trailing icon arguments as
 * [SecondaryButtonIconRightDisabledContent].
 */
@Composable
fun SecondaryButtonIconRightDisabledDuplicateContent() {
    SecondaryButton(
        onClick = SecondaryButtonIconRightDisabledDuplicateNoOpClick,
         text = "Hoe gebruik ik mijn winkellijstje?",
         isEnabled = false,
         rightIcon = Icons.Filled.AccountCircle.toIcon(),
    )
}
