/*
 * Represents one header row in a list: it supplies the header layout id and exposes the
 * SearchListsByResultViewModel it was built with.
 */
package com.obdalio.sociallist.view.searchlistsbylabel

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.sociallist.R

class SearchListByResultHeaderViewModel(
    val searchListsByResultViewModel: SearchListsByResultViewModel,
) : ListItemViewModel {

    override val layoutId: Int
        get() = R.layout.fragment_search_by_label_result_header

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        // Only the type is checked, so any two header instances count as the same item.
        return newItem is SearchListByResultHeaderViewModel
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        // Always false, so the contents are never treated as unchanged, even when compared with
        // the same instance.
        return false
    }
}
