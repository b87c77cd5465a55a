/*
 * Renders an intro component by handing its user first name and company name to the shared intro
 * composable from the UI library.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import com.obdalio.myjumbo.new_screen.component.IntroComponent
import com.obdalio.uicompose.components.IntroComponent as JumboIntroComponent
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun IntroUiComponent(
    component: IntroComponent,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then the component's vertical padding, then the theme's
    // horizontal padding inside it.
    JumboIntroComponent(
        username = component.userFirstName,
        companyName = component.companyName,
        modifier = modifier
            .componentPadding(component.topPadding, component.bottomPadding)
            .padding(horizontal = KompasTheme.padding.m)
    )
}
