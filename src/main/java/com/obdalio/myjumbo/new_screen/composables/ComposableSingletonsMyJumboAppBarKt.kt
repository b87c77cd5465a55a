package com.obdalio.myjumbo.new_screen.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons_MyJumboAppBarKt` {
    /**
     * Single shared empty content lambda, so every caller reuses one instance.
     */
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -1225234762,
        false,
        @Composable {
            // Empty slot content
        }
    ) as @Composable () -> Unit
}
