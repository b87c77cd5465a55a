/*
 * Maps the order products it is given to item view models for the list, and reports Continue in
 * two ways: as a one-shot LiveData event for its own screen and on an event bus from a shared Koin
 * scope. The list stays empty until start is called.
 */
package com.obdalio.feature.checkout.amendorder.unavailableproducts

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.extensions.NonNullLiveData
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.services.order.dto.OrderProduct
import kotlinx.coroutines.launch
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class UnavailableProductsViewModel(val unavailableProducts: List<OrderProduct>) :
    CoroutineBaseViewModel() {
    /**
     * The scope is looked up by a fixed id, so every instance and any other holder of that id
     * reach the same scope and bus.
     */
    private val unavailableProductsScope: Scope = getKoin().getOrCreateScope(
        "amend_order_unavailable_event_bus_scope",
        named("amend_order_unavailable_event_bus")
    )
    private val unavailableProductsEventBus: EventBus = unavailableProductsScope.get()

    sealed class UnavailableProductsResult {
        object Continue : UnavailableProductsResult()
    }

    val events = SingleLiveEvent<UnavailableProductsResult>()

    private val _listItems = NonNullMutableLiveData<List<UnavailableProductItemViewModel>>(emptyList())
    fun getListItems(): NonNullLiveData<List<UnavailableProductItemViewModel>> = _listItems

    fun start() {
        populateList()
    }

    private fun populateList() {
        _listItems.value = unavailableProducts.map { it.toUnavailableItem() }
    }

    fun onContinueClicked() {
        events.value = UnavailableProductsResult.Continue

        // The bus send runs in a coroutine, so it completes after the LiveData event has already
        // been set.
        launch {
            unavailableProductsEventBus.send(UnavailableProductsResult.Continue)
        }
    }
}
