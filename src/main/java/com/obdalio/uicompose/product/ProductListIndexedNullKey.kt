/*
 * Always returns a null key, but reads items[index] first, so an index outside items throws.
 */
package com.obdalio.uicompose.product

class ProductListIndexedNullKey(
    private val items: List<ProductItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        @Suppress("UNUSED_VARIABLE") val item = items[index]

        return null
    }
}
