/*
 * Chooses the paging data source strategy for a list resource type by returning one of four
 * SocialListsDataSourceStrategy instances that Koin provides, each under its own qualifier name.
 */
package com.obdalio.sociallist.view.mylists.paging

import com.obdalio.services.lists.data.ListResourceType
import com.obdalio.sociallist.NAME_FOLLOW_LIST_DATA_SOURCE_STRATEGY
import com.obdalio.sociallist.NAME_MY_LIST_DATA_SOURCE_STRATEGY
import com.obdalio.sociallist.NAME_POPULAR_LIST_DATA_SOURCE_STRATEGY
import com.obdalio.sociallist.NAME_SMART_LIST_DATA_SOURCE_STRATEGY
import com.obdalio.sociallist.repository.SocialListsDataSourceStrategy
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SocialListsDataSourceStrategyFactory : KoinComponent {

    /**
     * Koin's inject delegate is lazy, so each strategy is looked up the first time it is read and
     * then reused for the life of this factory.
     */
    private val myListStrategy: SocialListsDataSourceStrategy by inject(
        NAME_MY_LIST_DATA_SOURCE_STRATEGY
    )
    private val smartListStrategy: SocialListsDataSourceStrategy by inject(
        NAME_SMART_LIST_DATA_SOURCE_STRATEGY
    )
    private val followingListStrategy: SocialListsDataSourceStrategy by inject(
        NAME_FOLLOW_LIST_DATA_SOURCE_STRATEGY
    )
    private val popularListStrategy: SocialListsDataSourceStrategy by inject(
        NAME_POPULAR_LIST_DATA_SOURCE_STRATEGY
    )

    fun getStrategy(sourceId: ListResourceType): SocialListsDataSourceStrategy {
        // The when has no else branch, so a new ListResourceType value will not compile until it
        // is mapped here.
        return when (sourceId) {
            ListResourceType.MyList -> myListStrategy
            ListResourceType.SmartList -> smartListStrategy
            ListResourceType.FollowingList -> followingListStrategy
            ListResourceType.PopularList -> popularListStrategy
        }
    }
}
