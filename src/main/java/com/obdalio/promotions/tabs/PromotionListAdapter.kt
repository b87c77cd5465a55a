/*
 * Uses each item's layoutId as its view type, then returns that view type as the layout to
 * inflate.
 */
package com.obdalio.promotions.tabs

import com.obdalio.uicomponent.lister.BaseListAdapter

@Suppress("UNCHECKED_CAST")
class PromotionListAdapter : BaseListAdapter<PromotionListViewModel>() {

    override fun getItemViewType(position: Int): Int {
        return getViewModel(position).layoutId
    }

    override fun obtainListItemLayoutId(viewType: Int) = viewType
}
