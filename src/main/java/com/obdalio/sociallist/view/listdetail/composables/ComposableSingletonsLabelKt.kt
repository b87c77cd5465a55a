/*
 * Stores one lambda that renders Label named "text" with an empty callback.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.runtime.Composable

object ComposableSingletonsLabelKt {
    internal val textLabel: @Composable () -> Unit = {
        Label(
            name = "text",
            {},
        )
    }
}
