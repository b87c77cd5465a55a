/*
 * Gives every row the main category layout, whatever its view type, for the shared list adapter
 * base.
 */
package com.obdalio.groceries.category

import com.obdalio.groceries.R
import com.obdalio.uicomponent.lister.BaseListAdapter

class CategoryRecyclerViewAdapter : BaseListAdapter<CategoryItemViewModel>() {
    override fun obtainListItemLayoutId(viewType: Int): Int {
        return R.layout.listitem_main_category
    }
}
