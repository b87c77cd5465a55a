/*
 * Shows a social list's products in a paged list, lets the user change quantities, and saves only
 * the changed ones. Each product that arrives through the pager is recorded in changedProducts
 * with its loaded quantity as both the initial and the new value. Quantity changes update that
 * record, send increment or decrement analytics and recompute updateQuantitiesEnabled.
 * updateProductsQuantities sends the differing entries to the repository, then reports the outcome
 * through the shared event bus and the events stream. closeDialog uses the same enabled flag to
 * choose between the unsaved-changes and plain close events.
 */
package com.obdalio.sociallist.view.listquantities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.eventbus.EventBusResult
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.basketlegacy.domain.data.recipes.ProductInformation
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.product.extensions.toListItemViewModel
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.lists.data.SocialListProduct
import com.obdalio.services.lists.data.SocialListProductQuantityUpdate
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.services.product.data.QuantityUnit
import com.obdalio.sociallist.tracking.ChangeQuantityAnalytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import org.koin.core.qualifier.named

class ChangeListQuantitiesViewModel(
    private val listId: String,
    private val listLocationSubtype: String,
    private val socialListsRepository: SocialListsRepository,
    private val analytics: ChangeQuantityAnalytics
) : CoroutineBaseViewModel() {

    /**
     * getOrCreateScope with a fixed scope id returns the same Koin scope to every caller using
     * that id, so the event bus resolved from it is shared rather than owned by this view model.
     */
    private val changeQuantityScope = getKoin().getOrCreateScope("change_quantity_event_bus_scope_id", named("change_quantity_event_bus_scope"))
    private val changeQuantityEventBus: EventBus = changeQuantityScope.get()

    /**
     * Keyed by product id. Only products passed through the mapping function with a non-null list
     * item id are added, so changes for other products are ignored.
     */
    private val changedProducts: HashMap<String, ProductQuantity> = hashMapOf()
    private val _updateQuantitiesEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    // Each loaded list product is mapped for display and registered for quantity tracking
    val pager: Flow<PagingData<ListItemViewModel>> =
        socialListsRepository.getProductListItemsPager(listId).map {
            it.map { socialListProduct ->
                mapProductListItemAndAddToChangedProducts(socialListProduct.id, socialListProduct)
            }
        }.cachedIn(viewModelScope).also {
            // Starts collecting the cached flow in viewModelScope, so the mapping and registration
            // of loaded pages can run without the UI collecting.
            it.launchIn(viewModelScope)
        }

    val productsLoading = MediatorLiveData<Boolean>()
    val events = SingleLiveEvent<Event>()

    val updateQuantitiesEnabled: LiveData<Boolean>
        get() = _updateQuantitiesEnabled

    fun mapProductListItemAndAddToChangedProducts(
        listItemId: String?,
        socialListProduct: SocialListProduct
    ): ListItemViewModel {
        val productListItemViewModel =
            socialListProduct.product.toListItemViewModel(
                verticalQs = true,
                defaultQSValue = socialListProduct.quantity.amount
            )

        // When a page holding this product is mapped again, the record is overwritten and any
        // unsaved new quantity is reset to the loaded amount.
        listItemId?.let {
            changedProducts[socialListProduct.product.id] =
                ProductQuantity(
                    initialQuantity = socialListProduct.quantity.amount,
                    newQuantity = socialListProduct.quantity.amount,
                    quantityOption = socialListProduct.product.quantityOption,
                    listItemId = listItemId,
                    title = socialListProduct.product.title,
                    quantityType = socialListProduct.product.quantityOption.unit
                )
        }

        return productListItemViewModel
    }

    fun onProductChangeQuantity(
        productId: String,
        newQuantity: Int,
        basketProductTrackingInfo: BasketTrackingHelper.BasketProductTrackingInfo
    ) {
        val changedProduct = changedProducts[productId] ?: return

        val quantityChangeTrackingInfo =
            ChangeQuantityAnalytics.ChangeQuantityTrackingInfo(
                productId = productId,
                quantity = newQuantity,
                previousQuantity = changedProduct.newQuantity,
                quantityType = changedProduct.quantityType,
                productName = changedProduct.title,
                basketProductExtraInfo = basketProductTrackingInfo,
                listLocationSubtype = listLocationSubtype
            )

        // previousQuantity is the last recorded new quantity, not the loaded one. An unchanged
        // value is tracked as an increment: stored 3 and new 3 calls the increment method.
        if (changedProduct.newQuantity > newQuantity) {
            analytics.trackClickOnDecrementQuantity(quantityChangeTrackingInfo)
        } else {
            analytics.trackClickOnIncrementQuantity(quantityChangeTrackingInfo)
        }

        changedProducts[productId]?.newQuantity = newQuantity

        // Checks every product, not just this one. With one product loaded at 2, changing it to 3
        // enables saving, and changing it back to 2 disables it again.
        _updateQuantitiesEnabled.value = changedProducts.any { it.value.initialQuantity != it.value.newQuantity }
    }

    fun updateProductsQuantities() {
        val productsToUpdate =
            changedProducts
                .filterValues { it.initialQuantity != it.newQuantity }
                .map {
                    SocialListProductQuantityUpdate(
                        quantity = ProductInformation.Quantity(amount = it.value.newQuantity, unit = it.value.quantityOption.unit),
                        listItemID = it.value.listItemId
                    )
                }

        // With no differing products, no request is made and no event is emitted.
        if (productsToUpdate.isNotEmpty()) {
            launchWithLoader(productsLoading) {
                val result = socialListsRepository.updateProductsQuantity(listId, productsToUpdate)
                // A success whose value is null emits nothing. A failure whose exception is not a
                // NetworkException also emits nothing.
                if (result is CallResult.Success && result.value != null) {
                    // Other holders of the shared scope receive the success through the bus, and
                    // this screen receives it through events.
                    changeQuantityEventBus.send(EventBusResult.Success)
                    events.value = Event.QuantitiesUpdatedSuccessfully
                }
                if (result is CallResult.Failure && result.exception is NetworkException) {
                    events.value = Event.QuantitiesUpdateFailed
                }
            }
        }
    }

    fun closeDialog() {
        // Uses the same flag that onProductChangeQuantity keeps, so unsaved changes are detected
        // without rescanning changedProducts.
        if (updateQuantitiesEnabled.value == true) {
            events.value = Event.ClosingScreenWithUnsavedChanges
        } else {
            events.value = Event.ScreenClosed
        }
    }

    /**
     * quantityType holds the same unit string as quantityOption.unit. It is passed to analytics as
     * given.
     */
    private class ProductQuantity(
        var initialQuantity: Int,
        var newQuantity: Int,
        val quantityOption: QuantityUnit,
        val listItemId: String,
        val title: String,
        val quantityType: String
    )

    /**
     * One-shot signals delivered to the screen through the SingleLiveEvent in events.
     */
    sealed class Event {
        object QuantitiesUpdatedSuccessfully : Event()
        object QuantitiesUpdateFailed : Event()
        object ClosingScreenWithUnsavedChanges : Event()
        object ScreenClosed : Event()
    }
}
