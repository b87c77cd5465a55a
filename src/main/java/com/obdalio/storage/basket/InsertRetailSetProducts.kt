/*
 * Stores retail-set products one at a time through updateProductQuantity, surcharges included.
 */
package com.obdalio.storage.basket

suspend fun LocalBasketDataSourceImpl.insertRetailSetProducts(retailSetProducts: List<LocalBasketItem.Product>) {
    for (product in retailSetProducts) {
        updateProductQuantity(product)
    }
}
