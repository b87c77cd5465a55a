package com.obdalio.myjumbo.new_screen.composables

import androidx.compose.runtime.Composable

object `ComposableSingletons_MyJumboAppBarKt` {
    /**
     * Single shared empty content lambda, so every caller reuses one instance.
     */
    internal val lambda_1: @Composable () -> Unit = @Composable {
            // Empty slot content
        }
}
