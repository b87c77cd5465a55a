/*
 * Stores one lambda that renders ListDescription with the literal "Description".
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.runtime.Composable

object ComposableSingletonsListDescriptionKt {
    internal val listDescription: @Composable () -> Unit = { ListDescription("Description") }
}
