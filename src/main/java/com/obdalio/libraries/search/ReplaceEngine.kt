/*
 * Declares the suspending call that swaps the product at an old SKU for a new product.
 */
package com.obdalio.libraries.search

import com.obdalio.product.ProductViewModel

interface ReplaceEngine {
    suspend fun replaceProduct(
        oldProductSku: String,
        newProductViewModel: ProductViewModel,
    )
}
