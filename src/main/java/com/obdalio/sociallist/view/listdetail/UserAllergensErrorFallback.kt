package com.obdalio.sociallist.view.listdetail

import com.obdalio.services.product.data.Allergen
import kotlinx.coroutines.flow.FlowCollector

// Falls back to no allergens when loading the user's allergens fails.
internal class UserAllergensErrorFallback : suspend (FlowCollector<List<Allergen>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Allergen>>, cause: Throwable) {
        // An empty list still gives combine a value, so results show without allergen marks.
        collector.emit(listOf())
    }
}
