/*
 * Renders a list description as one text in the theme's h6Sans style, passing the caller's
 * modifier through so the parent controls spacing.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ListDescription(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = KompasTheme.typography.h6Sans
    )
}

@Preview
@Composable
private fun ListDescriptionPreview() {
    KompasTheme {
    }
}
