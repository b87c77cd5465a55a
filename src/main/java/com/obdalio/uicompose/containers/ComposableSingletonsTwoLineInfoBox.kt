/*
 * Holds one shared composable lambda that renders a TwoLineInfoBox sample with a WhatsApp icon,
 * title and availability subtitle.
 */
package com.obdalio.uicompose.containers

import androidx.compose.runtime.Composable
import com.obdalio.libraries.resources.R

// Shared composable lambda instances for TwoLineInfoBox.kt.
internal object `ComposableSingletons_TwoLineInfoBoxKt` {
  val whatsAppInfoBoxSample: @Composable () -> Unit = {
    TwoLineInfoBox(iconRes = R.drawable.ic_whatsapp,
        title = "WhatsApp",
        subTitle = "Bereikbaar tot 22:30")
  }
}
