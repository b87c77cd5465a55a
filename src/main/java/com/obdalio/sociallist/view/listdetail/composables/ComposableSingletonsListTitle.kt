package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.runtime.Composable

object ComposableSingletonsListTitleKt {
    /**
     * Fixed title string with no state, so one instance can be reused.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_1: @Composable () -> Unit = { ListTitle(title = "Title") }
}
