/*
 * Turns the unavailable products into item view models for the dialog's list and reports the
 * user's choice in two ways. The choice goes to an event bus and then to the result event that the
 * fragment observes in order to dismiss. The bus comes from a Koin scope with a fixed id, and
 * getOrCreateScope returns the existing scope when one is open, so instances can reach the same
 * bus.
 */
package com.obdalio.order.validator.unavailableproducts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.view.SingleLiveEvent
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class UnavailableProductsWarningViewModel(
    val unavailableProductsData: UnavailableProductsData
) : CoroutineBaseViewModel() {
    private val unavailableProductWarningScope: Scope = getKoin().getOrCreateScope(
        "unavailable_products_warning_event_bus_scope_id",
        named("unavailable_products_warning_event_bus_scope")
    )
    private val unavailableProductWarningEventBus: EventBus =
        unavailableProductWarningScope.get()

    /**
     * The mapping runs once at construction and the list is never changed afterwards.
     */
    private val _itemList = MutableLiveData(unavailableProductsData.unavailableProducts.map {
        it.toUnavailableItemViewModel()
    })
    val itemList = _itemList as LiveData<List<UnavailableProductItemViewModel>>

    val result = SingleLiveEvent<UnavailableProductsResult>()

    fun onContinue() {
        UnavailableProductsResult.Continue(unavailableProductsData.unavailableProducts).let {
            // The bus is sent the result before result is set, which starts the dialog's
            // dismissal.
            unavailableProductWarningEventBus.send(it)
            result.value = it
        }
    }

    fun onGoBack() {
        // GoBack carries no products, unlike Continue, which passes on the full list it was given.
        UnavailableProductsResult.GoBack.let {
            unavailableProductWarningEventBus.send(it)
            result.value = it
        }
    }
}
