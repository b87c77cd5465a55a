/*
 * Generic icon, title and subtitle row used by the delivery sections. Equality compares all three
 * fields, and the hash is built from the same fields, so equal rows hash alike.
 */
package com.obdalio.feature.orders.details.sections.delivery

import androidx.annotation.DrawableRes
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.R

class SimpleOrderDetailsListItemViewModel(
    @DrawableRes val itemIcon: Int,
    val itemTitle: String,
    val itemSubtitle: String,
) : ListItemViewModel {

    /**
     * Computed once at construction. An empty subtitle hides that line.
     */
    val isSubtitleVisible: Boolean = itemSubtitle.isNotEmpty()

    override val layoutId: Int = R.layout.item_order_generic

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem == this

    override fun equals(other: Any?): Boolean {
        if (other !is SimpleOrderDetailsListItemViewModel) {
            return false
        }

        return other.itemIcon == itemIcon && other.itemTitle == itemTitle && other.itemSubtitle == itemSubtitle
    }

    /**
     * Gives 31*(31*icon + title hash) + subtitle hash, matching the fields checked in equals.
     */
    override fun hashCode(): Int {
        var result = itemIcon
        result = 31 * result + itemTitle.hashCode()
        result = 31 * result + itemSubtitle.hashCode()

        return result
    }

    /**
     * Uses identity, so a rebuilt row with identical content still counts as a different item.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this
}
