/*
 * Inserts one product row and its surcharges, each surcharge linked to the new row id.
 */
package com.obdalio.storage.basket

suspend fun LocalBasketDataSourceImpl.updateProductQuantity(
    localBasketProduct: LocalBasketItem.Product,
) {
    val productId = appDatabase.basketDao().insertItem(localBasketProduct.toLocalBasketItemEntity())

    for (surcharge in localBasketProduct.surcharges) {
        appDatabase.basketDao().insertItemSurcharge(surcharge.toLocalBasketItemSurcharge(productId.toInt()))
    }
}
