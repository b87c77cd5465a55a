/*
 * Stores fixed Text content that has a BoxScope receiver, so it can be passed only where box
 * content is expected.
 */
package com.obdalio.uicompose.product.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons_OutlinedBalloonBoxKt` {
    internal val balloonText: @Composable BoxScope.() -> Unit = {
        Text("Test")
    }
}
