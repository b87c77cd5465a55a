package com.obdalio.myjumbo.cells.auth0

import androidx.compose.runtime.Composable

// Preview content for the Auth0 component.
internal object Auth0ComponentPreviewContent {
  @JvmField
  val auth0ComponentPreview: @Composable () -> Unit = @Composable {
    Auth0Component(
      onClick = {}
    )
  }
}
