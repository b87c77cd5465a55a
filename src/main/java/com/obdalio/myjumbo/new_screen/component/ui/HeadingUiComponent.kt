/*
 * Shows a heading's text with its converted text style and calls the actions' onUrlClick with its
 * url when clicked, if the heading carries one. The spacing combines the heading's own top
 * padding, a fixed small bottom padding and the theme's medium horizontal padding.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.obdalio.myjumbo.new_screen.component.HeadingComponent
import com.obdalio.myjumbo.new_screen.component.mapper.HomeComponentPadding
import com.obdalio.myjumbo.new_screen.component.ui.actions.JumboHeadingComponentActions
import com.obdalio.uicompose.text.JumboText
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun HeadingUiComponent(
    jumboHeadingComponent: HeadingComponent,
    actions: JumboHeadingComponentActions,
    modifier: Modifier = Modifier
) {
    JumboText(
        text = jumboHeadingComponent.content,
        modifier = modifier
            .componentPadding(
                topPadding = jumboHeadingComponent.topPadding,
                bottomPadding = HomeComponentPadding.S
            )
            .padding(horizontal = KompasTheme.padding.m),
        textStyle = jumboHeadingComponent.textStyle.toCompose(),
        url = jumboHeadingComponent.url
    ) {
        // With a null url, a click does nothing.
        if (jumboHeadingComponent.url != null)
            actions.onUrlClick(jumboHeadingComponent.url)
    }
}
