package com.obdalio.services.store.repository

import com.obdalio.network.core.CallResult
import com.obdalio.services.store.models.SearchOption
import com.obdalio.services.store.models.StoreDetailResult
import com.obdalio.services.store.models.StoreListPageInfoResult

/**
 * Looks up stores on the UX API: one store by id, or a page of stores for a search option.
 */
interface StoreRepository {
    suspend fun getStore(storeId: String): CallResult<StoreDetailResult>

    suspend fun getStores(searchOption: SearchOption): CallResult<StoreListPageInfoResult>
}
