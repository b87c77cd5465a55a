/*
 * Maps a service store to a PupStore by choosing a string resource from the store type and turning
 * a null name, street or city into an empty string.
 */
@file:JvmName("StoreKt")

package com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.ui

import com.obdalio.libraries.l10n.R
import com.obdalio.services.store.Store as ServiceStore

fun ServiceStore.mapPupStoreToUi(): PupStore {
    return PupStore(
        storeType =
            if (type == ServiceStore.Type.PICK_UP_POINT) {
                R.string.pup_edit_only_pup
            } else {
                // Any type other than PICK_UP_POINT lands here.
                R.string.pup_edit_hd_with_pup
            },
        store =
            Store(
                id = id,
                name = name.orEmpty(),
                address = streetAddress.orEmpty(),
                city = cityName.orEmpty(),
            ),
    )
}
