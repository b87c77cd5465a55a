/*
 * Holds composable lambdas as fields of one internal object, so they can be passed around as
 * values. The two button labels each render a localized string in the bold h6 theme style. The
 * preview lambda draws Auth0BottomSheet with empty callbacks.
 */
package com.obdalio.myjumbo.cells.auth0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.uicompose.theme.KompasTheme

// Shared composable content used by the Auth0 bottom sheet.
internal object Auth0BottomSheetContent {
  @JvmField
  val authButtonText: @Composable () -> Unit = @Composable {
    Text(
      text = stringResource(id = L10nR.string.my_jumbo_auth0_button),
      style = KompasTheme.typography.h6SansBold
    )
  }

  /**
   * Unlike authButtonText, this lambda has a RowScope receiver, so it can only be invoked from
   * inside a Row-like scope.
   */
  @JvmField
  val dismissButtonText: @Composable RowScope.() -> Unit = @Composable {
    Text(
      text = stringResource(id = L10nR.string.my_jumbo_auth0_dismiss),
      style = KompasTheme.typography.h6SansBold
    )
  }

  /**
   * Both callbacks do nothing, so this preview shows layout only.
   */
  @JvmField
  val auth0BottomSheetPreview: @Composable () -> Unit = @Composable {
    Auth0BottomSheet(
      onLogin = {},
      onDismiss = {}
    )
  }
}
