/*
 * Renders one pickup-point store as a selectable row. It hands the store and the selection
 * callback to StoreItem and adds a single tag whose text is the string resource referenced by
 * pupStore.storeType.
 */
package com.obdalio.feature.checkout.timeslotselection.pupedit.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.feature.checkout.timeslotselection.StoreItem
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.ui.PupStore
import com.obdalio.uicompose.tags.BaseTag
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun PupStoreItem(
    modifier: Modifier = Modifier,
    pupStore: PupStore,
    onStoreSelected: () -> Unit,
) {
    // The trailing lambda is StoreItem's last parameter. Here it holds only the store-type tag,
    // shown in black on the theme's primary colour.
    StoreItem(
        modifier = modifier,
        store = pupStore.store,
        onStoreSelected = onStoreSelected,
    ) {
        BaseTag(
            text = stringResource(pupStore.storeType),
            textColor = KompasTheme.colors.colorBlack,
            backgroundColor = KompasTheme.colors.colorPrimary,
        )
    }
}

@Preview
@Composable
private fun PreviewStoreItem() {
    KompasTheme {
    }
}
