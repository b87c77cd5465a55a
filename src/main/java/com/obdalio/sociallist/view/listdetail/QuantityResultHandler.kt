package com.obdalio.sociallist.view.listdetail

import com.obdalio.base.eventbus.EventBusResult

/**
 * If it's a success it fetches the listDetail
 */
open class QuantityResultHandler(
    private val model: ListDetailScreenViewModel,
) : suspend (EventBusResult) -> Unit {
    override suspend fun invoke(result: EventBusResult) {
        // A success with any payload type triggers the fetch; other results change nothing.
        if (result is EventBusResult.Success) {
            model.fetchListDetail()
        }
    }
}
