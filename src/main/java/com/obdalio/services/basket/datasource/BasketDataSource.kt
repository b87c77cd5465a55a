/*
 * Declares the basket operation that each backend source must provide.
 */
package com.obdalio.services.basket.datasource

import com.obdalio.network.core.CallResult

interface BasketDataSource {

    suspend fun deleteBasket(storeId: String): CallResult<Unit>

}
