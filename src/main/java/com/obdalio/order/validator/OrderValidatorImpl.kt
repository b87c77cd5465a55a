/*
 * Validates the repository's current order and turns the outcome into events on a shared flow that
 * the UI collects. Each validation failure either emits an event to open the age-checker or
 * unavailable-products screen, or ends the flow with a spending-limit warning or an error. For the
 * two screens, a subscription is started on an event bus taken from a Koin scope, and the screen's
 * answer triggers a new validation. A successful validation starts observing the repository's
 * order responses and requests the order details; that response then produces Continue, Error or
 * Cancelled. The scopes, buses, the age flag and the three job-manager jobs are shared between
 * these steps.
 */
package com.obdalio.order.validator

import com.obdalio.agechecker.AgeCheckerFlowResult
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.jobmanager.JobManager
import com.obdalio.base.jobmanager.SimpleJob
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.network.core.ValidateOrderException
import com.obdalio.network.model.ErrorProduct
import com.obdalio.network.model.RestrictedProduct
import com.obdalio.network.model.SpendingLimit
import com.obdalio.network.model.ValidateBasketResult
import com.obdalio.order.validator.unavailableproducts.UnavailableProduct
import com.obdalio.order.validator.unavailableproducts.UnavailableProductsResult
import com.obdalio.order.validator.unavailableproducts.toUnavailableProduct
import com.obdalio.services.order.amendorder.repository.AmendOrderRepository
import com.obdalio.services.order.amendorder.repository.OrderResponse
import com.obdalio.services.product.data.Price
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class OrderValidatorImpl(
    private val amendOrderRepository: AmendOrderRepository,
    private val jobManager: JobManager,
    private val ageCheckerTestScope: Scope? = null,
    private val unavailableProductsTestScope: Scope? = null,
    context: CoroutineContext = Dispatchers.Main
) : OrderValidator, CoroutineScope, KoinComponent {

    /**
     * The SupervisorJob keeps a failing child coroutine from cancelling the scope's other launched
     * coroutines.
     */
    override val coroutineContext: CoroutineContext = context + SupervisorJob()

    private var ageCheckerScope: Scope? = null

    private var ageCheckerEventBus: EventBus? = null

    private var unavailableProductsScope: Scope? = null

    private var unavailableProductsEventBus: EventBus? = null

    /**
     * Set only when the age checker reports NotRestricted and cleared only by cancel(), so
     * restricted-product detection is skipped for the rest of the session.
     */
    private var ageValidated = false

    /**
     * The bus is read when the job's coroutine launches, so subscribeToAgeCheckerResult assigns it
     * first; if it is still null, the safe-call chain skips collect and the coroutine ends at
     * once.
     */
    private val ageCheckerSubscriptionJob: SimpleJob = SimpleJob {
        launch {
            ageCheckerEventBus?.bus?.filterIsInstance<AgeCheckerFlowResult>()?.collect { event ->
                when (event) {
                    is AgeCheckerFlowResult.RestrictedProductsRemoved -> validateOrder()
                    AgeCheckerFlowResult.NotRestricted -> {
                        ageValidated = true
                        validateOrder()
                    }
                    is AgeCheckerFlowResult.Cancelled -> notifyCancelled()
                }
            }
        }
    }

    private val unavailableProductsSubscriptionJob: SimpleJob = SimpleJob {
        launch {
            unavailableProductsEventBus?.bus?.filterIsInstance<UnavailableProductsResult>()?.collect { event ->
                when (event) {
                    is UnavailableProductsResult.Continue -> {
                        // The event carries the products the user agreed to drop before the order
                        // is validated again.
                        removeUnavailableProductsAndValidateOrder(event.unavailableProducts)
                    }
                    UnavailableProductsResult.GoBack -> notifyCancelled()
                }
            }
        }
    }

    /**
     * With no replay, an event emitted while nothing collects is dropped, not buffered.
     */
    private val _event = MutableSharedFlow<OrderValidator.Event>()

    override val event: SharedFlow<OrderValidator.Event> = _event.asSharedFlow()

    private val orderCollectionJob: SimpleJob = SimpleJob {
        launch {
            // drop(1) ignores the first value delivered on collection, so only a later response
            // decides the outcome; any other response type is ignored.
            amendOrderRepository.orderResponse.drop(1).collect { response ->
                when (response) {
                    is OrderResponse.Success -> notifyContinue()
                    is OrderResponse.Error -> notifyError()
                    OrderResponse.Idle -> notifyCancelled()
                    else -> Unit
                }
            }
        }
    }

    override fun startOrderValidation() {
        emitEvent(OrderValidator.Event.Loading)
        validateOrder()
    }

    /**
     * Besides resetting the age flag and closing the age-checker and unavailable-products scopes
     * and buses, this cancels every job held by the job manager.
     */
    override fun cancel() {
        ageValidated = false
        ageCheckerScope?.close()
        ageCheckerEventBus?.close()
        unavailableProductsScope?.close()
        unavailableProductsEventBus?.close()
        jobManager.cancelAll()
    }

    /**
     * Unlike cancel(), this stops only the three subscriptions and leaves the scopes and buses
     * open.
     */
    private fun cancelJobs() {
        jobManager.cancelJob(orderCollectionJob)
        jobManager.cancelJob(ageCheckerSubscriptionJob)
        jobManager.cancelJob(unavailableProductsSubscriptionJob)
    }

    private fun subscribeToAgeCheckerResult() {
        // A supplied test scope takes precedence; otherwise the fixed id makes getOrCreateScope
        // return the same scope on every call.
        ageCheckerScope = ageCheckerTestScope ?: getKoin().getOrCreateScope(
            "age_checker_event_bus_scope_id",
            named("age_checker_event_bus_scope")
        )
        ageCheckerEventBus = ageCheckerScope?.get()
        jobManager.startNewJob(ageCheckerSubscriptionJob)
    }

    private fun subscribeToUnavailableProductsResult() {
        unavailableProductsScope = unavailableProductsTestScope ?: getKoin().getOrCreateScope(
            "unavailable_products_warning_event_bus_scope_id",
            named("unavailable_products_warning_event_bus_scope")
        )
        unavailableProductsEventBus = unavailableProductsScope?.get()
        jobManager.startNewJob(unavailableProductsSubscriptionJob)
    }

    private fun emitEvent(event: OrderValidator.Event) {
        launch {
            _event.emit(event)
        }
    }

    private fun validateOrder() {
        launch {
            // Detection is requested only when age is unconfirmed and the order does not already
            // report restricted products. With ageValidated false and a null order, orFalse yields
            // false, so the flag is true; with restricted products present, or after
            // NotRestricted, it is false.
            val detectRestrictedProducts = !ageValidated && !amendOrderRepository.order?.containsRestrictedProducts.orFalse()
            val result = amendOrderRepository.validateOrder(detectRestrictedProducts)
            (result as? CallResult.Success)?.value?.run {
                jobManager.startNewJob(orderCollectionJob)
                retrieveOrderDetails()
            }

            ((result as? CallResult.Failure)?.exception as? NetworkException)?.run {
                when (this) {
                    is ValidateOrderException -> handleValidateOrderException(this)
                    else -> notifyError()
                }
            }
        }
    }

    private fun handleValidateOrderException(exception: ValidateOrderException) {
        val ageRestrictedProducts = exception.data.ageRestrictedProducts
        val unavailableProducts = exception.data.unavailableProducts
        val spendingLimit = exception.data.spendingLimit
        // The checks run in order and only the first match acts. If an order has both
        // age-restricted and unavailable products, only the age checker opens; the unavailable
        // products surface on the validation that follows.
        when {
            !ageRestrictedProducts.isNullOrEmpty() -> {
                navigateToAgeChecker(ageRestrictedProducts)
            }
            !unavailableProducts.isNullOrEmpty() -> {
                navigateToUnavailableProductsWarning(unavailableProducts)
            }
            // An excess of zero or below does not count as surpassed and falls through to the
            // error branch.
            spendingLimit != null && spendingLimit.excess > 0 -> {
                showSpendingLimitSurpassedWarning(spendingLimit)
            }
            else -> {
                notifyError()
            }
        }
    }

    private fun navigateToAgeChecker(restrictedProducts: List<ErrorProduct>) {
        // The bus subscription is started before the navigation event is emitted, so the checker
        // screen's answer has a collector.
        subscribeToAgeCheckerResult()
        emitEvent(
            OrderValidator.Event.NavigateToAgeChecker(
                ValidateBasketResult(
                    restrictedProducts =
                    restrictedProducts.map { product ->
                        RestrictedProduct(
                            sku = product.sku,
                            name = product.name,
                            quantity = product.quantity.amount
                        )
                    },
                    restricted = true
                )
            )
        )
    }

    private fun navigateToUnavailableProductsWarning(unavailableProducts: List<ErrorProduct>) {
        subscribeToUnavailableProductsResult()
        emitEvent(OrderValidator.Event.NavigateToUnavailableProductsWarning(unavailableProducts.map { it.toUnavailableProduct() }))
    }

    /**
     * The spending limit ends validation: subscriptions stop and the excess is shown formatted as
     * a euro price.
     */
    private fun showSpendingLimitSurpassedWarning(spendingLimit: SpendingLimit) {
        cancelJobs()
        emitEvent(
            OrderValidator.Event.SpendingLimitSurpassed(
                Price("EUR", spendingLimit.excess).formattedString
            )
        )
    }

    private fun removeUnavailableProductsAndValidateOrder(unavailableProducts: List<UnavailableProduct>) {
        launch {
            // Products are removed by sku before validateOrder launches a new validation, so that
            // validation sees the reduced order.
            amendOrderRepository.removeProducts(unavailableProducts.map { it.sku })
            validateOrder()
        }
    }

    private fun retrieveOrderDetails() {
        launch {
            amendOrderRepository.retrieveDetails()
        }
    }

    /**
     * Each terminal outcome (Continue, Error, Cancelled) first cancels the subscriptions, so later
     * bus or order-response events cannot emit a second outcome.
     */
    private fun notifyContinue() {
        cancelJobs()
        emitEvent(OrderValidator.Event.Continue)
    }

    private fun notifyError() {
        cancelJobs()
        emitEvent(OrderValidator.Event.Error)
    }

    private fun notifyCancelled() {
        cancelJobs()
        emitEvent(OrderValidator.Event.Cancelled)
    }
}
