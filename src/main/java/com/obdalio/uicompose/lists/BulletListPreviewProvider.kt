/*
 * Supplies one preview parameter: the shared two-entry bullet list from BulletPreviewProvider.
 */
package com.obdalio.uicompose.lists

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class BulletListPreviewProvider: PreviewParameterProvider<List<String>> {
  override val values: Sequence<List<String>> =
    sequenceOf(
      BulletPreviewProvider.defaultBulletList
    )
}
