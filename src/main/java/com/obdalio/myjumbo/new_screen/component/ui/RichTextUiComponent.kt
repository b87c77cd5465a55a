/*
 * Shows a RichTextComponent's content as JumboText. The component's top and bottom values are
 * passed to componentPadding, and the theme's medium horizontal inset is added on top.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obdalio.myjumbo.new_screen.component.RichTextComponent
import com.obdalio.uicompose.text.JumboText
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RichTextUiComponent(component: RichTextComponent, modifier: Modifier = Modifier) {
    // The horizontal padding is chained after componentPadding, so it is applied inside whatever
    // that modifier adds.
    JumboText(
        text = component.content,
        modifier = modifier
            .componentPadding(
                topPadding = component.topPadding,
                bottomPadding = component.bottomPadding
            )
            .padding(horizontal = KompasTheme.padding.m)
    )
}
