/*
 * Draws a JumboButton from a ButtonComponent, with the component's top and bottom padding plus the
 * theme's medium horizontal padding, and sends each click to the supplied actions for tracking and
 * navigation.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obdalio.myjumbo.new_screen.component.ButtonComponent
import com.obdalio.myjumbo.new_screen.component.ui.actions.JumboButtonComponentActions
import com.obdalio.uicompose.buttons.JumboButton
import com.obdalio.uicompose.theme.KompasTheme

@Composable
internal fun ButtonUiComponent(
    component: ButtonComponent,
    actions: JumboButtonComponentActions,
    modifier: Modifier = Modifier
) {
    // These style fields are read once per composition and passed unchanged to JumboButton.
    val text = component.text
    val type = component.type
    val isCompact = component.isCompact
    val isFullWidth = component.isFullWidth
    val shadow = component.shadow
    val isCircle = component.isCircle
    JumboButton(
        modifier = modifier
            .componentPadding(component.topPadding, component.bottomPadding)
            .padding(horizontal = KompasTheme.padding.m),
        text = text,
        type = type,
        onClick = {
            component.text?.let {
                // Tracking runs before navigation and only when the button has text, while a null
                // text still navigates through goToLink.
                actions.trackButtonClickEvent(it)
            }
            actions.goToLink(component.link)
        },
        isCompact = isCompact,
        fullWidth = isFullWidth,
        showShadow = shadow,
        isCircle = isCircle
    )
}
