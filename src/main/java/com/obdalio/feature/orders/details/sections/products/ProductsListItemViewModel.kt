/*
 * Is the header item of the expandable products section. It carries the product rows it reveals
 * and exposes a product count as LiveData. The count reads 0 until updateProductCount sets it.
 */
package com.obdalio.feature.orders.details.sections.products

import androidx.lifecycle.LiveData
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.feature.orders.R
import com.obdalio.feature.orders.details.sections.OrderDetailsExpandableItemName
import com.obdalio.feature.orders.details.sections.OrderDetailsExpandableViewModel
import com.obdalio.uicomponent.interfaces.ItemClickable

class ProductsListItemViewModel(
    override val expandableSectionItems: List<ListItemViewModel>
) : OrderDetailsExpandableViewModel(), ItemClickable {

    override val layoutId: Int = R.layout.item_order_products

    private val _productCount = NonNullMutableLiveData(0)
    val productCount: LiveData<Int> = _productCount

    override val expandableItemName: OrderDetailsExpandableItemName = OrderDetailsExpandableItemName.PRODUCTS

    /**
     * The differ treats any two instances as equal in identity and contents. Count changes reach
     * the layout through productCount instead.
     */
    override fun isSameItemAs(newItem: ListItemViewModel) = newItem is ProductsListItemViewModel

    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem is ProductsListItemViewModel

    fun updateProductCount(count: Int) {
        _productCount.value = count
    }
}
