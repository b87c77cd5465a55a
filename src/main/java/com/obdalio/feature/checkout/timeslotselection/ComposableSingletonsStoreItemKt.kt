package com.obdalio.feature.checkout.timeslotselection

import androidx.compose.runtime.Composable

import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.ui.Store

/**
 * Sample content showing a [StoreItem] with a fixed store and a no-op click handler.
 */
internal val sampleStoreItem: @Composable () -> Unit = {
    StoreItem(
        store = Store(
            id = "id",
            name = "Sample Market",
            address = "Example Street 1",
            city = "Sampletown"
        ),
        onStoreSelected = {}
    )
}
