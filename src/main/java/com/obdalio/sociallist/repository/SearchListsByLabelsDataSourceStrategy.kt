/*
 * Feeds the paging data source with lists that match a label filter, which is fixed at
 * construction and sent with every page request to searchListsByLabel.
 */
package com.obdalio.sociallist.repository

import com.obdalio.network.core.CallResult
import com.obdalio.services.lists.data.ListsWithPaginationDTO
import com.obdalio.services.lists.repository.SocialListsRepository

/**
 * Implementation of [SocialListsDataSourceStrategy] interface with [SocialListsRepository.searchListsByLabel]
 * strategy.
 */
class SearchListsByLabelsDataSourceStrategy(
    private val socialListsRepository: SocialListsRepository,
    private val labels: String
) :
    SocialListsDataSourceStrategy {
    /**
     * The labels string is forwarded as given, and because it is a val, a different filter needs a
     * new strategy instance.
     */
    override suspend fun strategy(offset: Int?, limit: Int?): CallResult<ListsWithPaginationDTO> {
        return socialListsRepository.searchListsByLabel(offset, limit, labels)
    }
}
