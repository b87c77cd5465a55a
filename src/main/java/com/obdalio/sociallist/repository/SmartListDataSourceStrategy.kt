/*
 * Feeds the paging data source with smart lists, handing each requested offset and limit unchanged
 * to getSmartLists.
 */
package com.obdalio.sociallist.repository

import com.obdalio.network.core.CallResult
import com.obdalio.services.lists.data.ListsWithPaginationDTO
import com.obdalio.services.lists.repository.SocialListsRepository

/**
 * Implementation of [SocialListsDataSourceStrategy] interface with [SocialListsRepository.getSmartLists]
 * strategy.
 */
class SmartListDataSourceStrategy(
    private val socialListsRepository: SocialListsRepository
) : SocialListsDataSourceStrategy {
    /**
     * Like the other strategies, it adds no paging logic, so the offset it receives is an item
     * position rather than a page number.
     */
    override suspend fun strategy(offset: Int?, limit: Int?): CallResult<ListsWithPaginationDTO> {
        return socialListsRepository.getSmartLists(offset, limit)
    }
}
