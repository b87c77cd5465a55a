/*
 * Renders the useful-links section. It reads the folder URL and the top and bottom padding from
 * the component, takes the folder and inbox click callbacks from the actions, and hands them all
 * to UsefulLinksSection.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.obdalio.myjumbo.new_screen.component.UsefulLinksComponent
import com.obdalio.myjumbo.new_screen.component.ui.actions.UsefulLinksComponentActions
import com.obdalio.myjumbo.new_screen.composables.UsefulLinksSection

@Composable
fun UsefulLinksUiComponent(
    component: UsefulLinksComponent,
    actions: UsefulLinksComponentActions,
    modifier: Modifier = Modifier
) {
    UsefulLinksSection(
        folderUrl = component.folderUrl,
        onFolderClicked = actions.onFolderClicked,
        onInboxClick = actions.onInboxClicked,
        modifier = modifier.componentPadding(component.topPadding, component.bottomPadding)
    )
}
