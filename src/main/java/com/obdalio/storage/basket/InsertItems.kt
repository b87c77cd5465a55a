/*
 * Stores products with their surcharges, then passes vague-term items to updateVagueTerms.
 */
package com.obdalio.storage.basket

suspend fun LocalBasketDataSourceImpl.insertItems(localBasketItems: List<LocalBasketItem>) {
    val localBasketItemProducts = localBasketItems.getAllProductItems()

    for (product in localBasketItemProducts) {
        val productId = appDatabase.basketDao().insertItem(product.toLocalBasketItemEntity())

        for (surcharge in product.surcharges) {
            // Each surcharge is keyed to the id returned by insertItem, so the product row must be
            // written first.
            appDatabase.basketDao().insertItemSurcharge(surcharge.toLocalBasketItemSurcharge(productId.toInt()))
        }
    }

    val localBasketItemVagueTerms = localBasketItems.getAllVagueTermItems()

    updateVagueTerms(localBasketItemVagueTerms)
}
