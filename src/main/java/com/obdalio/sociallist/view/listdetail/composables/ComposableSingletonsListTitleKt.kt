/*
 * Stores one lambda that renders ListTitle with the title "Title".
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.runtime.Composable

object ComposableSingletonsListTitleKt {
    internal val listTitle: @Composable () -> Unit = { ListTitle(title = "Title") }
}
