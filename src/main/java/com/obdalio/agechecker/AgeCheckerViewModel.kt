/*
 * Runs the age-restriction check for a basket and reports the outcome to two audiences. The
 * check's result is either passed in or fetched from AgeCheckerRepository, then stored, and a
 * one-shot AgeCheckerEvent tells the screen whether to navigate to validation, continue
 * unrestricted or show an error. The screen then calls the notify methods, which send an
 * AgeCheckerFlowResult over an event bus taken from a Koin scope looked up by a fixed id. Removing
 * restricted products waits for the shopping list's sync result before it reports completion or
 * cancellation.
 */
package com.obdalio.agechecker

import androidx.lifecycle.viewModelScope
import com.obdalio.agechecker.monitoring.AgeCheckerLog
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.network.model.RestrictedProduct
import com.obdalio.network.model.ValidateBasketResult
import com.obdalio.services.agechecker.AgeCheckerRepository
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.product.models.awaitIn
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.storage.basket.LocalBasketItem
import kotlinx.coroutines.launch
import org.koin.core.qualifier.named

class AgeCheckerViewModel(
    private val ageCheckerRepository: AgeCheckerRepository,
    private val shoppingListRepository: ShoppingListRepository,
    internal val trackingHelper: AgeCheckerTrackingHelper,
    private val remoteLogger: RemoteLogger
) : CoroutineBaseViewModel() {

    /**
     * One-shot outcomes the screen observes through getAgeCheckerEvent; Error carries the
     * failure's exception when there is one.
     */
    sealed class AgeCheckerEvent {
        object NavigateToValidation : AgeCheckerEvent()

        object NotRestricted : AgeCheckerEvent()

        object Cancelled : AgeCheckerEvent()

        object Completed : AgeCheckerEvent()

        data class Error(val throwable: Throwable? = null) : AgeCheckerEvent()
    }

    // Shared scope holding the event bus that reports the age checker flow result
    private val ageCheckerScope =
        getKoin().getOrCreateScope("age_checker_event_bus_scope_id", named("age_checker_event_bus_scope"))
    /**
     * getOrCreateScope returns the existing scope for the same id, so every holder of that scope
     * resolves the bus from it.
     */
    private val ageCheckerEventBus: EventBus = ageCheckerScope.get()

    /**
     * Stays null until validateBasketResult runs, so getRestrictedProducts returns an empty list
     * before then.
     */
    private var validateBasketResult: ValidateBasketResult? = null

    private val ageCheckerEvent = SingleLiveEvent<AgeCheckerEvent>()
    fun getAgeCheckerEvent(): SingleLiveEvent<AgeCheckerEvent> = ageCheckerEvent

    fun getRestrictedProducts(): List<RestrictedProduct> {
        return validateBasketResult?.restrictedProducts ?: emptyList()
    }

    private var validationStarted = false

    /**
     * A result that is already known skips the network check. Only the first call runs, so a
     * fragment recreated on a configuration change does not start the validation again.
     */
    fun startUserValidation(validateBasketResult: ValidateBasketResult?, fulfillmentType: FulfillmentType?) {
        if (validationStarted) return
        validationStarted = true
        if (validateBasketResult != null) {
            validateBasketResult(validateBasketResult)
        } else {
            verifyIfUserRestrictedFor18PlusProducts(fulfillmentType)
        }
    }

    // Checks whether the user is allowed to buy age-restricted products
    private fun verifyIfUserRestrictedFor18PlusProducts(fulfillmentType: FulfillmentType?) {
        viewModelScope.launch {
            val result = ageCheckerRepository.verifyIfUserRestrictedFor18PlusProducts(fulfillmentType)
            (result as? CallResult.Success)?.let { success ->
                success.value?.let { validateBasketResult(it) } ?: notifyError()
            }

            (result as? CallResult.Failure)?.let { notifyError(it.exception) }

            // Logging runs after the event is emitted, for Success and Failure alike.
            val monitoring: CallResultMonitoring = AgeCheckerLog()
            when (result) {
                is CallResult.Success ->
                    remoteLogger.logInfo(message = monitoring.successMessage, attributes = monitoring.attributes)
                is CallResult.Failure ->
                    remoteLogger.logError(monitoring.errorMessage, result.exception, monitoring.attributes)
            }
        }
    }

    private fun validateBasketResult(validateBasketResult: ValidateBasketResult) {
        this.validateBasketResult = validateBasketResult
        when {
            // A restricted basket with no listed products becomes an error instead of navigation:
            // for example, restricted = true with restrictedProducts = null gives an empty list
            // and Error(null).
            validateBasketResult.restricted && getRestrictedProducts().isEmpty() -> notifyError()
            validateBasketResult.restricted -> ageCheckerEvent.value = AgeCheckerEvent.NavigateToValidation
            else -> ageCheckerEvent.value = AgeCheckerEvent.NotRestricted
        }
    }

    private fun notifyError(throwable: Throwable? = null) {
        // Setting value directly relies on being called on the main thread, which viewModelScope's
        // default dispatcher provides here.
        ageCheckerEvent.value = AgeCheckerEvent.Error(throwable)
    }

    fun notifyNotRestricted() {
        ageCheckerEventBus.send(AgeCheckerFlowResult.NotRestricted)
    }

    fun notifyCancelled(restrictedProducts: List<RestrictedProduct>? = null) {
        ageCheckerEventBus.send(AgeCheckerFlowResult.Cancelled(restrictedProducts))
    }

    fun notifyProductsRemoved() {
        // Sends the restricted products stored at the moment of the call, not a copy taken when
        // removal started.
        ageCheckerEventBus.send(AgeCheckerFlowResult.RestrictedProductsRemoved(getRestrictedProducts()))
    }

    fun removeRestrictedProducts() {
        val restrictedProducts = getRestrictedProducts()

        val skusList = restrictedProducts.map { it.sku }
        // SKUs with no basket item, or whose item is not a Product, are skipped for tracking but
        // stay in skusList and are still passed to removeProducts.
        val productsToRemove = skusList.mapNotNull { shoppingListRepository.findItem(it) }
        .filterIsInstance<LocalBasketItem.Product>()

        launch {
            // The sync listener is registered before removeProducts runs, so it is in place before
            // the removal can produce a result.
            shoppingListRepository.syncResult.awaitIn(
                scope = viewModelScope,
                onSuccess = {
                    productsToRemove.forEach {
                        trackingHelper.trackRemovedProductFromBasket(it)
                    }
                    ageCheckerEvent.postValue(AgeCheckerEvent.Completed)
                    notifyProductsRemoved()
                },
                onFailure = {
                    ageCheckerEvent.postValue(AgeCheckerEvent.Cancelled)
                    notifyCancelled(getRestrictedProducts())
                }
            )

            shoppingListRepository.removeProducts(skusList)
        }
    }
}
