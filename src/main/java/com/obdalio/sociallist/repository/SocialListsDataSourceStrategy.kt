package com.obdalio.sociallist.repository

import com.obdalio.network.core.CallResult
import com.obdalio.services.lists.data.ListsWithPaginationDTO

/**
 * Contract to get paginated social lists by passing any invocation to [SocialListsRepository].
 */
interface SocialListsDataSourceStrategy {
    /**
     * Callers pass a list position as offset and a page size as limit.
     */
    suspend fun strategy(offset: Int?, limit: Int?): CallResult<ListsWithPaginationDTO>
}
