/*
 * List item model for a product category header. Its identity depends only on the title, while its
 * contents also compare the action type. A click passes the action's type and the category to the
 * action's callback.
 */
package com.obdalio.uicomponent.views.product.categoryheader

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R

class CategoryHeaderViewModel(
    title: Text?,
    val category: String? = null,
    val action: CategoryHeaderAction? = null,
) : ListItemViewModel {

    /**
     * A null title falls back to the localized label for the "other" category.
     */
    val title = title ?: Text.of(R.string.product_list_category_header_other)

    override val layoutId: Int = com.obdalio.uicomponent.R.layout.listitem_product_category_header

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem is CategoryHeaderViewModel && title == newItem.title
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        // A same-titled header is bound again when its action changes, as a new sorting gives one.
        return newItem is CategoryHeaderViewModel && action?.type == newItem.action?.type
    }

    /**
     * Equality and hashCode use only the title, as isSameItemAs does, so headers that differ only
     * in category or action are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is CategoryHeaderViewModel && isSameItemAs(other)
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "CategoryHeader $title"
    }

    /**
     * Does nothing when no action is set; the category passed on may be null.
     */
    fun onActionClick() {
        action?.action?.invoke(action.type, category)
    }

}
