/*
 * Turns the toViewStateHolder extension into a function object that converts a pair of search
 * filters and an Int into a FilterViewStateHolder.
 */
package com.obdalio.sociallist.view.listdetail

import com.obdalio.services.product.data.SearchFilter
import com.obdalio.services.product.extensions.toViewStateHolder
import com.obdalio.uicomponent.filter.FilterViewStateHolder

private object FilterViewStateHolderMapper : Function1<Pair<List<SearchFilter>, Int>, FilterViewStateHolder> {
    override fun invoke(pair: Pair<List<SearchFilter>, Int>): FilterViewStateHolder {
        return pair.toViewStateHolder()
    }
}
