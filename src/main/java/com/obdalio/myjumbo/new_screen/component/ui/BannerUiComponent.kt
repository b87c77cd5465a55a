/*
 * Shows a banner for a BannerComponent only while its ad flow holds a successful result, and draws
 * nothing for any other result.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.obdalio.myjumbo.new_screen.component.BannerComponent
import com.obdalio.myjumbo.new_screen.component.UiResult

@Composable
internal fun BannerUiComponent(
    component: BannerComponent,
    modifier: Modifier = Modifier
) {
    // collectAsState makes the composable recompose whenever adFlow emits.
    val ad by component.adFlow.collectAsState()
    // Reading the state subscribes this composable to ad updates
    ad
    // The value is read directly from the flow because the delegated ad property cannot be
    // smart-cast to Success.
    val value = component.adFlow.value
    if (value is UiResult.Success) {
        com.obdalio.myjumbo.new_screen.composables.BannerComponent(
            modifier = modifier.componentPadding(component.topPadding, component.bottomPadding),
            ad = value.data
        )
    }
}
