/*
 * Feeds the paging data source with popular lists, handing each requested offset and limit
 * unchanged to retrievePopularList, and keeps no state besides the repository.
 */
package com.obdalio.sociallist.repository

import com.obdalio.network.core.CallResult
import com.obdalio.services.lists.data.ListsWithPaginationDTO
import com.obdalio.services.lists.repository.SocialListsRepository

/**
 * Implementation of [SocialListsDataSourceStrategy] interface with [SocialListsRepository.retrievePopularList]
 * strategy.
 */
class PopularListDataSourceStrategy(
    private val socialListsRepository: SocialListsRepository
) : SocialListsDataSourceStrategy {
    /**
     * Invoked once for each initial or range load of the data source, so every page is a separate
     * repository call.
     */
    override suspend fun strategy(offset: Int?, limit: Int?): CallResult<ListsWithPaginationDTO> {
        return socialListsRepository.retrievePopularList(offset, limit)
    }
}
