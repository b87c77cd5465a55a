/*
 * Row model for a titled nutrition section built from a list of ProductNutritionInformation
 * entries.
 */
package com.obdalio.productdetail.collapsible

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.productdetail.R
import com.obdalio.services.product.data.extended.ProductNutritionInformation

class NutritionCollapsibleListItemVM(
    override val title: String,
    val info: List<ProductNutritionInformation>,
    isCollapsed: Boolean = true
) : CollapsibleListItemViewModel(R.layout.view_collapsible_nutrition, isCollapsed) {

    override fun isSameItemAs(newItem: ListItemViewModel) = newItem is NutritionCollapsibleListItemVM

    /**
     * The info lists compare element by element in order, so a reordered list counts as changed.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem is NutritionCollapsibleListItemVM && title == newItem.title && info == newItem.info
}
