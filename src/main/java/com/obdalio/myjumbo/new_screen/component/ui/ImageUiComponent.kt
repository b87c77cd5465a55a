/*
 * Displays a full-width image from the component's url and reports clicks by passing that same url
 * to onImageClicked.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.obdalio.myjumbo.new_screen.component.ImageComponent
import com.obdalio.myjumbo.new_screen.component.ui.actions.JumboImageComponentActions
import com.obdalio.uicompose.images.JumboImage
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ImageUiComponent(
    component: ImageComponent,
    actions: JumboImageComponentActions,
    modifier: Modifier = Modifier
) {
    JumboImage(
        url = component.url,
        alt = component.contentDescription ?: "",
        modifier = modifier
            .componentPadding(
                topPadding = component.topPadding,
                bottomPadding = component.bottomPadding
            )
            .padding(horizontal = KompasTheme.padding.m)
            .fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
        onClickAction = {
            actions.onImageClicked(component.url)
        }
    )
}
