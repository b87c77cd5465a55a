/*
 * Defines the fixed component, screen and message labels for store-list fetch logging at checkout,
 * with the search's filters and coordinates added as attributes.
 */
package com.obdalio.services.checkout.storefinder.paging

import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.services.store.models.SearchOption

/**
 * A null search option gives an empty query and the text "null" for both coordinates.
 */
class StoreLogs(searchOption: SearchOption?) : CallResultMonitoring(
    component = "PupStoreList",
    screen = "checkout",
    attributes = mapOf(
        "query" to (searchOption?.filtersQueryString?:""),
        "latitude" to searchOption?.latitude.toString(),
        "longitude" to searchOption?.longitude.toString()
    ),
    successMessage = "FETCH_STORES_SUCCESS",
    errorMessage = "FETCH_STORES_ERROR",
)
