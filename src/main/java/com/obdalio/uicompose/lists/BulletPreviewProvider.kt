/*
 * Supplies each entry of a two-item sample list as its own preview parameter, and shares that list
 * with BulletListPreviewProvider.
 */
package com.obdalio.uicompose.lists

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class BulletPreviewProvider: PreviewParameterProvider<String> {

  companion object {
    internal val defaultBulletList = listOf(
      "300 gram witte rijst",
      "200 gram gedroogde rode linzen van een streek uit het zuiden van Europa"
    )
  }

  override val values: Sequence<String> = defaultBulletList.asSequence()
}
