/*
 * Renders a grid as a start-aligned vertical column of its children, each passed to UiComponent
 * with the shared HomeActions. The grid's top and bottom padding are added after the caller's
 * modifier.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.obdalio.myjumbo.new_screen.component.GridComponent
import com.obdalio.myjumbo.new_screen.component.ui.actions.HomeActions

@Composable
fun GridUiComponent(
    component: GridComponent,
    homeActions: HomeActions,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.componentPadding(component.topPadding, component.bottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null child list draws nothing inside the column, but the padding still applies.
        component.children?.forEach { uiComponent ->
            UiComponent(uiComponent, homeActions = homeActions)
        }
    }
}
