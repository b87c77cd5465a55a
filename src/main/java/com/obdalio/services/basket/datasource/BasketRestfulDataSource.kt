/*
 * Deletes a store's basket through the REST service, awaiting the call and turning its response
 * into a CallResult through awaitBodyResult.
 */
package com.obdalio.services.basket.datasource

import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.services.basket.BasketService

class BasketRestfulDataSource(private val service: BasketService) : BasketDataSource {

    override suspend fun deleteBasket(storeId: String): CallResult<Unit> {
        return service.deleteBasket(storeId).awaitBodyResult()
    }

}
