/*
 * Product callback that ignores the product it receives and does nothing.
 */
package com.obdalio.uicompose.product

object ProductListItemNoOpProductA : (ProductItem) -> Unit {
    override fun invoke(product: ProductItem) {}
}
