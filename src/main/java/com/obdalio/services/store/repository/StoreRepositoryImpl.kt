/*
 * Serves StoreRepository by making one StoreService call per method and awaiting it with
 * awaitBodyResult, whose CallResult is returned unchanged. The radius is a Long and is checked
 * against NOT_INCLUDED converted to Long, so one marker value means unset for page size, offset
 * and radius alike.
 */
package com.obdalio.services.store.repository

import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.services.store.api.StoreService
import com.obdalio.services.store.models.SearchOption
import com.obdalio.services.store.models.StoreDetailResult
import com.obdalio.services.store.models.StoreListPageInfoResult

class StoreRepositoryImpl(private val storeService: StoreService) : StoreRepository {

    /**
     * The id is passed to getStoreDetail untouched, and the call's outcome, success or failure,
     * comes back as the CallResult.
     */
    override suspend fun getStore(storeId: String): CallResult<StoreDetailResult> =
        storeService.getStoreDetail(storeId).awaitBodyResult()

    /**
     * Values left at SearchOption.NOT_INCLUDED, and an empty filter list, are not sent. The page
     * size goes out as "count" and the radius as "distance".
     */
    override suspend fun getStores(searchOption: SearchOption): CallResult<StoreListPageInfoResult> =
        storeService.getStores(
            longitude = searchOption.longitude,
            latitude = searchOption.latitude,
            count = searchOption.pageSize.takeIf { it != SearchOption.NOT_INCLUDED },
            offset = searchOption.offset.takeIf { it != SearchOption.NOT_INCLUDED },
            filters = searchOption.filtersQueryString.takeIf { searchOption.getFilters().isNotEmpty() },
            distance = searchOption.radius.takeIf { it != SearchOption.NOT_INCLUDED.toLong() }
        ).awaitBodyResult()
}
