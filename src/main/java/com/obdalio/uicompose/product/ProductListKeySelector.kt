/*
 * Key selector that uses each item's sku as its list key and ignores the index.
 */
package com.obdalio.uicompose.product

object ProductListKeySelector : (Int, ProductItem) -> Any? {
    override fun invoke(index: Int, item: ProductItem): Any? {
        return item.sku
    }
}
