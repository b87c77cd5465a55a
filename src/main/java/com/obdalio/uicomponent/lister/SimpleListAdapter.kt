/*
 * Adapter that turns each view type into a layout id through the supplied getListItemId function.
 */
package com.obdalio.uicomponent.lister

import com.obdalio.base.core.BaseViewModel

class SimpleListAdapter<VM : BaseViewModel>(private val getListItemId: (viewType: Int) -> Int) : BaseListAdapter<VM>() {

    override fun obtainListItemLayoutId(viewType: Int): Int = getListItemId(viewType)
}
