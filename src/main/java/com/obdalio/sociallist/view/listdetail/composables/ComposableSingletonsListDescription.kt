package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.runtime.Composable

object ComposableSingletonsListDescriptionKt {
    /**
     * Holds no state, only fixed description text, so it can be shared.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_1: @Composable () -> Unit = { ListDescription("Description") }
}
