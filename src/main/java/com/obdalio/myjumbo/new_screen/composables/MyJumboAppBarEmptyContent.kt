/*
 * Holds a shared composable that emits nothing, usable wherever an app-bar slot expects content.
 */
package com.obdalio.myjumbo.new_screen.composables

import androidx.compose.runtime.Composable

object MyJumboAppBarEmptyContent {
    internal val emptySlot: @Composable () -> Unit = @Composable {
            // Empty slot content
        }
}
