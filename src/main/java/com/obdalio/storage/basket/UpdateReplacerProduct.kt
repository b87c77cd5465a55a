/*
 * Inserts a product with its marked flag overridden, then its surcharges linked to the row id
 * insertItem returns.
 */
package com.obdalio.storage.basket

suspend fun LocalBasketDataSourceImpl.updateReplacerProduct(
    localBasketProduct: LocalBasketItem.Product,
    marked: Boolean,
) {
    val localBasketItemEntity = localBasketProduct.toLocalBasketItemEntity()
    // The caller's marked value replaces whatever the product mapping set.
    val updatedLocalBasketItemEntity = localBasketItemEntity.copy(marked = marked)

    val productId = appDatabase.basketDao().insertItem(updatedLocalBasketItemEntity)

    for (surcharge in localBasketProduct.surcharges) {
        appDatabase.basketDao().insertItemSurcharge(surcharge.toLocalBasketItemSurcharge(productId.toInt()))
    }
}
