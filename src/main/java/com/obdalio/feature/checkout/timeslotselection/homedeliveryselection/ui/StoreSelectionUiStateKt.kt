/*
 * Drives a StoreSelectionUiState flow: loading() sets the busy flag, then updateWithStores fills
 * the list and clears that flag.
 */
@file:JvmName("StoreSelectionUiStateKt")

package com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import com.obdalio.services.store.Store as ServiceStore

/**
 * Replaces the whole list rather than merging into it, and maps null text to empty strings. An
 * empty input leaves an empty list and still stops loading.
 */
fun MutableStateFlow<StoreSelectionUiState>.updateWithStores(stores: List<ServiceStore>) =
    update { state ->
        state.copy(
            stores =
                stores.map { store ->
                    Store(
                        id = store.id,
                        name = store.name.orEmpty(),
                        address = store.streetAddress.orEmpty(),
                        city = store.cityName.orEmpty(),
                    )
                },
            isLoading = false,
        )
    }

fun MutableStateFlow<StoreSelectionUiState>.loading() = update { state -> state.copy(isLoading = true) }
