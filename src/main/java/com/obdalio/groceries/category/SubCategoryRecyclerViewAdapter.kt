/*
 * Works like the main category adapter, but every CategoryItemViewModel row uses the sub category
 * layout.
 */
package com.obdalio.groceries.category

import com.obdalio.groceries.R
import com.obdalio.uicomponent.lister.BaseListAdapter

class SubCategoryRecyclerViewAdapter : BaseListAdapter<CategoryItemViewModel>() {

    override fun obtainListItemLayoutId(viewType: Int): Int {
        return R.layout.listitem_sub_category
    }

}
