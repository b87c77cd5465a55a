/*
 * Shows a link component's children in a top-aligned, start-aligned column padded by the
 * component's top and bottom padding. Each child goes to UiComponent, and when the component has a
 * link each child also gets a click callback that opens that link through homeActions.goToLink.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obdalio.myjumbo.new_screen.component.RouterLinkComponent
import com.obdalio.myjumbo.new_screen.component.ui.actions.HomeActions

@Composable
fun RouterLinkUiComponent(
	component: RouterLinkComponent,
	homeActions: HomeActions,
	modifier: Modifier = Modifier
) {
	Column(
		modifier = modifier.componentPadding(component.topPadding, component.bottomPadding),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// A null children list gives an empty padded column.
		component.children?.forEach {
			if (component.link != null) {
				UiComponent(component = it, homeActions) { homeActions.goToLink(component.link) }
			} else {
				UiComponent(component = it, homeActions)
			}
		}
	}
}
