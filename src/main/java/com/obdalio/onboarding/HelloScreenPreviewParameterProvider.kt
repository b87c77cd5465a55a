/*
 * Gives Compose previews both Boolean values, true first, then false.
 */
package com.obdalio.onboarding

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class HelloScreenPreviewParameterProvider : PreviewParameterProvider<Boolean> {
    override val values = sequenceOf(true, false)
}
