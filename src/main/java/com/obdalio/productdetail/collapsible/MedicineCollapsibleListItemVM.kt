/*
 * Row model holding a url that onCanIUse opens through the view's context. Its title is always
 * empty.
 */
package com.obdalio.productdetail.collapsible

import android.view.View
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.openUrl
import com.obdalio.productdetail.R

class MedicineCollapsibleListItemVM(
    val url: String,
    isCollapsed: Boolean = false
) : CollapsibleListItemViewModel(R.layout.view_collapsible_medicine, isCollapsed) {

    override val title: String
        get() = ""

    /**
     * This is an identity check, so a new instance never matches an old one, even with the same
     * url. Any medicine row passes the contents check.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem is MedicineCollapsibleListItemVM

    fun onCanIUse(view: View) {
        view.context?.openUrl(url)
    }
}
