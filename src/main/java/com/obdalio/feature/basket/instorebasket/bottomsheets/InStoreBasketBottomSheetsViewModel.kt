/*
 * Holds one event stream that the basket's bottom sheets share, carrying either a chosen sorting
 * type or a request to clear the basket.
 */
package com.obdalio.feature.basket.instorebasket.bottomsheets

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.services.basket.SortingType

class InStoreBasketBottomSheetsViewModel : CoroutineBaseViewModel() {
    val events = SingleLiveEvent<BottomSheetsEvent>()

    sealed class BottomSheetsEvent {
        data class ChangeSorting(val type: SortingType) : BottomSheetsEvent()
        object ClearBasket : BottomSheetsEvent()
    }
}
