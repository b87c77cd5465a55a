package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.runtime.Composable

object ComposableSingletonsLabelKt {
    /**
     * Fixed "text" label; the second argument is an empty lambda.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_1: @Composable () -> Unit = {
        Label(
            name = "text",
            {},
        )
    }
}
