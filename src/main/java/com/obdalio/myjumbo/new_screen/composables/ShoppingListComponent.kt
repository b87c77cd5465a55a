/*
 * Shows a full-width grocery-list section with a heading, a short subtitle and a button with a
 * store icon. Tapping the button passes the button's own localized label to the caller's callback,
 * so the caller gets the text the user saw. A preview renders the section with a callback that
 * does nothing.
 */
package com.obdalio.myjumbo.new_screen.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obdalio.uicompose.buttons.ButtonIcon
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ShoppingListComponent(modifier: Modifier = Modifier, onShoppingListClicked: (String) -> Unit) {
    // The caller's modifier is applied first, so any size or padding it sets comes before the full
    // width and theme padding added here.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(KompasTheme.padding.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = com.obdalio.libraries.l10n.R.string.my_jumbo_grocery_list_title),
            style = KompasTheme.typography.h3SansBlack
        )
        Spacer(modifier = Modifier.height(KompasTheme.padding.m))
        Row(verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start){
            // The subtitle is the only weighted child of the row, so it takes all the width left
            // after the spacer and the fixed-size button, and wraps to at most two lines.
            Text(
                text = stringResource(id = com.obdalio.libraries.l10n.R.string.my_jumbo_grocery_list_subtitle),
                modifier = Modifier.weight(0.7f),
                maxLines = 2,
                style = KompasTheme.typography.h6Sans
            )
            Spacer(modifier = Modifier.width(KompasTheme.padding.s))
            // The label is read once and used both as the button text and as the callback
            // argument.
            val text = stringResource(id = com.obdalio.libraries.l10n.R.string.my_jumbo_grocery_button_title)
            PrimaryButton(
                { onShoppingListClicked(text) },
                text = text,
                leftIcon = ButtonIcon.Vector(
                    vector = ImageVector.vectorResource(com.obdalio.libraries.resources.R.drawable.ic_store_boxed),
                    size = null
                ),
                modifier = Modifier.size(125.dp, 38.dp)
            )
        }
    }
}

@Preview
@Composable
fun WishlistComponentPreview() {
    // The click handler does nothing here, so the preview shows only the layout.
    ShoppingListComponent(onShoppingListClicked = {})
}
