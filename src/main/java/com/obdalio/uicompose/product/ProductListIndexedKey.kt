package com.obdalio.uicompose.product

/**
 * Turns an index-and-item key selector into an index-only one.
 */
class ProductListIndexedKey(
    private val key: (Int, ProductItem) -> Any?,
    private val items: List<ProductItem>
) : (Int) -> Any? {
    /**
     * The index must lie within items, or items[index] throws.
     */
    override fun invoke(index: Int): Any? {
        return key.invoke(index, items[index])
    }
}
