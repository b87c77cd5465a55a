/*
 * Maps a Store to a StoreItemViewModel row, replacing a null name, street or city with an empty
 * string.
 */
@file:JvmName("StoreItemViewModelKt")

package com.obdalio.feature.checkout.timeslotselection

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.services.store.Store

/**
 * isPupEditMode defaults to true, and isPupOnly holds only for PICK_UP_POINT stores.
 */
fun Store.toStoreItem(isPupEditMode : Boolean = true,onChooseClicked: (String) -> Unit): ListItemViewModel = StoreItemViewModel(
    storeName = name ?: "",
    storeAddress = streetAddress ?: "",
    storeCity = cityName ?: "",
    distance = "1,7 km", // Fixed distance value
    storeId = id,
    onChooseClicked = onChooseClicked,
    isPupOnly = type == Store.Type.PICK_UP_POINT,
    isPupEditMode = isPupEditMode
)
