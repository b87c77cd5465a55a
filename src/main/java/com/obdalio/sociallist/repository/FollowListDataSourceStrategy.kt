/*
 * Feeds the paging data source with lists the user follows, handing each requested offset and
 * limit unchanged to getFollowedLists.
 */
package com.obdalio.sociallist.repository

import com.obdalio.network.core.CallResult
import com.obdalio.services.lists.data.ListsWithPaginationDTO
import com.obdalio.services.lists.repository.SocialListsRepository

/**
 * Implementation of [SocialListsDataSourceStrategy] interface with [SocialListsRepository.getFollowedLists]
 * strategy.
 */
class FollowListDataSourceStrategy(private val socialListsRepository: SocialListsRepository) :
    SocialListsDataSourceStrategy {
    /**
     * The result, success or failure, is returned as is, and the caller decides what to report.
     */
    override suspend fun strategy(offset: Int?, limit: Int?): CallResult<ListsWithPaginationDTO> {
        return socialListsRepository.getFollowedLists(offset, limit)
    }
}
