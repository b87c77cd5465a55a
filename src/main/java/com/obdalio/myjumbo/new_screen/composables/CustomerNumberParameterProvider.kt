/*
 * Supplies ten preview strings of repeated "1" characters, from empty up to nine digits long.
 */
package com.obdalio.myjumbo.new_screen.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class CustomerNumberParameterProvider : PreviewParameterProvider<String> {
    override val values = (0 until 10).map { "1".repeat(it) }.asSequence()
}
