/*
 * Shows the relevant-order composable as a screen component. The component's own top and bottom
 * padding is combined with the theme's medium horizontal padding, and navigation is handed to the
 * actions' navigateWithCommand handle.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obdalio.myjumbo.new_screen.component.RelevantOrderComponent
import com.obdalio.myjumbo.new_screen.component.ui.actions.JumboRelevantOrderComponentActions
import com.obdalio.myjumbo.new_screen.composables.RelevantOrderComponent as RelevantOrderComposable
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun RelevantOrderUiComponent(
    component: RelevantOrderComponent,
    actions: JumboRelevantOrderComponentActions,
    modifier: Modifier = Modifier
) {
    // The alias keeps this composable apart from the RelevantOrderComponent model type of the same
    // name.
    RelevantOrderComposable(
        modifier = modifier.componentPadding(
            topPadding = component.topPadding,
            bottomPadding = component.bottomPadding
        ).padding(horizontal = KompasTheme.padding.m),
        navigationHandle = actions.navigateWithCommand
    )
}
