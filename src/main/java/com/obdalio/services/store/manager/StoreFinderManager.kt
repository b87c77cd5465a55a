/*
 * Suspending contract for store lookups by SearchOption or id, and for resolving free-text
 * location queries. Each result is wrapped in a CallResult, so failures return as values.
 */
package com.obdalio.services.store.manager

import com.obdalio.network.core.CallResult
import com.obdalio.services.store.models.QueryLocationResult
import com.obdalio.services.store.models.SearchOption
import com.obdalio.services.store.models.StoreDetailResult
import com.obdalio.services.store.models.StoreListPageInfoResult

interface StoreFinderManager {
    suspend fun getStores(searchOption: SearchOption) : CallResult<StoreListPageInfoResult>

    suspend fun getStore(storeId: String): CallResult<StoreDetailResult>

    suspend fun queryLocation(query: String): CallResult<QueryLocationResult>
}
