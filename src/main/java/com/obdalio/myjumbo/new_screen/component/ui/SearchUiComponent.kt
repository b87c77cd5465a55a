/*
 * Draws the search button for a SearchComponent. The component supplies the button's vertical
 * spacing, and the actions object supplies what happens on a search click or a barcode click.
 */
package com.obdalio.myjumbo.new_screen.component.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obdalio.libraries.l10n.R
import com.obdalio.myjumbo.new_screen.component.SearchComponent
import com.obdalio.myjumbo.new_screen.component.ui.actions.JumboSearchComponentActions
import com.obdalio.uicompose.search.JumboSearchButton
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun SearchUiComponent(
    component: SearchComponent,
    actions: JumboSearchComponentActions,
    modifier: Modifier = Modifier
) {
    // Padding is applied in this order: the caller's modifier, then the component's top and bottom
    // padding, then the fixed horizontal theme padding. The barcode icon is always visible. The
    // search click passes onSearchClicked on directly, and the barcode click wraps a call to
    // onBarcodeClicked.
    JumboSearchButton(
        modifier = modifier
            .componentPadding(topPadding = component.topPadding, bottomPadding = component.bottomPadding)
            .padding(horizontal = KompasTheme.padding.m),
        placeholderTextResId = R.string.button_search,
        isBarcodeVisible = true,
        onClick = actions.onSearchClicked,
        onBarcodeClick = { actions.onBarcodeClicked() }
    )
}
