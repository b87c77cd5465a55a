/*
 * Shows a fixed error illustration from the shared resources module. Its vertical spacing comes
 * from the component's top and bottom padding settings, and the theme's medium size pads both
 * sides. A null content description leaves it unlabelled for accessibility.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.obdalio.libraries.resources.R
import com.obdalio.myjumbo.new_screen.component.ErrorImageComponent
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ErrorImageUiComponent(component: ErrorImageComponent, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so its settings wrap outside both the
    // component padding and the horizontal padding.
    Image(
        painter = painterResource(R.drawable.oeps_bubble),
        contentDescription = null,
        modifier = modifier
            .componentPadding(component.topPadding, component.bottomPadding)
            .padding(horizontal = KompasTheme.padding.m),
    )
}
