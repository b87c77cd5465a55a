/*
 * Renders a list's title as one text in the theme's h3SansBlack style, passing the caller's
 * modifier through unchanged.
 */
package com.obdalio.sociallist.view.listdetail.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ListTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    // The modifier is applied directly to the text, so callers control padding and size.
    Text(
        text = title,
        modifier = modifier,
        style = KompasTheme.typography.h3SansBlack
    )
}

@Preview(showBackground = true)
@Composable
private fun ListTitlePreview() {
    KompasTheme {
        ListTitle("Jantje's boodschappenlijstje")
    }
}
