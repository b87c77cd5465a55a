/*
 * Promotion callback that takes a sku and a promotion and does nothing.
 */
package com.obdalio.uicompose.product

object ProductListItemNoOpPromotion : (String, ProductItem.Promotion) -> Unit {
    override fun invoke(sku: String, promotion: ProductItem.Promotion) {}
}
