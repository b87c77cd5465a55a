/*
 * Builds the order details products section. A factory turns ordered, not-delivered and
 * substituted products into rows, and the header count is set right after construction.
 */
package com.obdalio.feature.orders.details.sections.products

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.details.sections.OrderDetailsSection
import com.obdalio.order.getProductCount
import com.obdalio.order.getReplacedProductCount
import com.obdalio.services.order.dto.Order

class ProductsSection(
    private val collapsibleProductsFactory: CollapsibleProductsFactory
) : OrderDetailsSection {

    override fun build(order: Order): ListItemViewModel {
        return ProductsListItemViewModel(
            expandableSectionItems = getProductViewModels(order)
        ).apply {
            // run makes the order the receiver of the count extensions. For example, 5 products
            // and 2 replaced ones give a count of 7.
            order.run { updateProductCount(getProductCount().plus(getReplacedProductCount())) }
        }
    }

    /**
     * The factory receives all three product lists and decides how they are grouped and collapsed.
     */
    private fun getProductViewModels(order: Order) = collapsibleProductsFactory.buildCollapsibleProductsList(
        products = order.orderProducts,
        notDeliveredProducts = order.notDeliveredProducts,
        substitutedProducts = order.substitutedProducts
    )

}
