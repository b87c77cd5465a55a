/*
 * Defines what search code needs from a result kind: touch events, a paging adapter, a count
 * string and a hint string. getSearcher is the factory that picks the implementation from a
 * SearchType.
 */
package com.obdalio.search

import android.content.Context
import android.content.res.Resources
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.uicomponent.lister.BasePagingListAdapter

internal interface Searcher {
    fun getOnTouchEvent(): LiveEvent<ListItemViewModel>
    fun getAdapter(): BasePagingListAdapter<ListItemViewModel>
    fun getQuantityString(resources: Resources, count: Int): String
    fun getSearchHintString(resources: Resources): String

    companion object {
        fun getSearcher(
            searchOption: SearchType, searchOperationsHandler: SearchOperationsHandler,
            navigation: SearchNavigation, context: Context
        ): Searcher {
            return when (searchOption) {
                // The handler must be a ProductSearchOperationsHandler here, or the cast throws
                // ClassCastException. The RECIPES branch ignores the handler, navigation and
                // context.
                SearchType.PRODUCTS -> ProductSearcher(
                    searchOperationsHandler as ProductSearchOperationsHandler,
                    navigation,
                    context
                )
                SearchType.RECIPES -> RecipeSearcher()
            }
        }
    }
}
