/*
 * Click handler that passes the product's sku and promotion to onPromotionInfoClicked; when the
 * product has no promotion, it does nothing.
 */
package com.obdalio.uicompose.product

class ProductListItemPromotionInfoClick(
    private val product: ProductItem,
    private val onPromotionInfoClicked: (String, ProductItem.Promotion) -> Unit
) : () -> Unit {
    override fun invoke() {
        product.promotion?.let { onPromotionInfoClicked(product.sku, it) }
    }
}
