/*
 * Serves store lookups by delegating to StoreRepository and resolves location text through
 * LocationProvider, caching the last successful query in a single entry. Successful store pages
 * are stamped with the SearchOption that produced them. The cache fields are only read or written
 * inside synchronized(this) blocks.
 */
package com.obdalio.services.store.manager

import com.obdalio.network.core.CallResult
import com.obdalio.services.location.LocationProvider
import com.obdalio.services.location.models.LocationAddress
import com.obdalio.services.store.models.QueryLocationResult
import com.obdalio.services.store.models.SearchOption
import com.obdalio.services.store.models.StoreDetailResult
import com.obdalio.services.store.models.StoreListPageInfoResult
import com.obdalio.services.store.repository.StoreRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class StoreFinderManagerImpl(
    private val storeRepository: StoreRepository,
    private val locationProvider: LocationProvider
): StoreFinderManager, CoroutineScope {
    /**
     * These hold the last query that resolved to an address. Only queryLocation changes them.
     */
    private var lastLocationQuery: String? = null
    private var lastLocationResult: LocationAddress? = null

    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    override suspend fun getStore(storeId: String): CallResult<StoreDetailResult> = storeRepository.getStore(storeId)

    /**
     * Failures pass through unchanged. On success the page is copied with storeOption set to this
     * call's searchOption.
     */
    override suspend fun getStores(searchOption: SearchOption): CallResult<StoreListPageInfoResult> =
        when(val callResult = storeRepository.getStores(searchOption)) {
            is CallResult.Failure -> callResult
            is CallResult.Success -> CallResult.Success(callResult.value.copy(storeOption = searchOption))
        }

    override suspend fun queryLocation(query: String): CallResult<QueryLocationResult> {
        // The last resolved address is reused when the same query comes in again
        val cached = synchronized(this) { if (lastLocationQuery == query) lastLocationResult else null }
        val address = cached ?: locationProvider.getAddress(query).also { result ->
            synchronized(this) {
                if (result != null) {
                    lastLocationQuery = query
                    lastLocationResult = result
                }
                else {
                    // The query is kept but the address is cleared, so repeating this query finds
                    // a null cache and asks the provider again.
                    lastLocationResult = null
                }
            }
        }

        // This is always a Success, even when the address is null because nothing was found.
        return CallResult.Success(QueryLocationResult(address))
    }


}
