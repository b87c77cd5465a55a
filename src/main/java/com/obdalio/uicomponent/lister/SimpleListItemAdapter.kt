/*
 * Adapter for ListItemViewModel items that uses each item's layoutId both as its view type and as
 * its layout id.
 */
package com.obdalio.uicomponent.lister

import com.obdalio.base.core.ListItemViewModel

open class SimpleListItemAdapter<VM : ListItemViewModel> : BaseListAdapter<VM>() {

    override fun getItemViewType(position: Int) = getViewModel(position).layoutId

    override fun obtainListItemLayoutId(viewType: Int): Int = viewType
}
