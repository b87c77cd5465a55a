/*
 * Runs OrderValidatorImpl against a reflective AmendOrderRepository proxy and records the events
 * it emits for one validation. The proxy returns the given validation result and exposes a shared
 * state flow of order responses. On retrieveDetails the proxy sets that flow to a successful
 * pickup order, and the job manager starts each job at once on the caller. A collector launched on
 * the unconfined dispatcher subscribes before validation starts, so emissions during the run are
 * captured. The tests expect Loading followed by Continue, a spending-limit warning, or Error.
 */
package com.obdalio.order.validator

import com.obdalio.base.jobmanager.JobManager
import com.obdalio.base.jobmanager.SimpleJob
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.network.core.ValidateOrderException
import com.obdalio.network.model.SpendingLimit
import com.obdalio.network.model.ValidateOrderErrorData
import com.obdalio.services.order.amendorder.repository.AmendOrderRepository
import com.obdalio.services.order.amendorder.repository.OrderResponse
import com.obdalio.services.order.dto.Order
import com.obdalio.services.product.data.Price
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.coroutines.CoroutineContext

/** What validating an (amended) order leads to: continue, a spending-limit warning, or an error. */
class OrderValidatorImplTest {

    /**
     * Shared by the proxy's getOrderResponse and retrieveDetails; it stays Loading until details
     * are retrieved.
     */
    private val orderResponse = MutableStateFlow<OrderResponse>(OrderResponse.Loading)

    /**
     * Unlisted methods answer Unit and getOrder answers null, so only the listed names carry
     * behaviour.
     */
    private fun repository(validation: CallResult<Unit>) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AmendOrderRepository::class.java)) { _, method, _ ->
        when (method.name) {
            "getOrder" -> null
            "getOrderResponse" -> orderResponse
            "validateOrder" -> validation
            "retrieveDetails" -> { orderResponse.value = OrderResponse.Success(Order(id = "O-1", type = Order.OrderType.PICKUP), false); Unit }
            else -> Unit
        }
    } as AmendOrderRepository

    private val jobs = object : JobManager {
        // Calls the job's creator straight away instead of scheduling it, so the work runs inside
        // startOrderValidation.
        override fun startNewJob(simpleJob: SimpleJob) { simpleJob.jobCreator() }
        override fun cancelJob(simpleJob: SimpleJob) = Unit
        override fun cancelAll() = Unit
    }

    /** The events of one validation; OrderValidatorImpl is internal to the app module, so it is built through its constructor. */
    private fun validate(validation: CallResult<Unit>): List<OrderValidator.Event> = runBlocking {
        // Looked up by name with its five parameter types; both Koin scopes are passed as null,
        // and Unconfined is the coroutine context.
        val validator = Class.forName("com.obdalio.order.validator.OrderValidatorImpl").getConstructor(
            AmendOrderRepository::class.java, JobManager::class.java, org.koin.core.scope.Scope::class.java, org.koin.core.scope.Scope::class.java, CoroutineContext::class.java,
        ).newInstance(repository(validation), jobs, null, null, Dispatchers.Unconfined) as OrderValidator
        val events = mutableListOf<OrderValidator.Event>()
        // Launched on Unconfined so the collector subscribes at once, before validation starts on
        // the next line.
        val collecting = launch(Dispatchers.Unconfined) { validator.event.collect { events += it } }
        validator.startOrderValidation()
        // runBlocking waits for its child coroutines, so the collector must be cancelled to let it
        // return the list.
        collecting.cancel()
        events
    }

    /**
     * Wraps the error data in a ValidateOrderException inside a failed CallResult.
     */
    private fun invalid(data: ValidateOrderErrorData) = CallResult.Failure(ValidateOrderException(data, "invalid"))

    @Test
    fun `a valid order continues once its details are back`() {
        assertEquals(listOf(OrderValidator.Event.Loading, OrderValidator.Event.Continue), validate(CallResult.Success(Unit)))
    }

    @Test
    fun `an order over the spending limit warns with the excess`() {
        assertEquals(
            listOf(OrderValidator.Event.Loading, OrderValidator.Event.SpendingLimitSurpassed(Price("EUR", 1250).formattedString)),
            validate(invalid(ValidateOrderErrorData(spendingLimit = SpendingLimit(1250)))),
        )
    }

    @Test
    fun `an invalid order without a known reason, or a failed call, is an error`() {
        // A spending limit of 0 is not taken as a reason, so it ends in Error just like a plain
        // network failure.
        assertEquals(listOf(OrderValidator.Event.Loading, OrderValidator.Event.Error), validate(invalid(ValidateOrderErrorData(spendingLimit = SpendingLimit(0)))))
        assertEquals(listOf(OrderValidator.Event.Loading, OrderValidator.Event.Error), validate(CallResult.Failure(NetworkException(ErrorCode.UNKNOWN))))
    }
}
