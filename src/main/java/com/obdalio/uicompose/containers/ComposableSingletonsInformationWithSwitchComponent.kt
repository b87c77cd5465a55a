package com.obdalio.uicompose.containers

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import com.obdalio.libraries.resources.R

// Shared composable lambda instances for InformationWithSwitchComponent.kt.
internal object `ComposableSingletons_InformationWithSwitchComponentKt` {
  /**
   * Same sample as [disabledSwitchSample] except that enabled is true. The switch callback
   * ignores its value.
   */
  val enabledSwitchSample: @Composable () -> Unit = {
    InformationWithSwitchContainer(title = "Donderdag 3 mei 10:00-12:00",
        body = AnnotatedString("Geef me een seintje als de bezorger onderweg is"),
        isSwitchEnabled = true,
        isSwitchChecked = true,
        onSwitchClicked = {
          it: Boolean ->
        },
        iconRes = R.drawable.ic_delivery_van)
  }

  /**
   * Disabled counterpart of [enabledSwitchSample]. The description has the same text, built with
   * buildAnnotatedString instead of the constructor.
   */
  val disabledSwitchSample: @Composable () -> Unit = {
    InformationWithSwitchContainer(title = "Donderdag 3 mei 10:00-12:00",
        body = buildAnnotatedString {
          append("Geef me een seintje als de bezorger onderweg is")
        },
        isSwitchEnabled = false,
        isSwitchChecked = true,
        onSwitchClicked = {
          it: Boolean ->
        },
        iconRes = R.drawable.ic_delivery_van)
  }
}
