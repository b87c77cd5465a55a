/*
 * Mutable in-memory holder for one order; null means none is stored.
 */
package com.eldevex.jumboclient.mvvm.model.datasource.local

import com.obdalio.basketlegacy.domain.data.ecommerce.Order

data class RelevantOrderDAO(
    var relevantOrder: Order? = null
)
