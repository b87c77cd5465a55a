/*
 * Feeds the paging data source with the user's own lists, handing each requested offset and limit
 * unchanged to getMyLists.
 */
package com.obdalio.sociallist.repository

import com.obdalio.network.core.CallResult
import com.obdalio.services.lists.data.ListsWithPaginationDTO
import com.obdalio.services.lists.repository.SocialListsRepository

/**
 * Implementation of [SocialListsDataSourceStrategy] interface with [SocialListsRepository.getMyLists]
 * strategy.
 */
class MyListDataSourceStrategy(
    private val socialListsRepository: SocialListsRepository
) : SocialListsDataSourceStrategy {
    /**
     * This method applies no default of its own, so a null offset or limit is forwarded as null.
     */
    override suspend fun strategy(offset: Int?, limit: Int?): CallResult<ListsWithPaginationDTO> {
        return socialListsRepository.getMyLists(offset, limit)
    }
}
