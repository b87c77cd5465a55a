package com.obdalio.sociallist.view.listdetail

import kotlinx.coroutines.flow.FlowCollector

/**
 * Calls cacheProductQuantity for each product in `productQuantities` on every emission.
 */
open class QuantityKeysCollector(
    private val model: ListDetailScreenViewModel,
) : FlowCollector<Int> {
    /**
     * The emitted Int is ignored; every emission re-caches all keys in productQuantities.
     */
    override suspend fun emit(value: Int) = model.productQuantities.keys.forEach(model::cacheProductQuantity)
}
