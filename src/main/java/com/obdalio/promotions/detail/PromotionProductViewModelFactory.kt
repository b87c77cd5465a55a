/*
 * Builds list item view models for promotion detail products, tagged with the location type "promo
 * detail". Product view models also get their assistance tool disabled, and other item types are
 * returned as built.
 */
package com.obdalio.promotions.detail

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.product.ProductViewModel
import com.obdalio.product.extensions.toListItemViewModel
import com.obdalio.services.product.data.ProductListItem

object PromotionProductViewModelFactory : (ProductListItem) -> ListItemViewModel {
    override fun invoke(product: ProductListItem): ListItemViewModel {
        return product.toListItemViewModel(
            locationType = "promo detail"
        ).also { if (it is ProductViewModel) it.productAssistanceTool.disable() }
    }
}
