/*
 * Shows the signed-in user's most relevant order as a list cell and keeps it current. refresh()
 * cancels every job that jobManager runs, restarts tracking, then either shows the logged-out cell
 * or collects order responses from relevantRepository and asks it to fetch. Each response is sent
 * to the tracking flow and then to relevantOrderCellFactory. When the factory gives no cell, a
 * reservation is fetched, validated and turned into the cell. For an order that is ready to
 * deliver inside its delivery window, a delayed job reloads the shipping status and rebuilds the
 * cell. The relevantOrder and _relevantOrderCell fields carry state between these steps.
 */
package com.obdalio.myjumbo.cells.relevantordercell

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.jobmanager.JobManager
import com.obdalio.base.jobmanager.SimpleJob
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.libraries.checkout.checks.PreCheckoutChecks
import com.obdalio.libraries.checkout.checks.PreCheckoutValidationResult
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.analytics.MyJumboStateTracking
import com.obdalio.myjumbo.analytics.StateTrackingWrapper
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkResult
import com.obdalio.myjumbo.cells.MyJumboCellOrder
import com.obdalio.myjumbo.cells.MyJumboCellViewModel
import com.obdalio.order.relevantordercell.RelevantOrderCell
import com.obdalio.order.relevantordercell.RelevantOrderCellFactory
import com.obdalio.order.relevantordercell.TimeProvider
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.order.OrderCheckoutRepository
import com.obdalio.services.order.OrderRepository
import com.obdalio.services.order.amendorder.repository.OrderResponse
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.relevantorder.RelevantOrderRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlin.coroutines.CoroutineContext

/**
 * 30 * 60 * 1000 gives 1,800,000 milliseconds.
 */
private const val MINUTES_30 = 30.toLong() * 60.toLong() * 1000.toLong()

/**
 * 3 * 60 * 1000 gives 180,000 milliseconds, the same span as the debounce in etaDebounceJob.
 */
const val MINUTES_3 = 3.toLong() * 60.toLong() * 1000.toLong()

class MyJumboRelevantOrderCellViewModel(
    private val orderRepository: OrderRepository,
    private val myJumboStateTracking: MyJumboStateTracking,
    private val relevantOrderCellFactory: RelevantOrderCellFactory,
    private val orderCheckoutRepository: OrderCheckoutRepository,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val accountDao: AccountDao,
    private val configurationDao: JumboConfigurationDao,
    private val timeProvider: TimeProvider,
    private val relevantRepository: RelevantOrderRepository,
    private val preCheckoutChecks: PreCheckoutChecks,
    private val jobManager: JobManager,
    private val testCoroutineContext: CoroutineContext? = null
) : CoroutineBaseViewModel(), NavigationCommander, MyJumboCellViewModel {

    override val order = MyJumboCellOrder.ORDER

    // Holds the last successful order, which the shipping refresh and the ETA window check both
    // read; an Idle response resets it to null.
    var relevantOrder: Order? = null

    override val navigationCommands = LiveEvent<NavigationCommand>()

    private val _relevantOrderCell = MutableLiveData<RelevantOrderCell>()
    // A StateFlow that starts with Unit, so debouncing it emits that first value once 180,000 ms
    // pass with no new value.
    private val etaUpdateFlow = MutableStateFlow(Unit)
    // Has no replay or buffer, so a value emitted while nothing collects is dropped; refresh
    // starts trackingJob before anything emits.
    private val stateTrackingFlow = MutableSharedFlow<StateTrackingWrapper?>()

    override val layoutId: Int
        get() = R.layout.cell_my_jumbo_roc

    override val coroutineContext: CoroutineContext
        get() = testCoroutineContext ?: viewModelScope.coroutineContext

    val relevantOrderCell: LiveData<RelevantOrderCell>
        get() = _relevantOrderCell

    private val etaDebounceJob = SimpleJob {
        launch {
            // Runs fetchShippingStatus 3 minutes after the job starts.
            etaUpdateFlow.debounce(3 * 60 * 1000L)
                .collect {
                    fetchShippingStatus()
                }
        }
    }

    // Tracks the screen state once the configuration is available, then clears the pending state
    private val trackingJob = SimpleJob {
        launch {
            // combine emits whenever either source changes, so a pending wrapper waits until the
            // configuration is non-null.
            configurationDao.configurationRetrieved.combine(
                stateTrackingFlow
            ) { configurationRetrieved, stateTrackingWrapper ->
                configurationRetrieved?.let { stateTrackingWrapper }
            }
                .collect {
                    if (it != null) {
                        myJumboStateTracking.trackScreenState(it.relevantOrder)
                        // Emitting null makes combine yield null. A later configuration emission
                        // then does not track the same wrapper a second time.
                        stateTrackingFlow.emit(null)
                    }
                }
        }
    }

    private val relevantOrderResponseJob = SimpleJob {
        launch {
            relevantRepository.orderResponse.collect {
                // Tracking is handled before the cell, because the cell handler can return early.
                handleTrackingRelevantOrderResponse(it)
                handleRelevantOrderResponse(it)
            }
        }
    }

    private val reservationResponseJob = SimpleJob {
        launch {
            // collectLatest cancels any validation still running when a newer reservation result
            // arrives.
            orderCheckoutRepository.reservation.collectLatest {
                try {
                    if (it is NetworkResult.Success) {
                        val result = preCheckoutChecks.validate()
                        updateRoc(reservation = it.data, preCheckoutValidationResult = result)
                        // Collection stops after the first Success or Error; any other result
                        // leaves the job waiting.
                        cancelReservationCollection()
                    } else if (it is NetworkResult.Error) {
                        val errorCell = relevantOrderCellFactory.createErrorRelevantOrderCell()
                        _relevantOrderCell.value = errorCell
                        cancelReservationCollection()
                    }
                } catch (exception: Exception) {
                    val errorCell = relevantOrderCellFactory.createErrorRelevantOrderCell()
                    _relevantOrderCell.value = errorCell
                    // The exception is wrapped under a fixed message so that these failures group
                    // together in crash reports.
                    firebaseCrashlytics.recordException(Throwable("TIMESLOT_FAILURE", exception))
                    cancelReservationCollection()
                }
            }
        }
    }

    private fun collectTrackingData() {
        jobManager.startNewJob(trackingJob)
    }

    fun refresh() {
        // Stops the ETA, reservation and response collectors from any earlier refresh so that none
        // of them run twice.
        jobManager.cancelAll()
        collectTrackingData()
        if (accountDao.isLoggedIn) {
            launch {
                // The response collector is started before the fetch is requested in the same
                // coroutine.
                jobManager.startNewJob(relevantOrderResponseJob)
                relevantRepository.fetchRelevantOrder()
            }
        } else {
            _relevantOrderCell.value =
                RelevantOrderCell.LoggedOut
            launch {
                // A logged-out screen is tracked with no order.
                stateTrackingFlow.emit(StateTrackingWrapper(null))
            }
        }
    }

    private fun handleTrackingRelevantOrderResponse(relevantOrderResponse: OrderResponse) {
        // Success tracks its order and FetchAdditionalData tracks no order; any other response
        // emits null, which the tracking collector ignores.
        val trackingData = when (relevantOrderResponse) {
            is OrderResponse.Success -> StateTrackingWrapper(relevantOrderResponse.order)
            OrderResponse.FetchAdditionalData -> StateTrackingWrapper(null)
            else -> null
        }
        launch { stateTrackingFlow.emit(trackingData) }
    }

    private fun handleRelevantOrderResponse(relevantOrderResponse: OrderResponse) {
        // Success stores the order and, like Idle and the other states, returns once the factory
        // builds a cell. Error always shows the error cell. Any case the factory cannot build
        // falls through to the reservation fetch.
        when (relevantOrderResponse) {
            is OrderResponse.Success -> {
                updateRelevantOrder(relevantOrderResponse.order)
                if (updateRoc(
                        relevantOrderResponse
                    )
                ) {
                    return
                }
            }
            is OrderResponse.Error -> {
                val errorCell = relevantOrderCellFactory.createErrorRelevantOrderCell()
                _relevantOrderCell.value = errorCell
                return
            }
            else -> {
                if (relevantOrderResponse == OrderResponse.Idle) relevantOrder = null
                if (updateRoc(
                        relevantOrderResponse
                    )
                ) {
                    return
                }
            }
        }

        // This is reached only when no cell was built; the collector is started before
        // fetchReservation so it can receive the result.
        jobManager.startNewJob(reservationResponseJob)
        launch {
            orderCheckoutRepository.fetchReservation()
        }
    }

    private fun updateRelevantOrder(relevantOrder: Order) {
        this.relevantOrder = relevantOrder
        // Each new order re-checks whether the delayed shipping refresh should run.
        scheduleETAUpdateIfNeeded()
    }

    private fun updateRoc(
        relevantOrderResponse: OrderResponse? = null,
        reservation: TimeSlot? = null,
        preCheckoutValidationResult: PreCheckoutValidationResult? = null
    ): Boolean {
        // Returns true only when the factory builds a cell, which is then posted; a null from the
        // factory leaves the current cell unchanged.
        return relevantOrderCellFactory.createRelevantOrderCell(
            relevantOrderResponse, reservation, preCheckoutValidationResult
        )?.let {
            _relevantOrderCell.value = it
            true
        }.orFalse()
    }

    private fun scheduleETAUpdateIfNeeded() {
        // With no stored order, the ETA job is neither started nor cancelled.
        relevantOrder?.let {
            if (it.status == Order.OrderStatus.READY_TO_DELIVER && shouldUpdateETA()) {
                startETAUpdateDebounce()
            } else {
                jobManager.cancelJob(etaDebounceJob)
            }
        }
    }

    private fun startETAUpdateDebounce() {
        jobManager.startNewJob(etaDebounceJob)
    }

    private suspend fun fetchShippingStatus() {
        val relevantOrder = relevantOrder ?: return
        // The cell shows Loading while the shipping status request runs.
        _relevantOrderCell.value = RelevantOrderCell.Loading
        val result = orderRepository.getShippingStatus(relevantOrder.id)
        (result as? CallResult.Success)?.value?.let { shippingStatus ->
            val updatedShipping = relevantOrder.shipping?.copy(shippingStatus.message)
            val updatedOrder = relevantOrder.copy(shipping = updatedShipping)
            updateAfterShippingFetch(updatedOrder)
        }
        (result as? CallResult.Failure)?.exception?.let { exception ->
            FirebaseCrashlytics.getInstance().recordException(exception)
            // On failure the unchanged order is rendered again, so the cell leaves the Loading
            // state.
            updateAfterShippingFetch(relevantOrder)
        }
    }

    private fun updateAfterShippingFetch(updatedOrder: Order) {
        // The cell is rebuilt first, then updateRelevantOrder hands etaDebounceJob back to
        // jobManager. This lets the refresh repeat while the order stays in the window.
        updateRoc(OrderResponse.Success(updatedOrder, false))
        updateRelevantOrder(updatedOrder)
    }

    // ETA updates run from 30 minutes before until 30 minutes after the delivery window
    private fun shouldUpdateETA(): Boolean {
        return relevantOrder?.delivery?.let { delivery ->
            val startETA = delivery.startDateTime - 30 * 60 * 1000L
            val endETA = delivery.endDateTime + 30 * 60 * 1000L
            // Example: a delivery from 12:00 to 13:00 qualifies only strictly between 11:30 and
            // 13:30. Both comparisons use > so each boundary instant itself returns false. An
            // order with no delivery also returns false.
            val now = timeProvider.currentTimeInMillis
            (now - startETA > 0 && endETA - now > 0)
        } ?: false
    }

    fun onRocCtaAction() {
        val cell = _relevantOrderCell.value
        // Does nothing when no cell has been posted yet.
        cell?.let { navigate(it.ctaAction) }
    }

    fun onRocClickAction() {
        val cell = _relevantOrderCell.value
        // A missing cell or config counts as no reload. In that case the click action, if one is
        // set, is used for navigation.
        val shouldRefresh =
            cell?.config?.shouldTriggerReload.orFalse()

        if (shouldRefresh) refresh()
        else _relevantOrderCell.value?.cellClickAction?.let { navigate(it) }
    }

    fun cancelReservationCollection() {
        jobManager.cancelJob(reservationResponseJob)
    }


    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        // Identity comparison means list diffing treats only this same instance as an unchanged
        // item.
        return newItem === this
    }

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem === this
    }
}
