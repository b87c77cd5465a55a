/*
 * Holds the state and actions for the order overview screen. loadOrders turns a Pager of orders
 * into a paged list of OrderItemViewModel rows with separators between them. The screen reports
 * loading, empty and error results back through the setters, and reads loading, empty and
 * chat-button state as LiveData. onOrderSelected stores a first-load size on the constructor
 * pagingSource, and the next paging source that the Pager creates takes that size over. The empty
 * state's buttons start a timeslot reservation whose success arrives on a scoped event bus, or
 * they open online ordering.
 */
package com.obdalio.feature.orders.overview

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenResumed
import androidx.navigation.fragment.findNavController
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.core.Text
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.eventbus.EventBusResult
import com.obdalio.base.extensions.openUrl
import com.obdalio.feature.orders.OrderNavigation
import com.obdalio.feature.orders.overview.analytics.OrderOverviewScreenTracking
import com.obdalio.feature.orders.overview.paging.OrderOverviewPagingSource
import com.obdalio.feature.orders.overview.paging.OrderOverviewSeparatorCreator
import com.obdalio.libraries.l10n.R
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.client.NetworkState
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.order.analytics.OrderScreenTracker
import com.obdalio.services.order.dto.Order
import com.obdalio.services.service.ServiceChatHelper
import com.obdalio.services.store.Store
import com.obdalio.uicomponent.views.empty.EmptyStateButton
import com.obdalio.uicomponent.views.empty.EmptyStateData
import com.obdalio.uicomponent.views.empty.EmptyStateViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class OrderOverviewViewModel(
    override val analyticsTracker: OrderOverviewScreenTracking,
    private val pagingSource: OrderOverviewPagingSource,
    private val resources: Resources,
    private val orderNavigation: OrderNavigation,
    private val separatorCreator: OrderOverviewSeparatorCreator,
    private val featureToggleRepository: FeatureToggleRepository,
    serviceChatHelper: ServiceChatHelper,
) : CoroutineBaseViewModel(), NavigationCommander,
    OrderScreenTracker<OrderOverviewScreenTracking> {

    /**
     * getOrCreateScope returns the existing Koin scope with this id if there is one, so every
     * holder of this id shares one scope and its EventBus. onCleared closes the scope.
     */
    private val emptyOrderSlotReservationScope =
        getKoin().getOrCreateScope(
            "empty_orders_reservation_bus_scope_id",
            named("empty_orders_reservation_bus_scope")
        )
    private val emptyOrderSlotReservationEventBus: EventBus = emptyOrderSlotReservationScope.get()

    override val navigationCommands = LiveEvent<NavigationCommand>()

    /**
     * The job that waits for a successful reservation. It is cancelled before a new one starts, so
     * at most one waiter runs at a time.
     */
    private var reservationResultJob: Job? = null

    private val _isLoading = MutableLiveData<Boolean>()

    fun isLoading(): LiveData<Boolean> = _isLoading

    /**
     * The value is read from showChatButton once, when the ViewModel is built.
     */
    private val _isChatEnabled = MutableLiveData(serviceChatHelper.showChatButton)

    /**
     * Chat is enabled only when the chat button may be shown and the customer chat toggle is on.
     */
    fun isChatEnabled(): LiveData<Boolean> = _isChatEnabled.map {
        // The toggle is read each time the source emits, and each call to isChatEnabled returns a
        // new mapped LiveData.
        it && featureToggleRepository.customerChatEnabled
    }

    /**
     * The lazy injection passes this data as a parameter on first access. Its primary button
     * starts the reservation flow and its secondary button opens online ordering.
     */
    val emptyStateViewModel: EmptyStateViewModel by inject {
        parametersOf(
            EmptyStateData(
                text = Text.of(R.string.empty_orders_content),
                animationId = com.obdalio.libraries.resources.R.raw.animation_empty_orders,
                button = EmptyStateButton(
                    label = Text.of(R.string.empty_orders_start_ordering),
                    onClick = {
                        startReservationFlow()
                    }
                ),
                header = Text.of(R.string.empty_orders_title),
                secondaryButton = EmptyStateButton(
                    label = Text.of(R.string.empty_orders_online_ordering),
                    onClick = {
                        onNavigateToOnlineOrdering()
                    }
                )
            )
        )
    }

    private val _isEmpty = MutableLiveData(false)

    val isEmpty: LiveData<Boolean>
        get() = _isEmpty

    /**
     * Each call builds a new Pager. cachedIn keeps the mapped pages in viewModelScope, so
     * collectors that arrive again, such as after a configuration change, get the loaded pages
     * instead of loading them again.
     */
    fun loadOrders(): Flow<PagingData<ListItemViewModel>> {
        return getOrdersResultFlow()
            .map { pagingData ->
                pagingData.map { order ->
                    OrderItemViewModel(
                        order = order,
                        resources = resources
                    )
                }
            }
            .map { viewModelPagingData ->
                viewModelPagingData.insertSeparators { before: ListItemViewModel?, after: ListItemViewModel? ->
                    separatorCreator.createSeparators(before as? OrderItemViewModel, after as? OrderItemViewModel)
                }
            }
            .cachedIn(viewModelScope)
    }

    /**
     * Keeps the screen's LiveData and the empty-state view in step with the same flag.
     */
    fun setListState(isEmpty: Boolean) {
        _isEmpty.value = isEmpty

        emptyStateViewModel.updateState(isEmpty)
    }

    fun setLoadingState(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    /**
     * The local errorViewModel shadows the inherited one, so the inherited property is reached
     * through this@OrderOverviewViewModel. The retry button calls the caller's retry lambda.
     */
    fun setErrorState(error: Throwable, retry: () -> Unit) {
        val errorViewModel = NetworkErrorLayoutFactory
            .Builder()
            .maintenanceModeException(
                NetworkState.error(error),
                this@OrderOverviewViewModel.errorViewModel.navigateToMaintenance
            )
            .onRetry { retry() }
            .build()
        this@OrderOverviewViewModel.errorViewModel.informError(errorViewModel)
    }

    fun onOrderSelected(
        orderId: String,
        timeSlot: TimeSlot?,
        address: Address?,
        store: Store?,
        orderDeliveryTime: String,
        position: Int
    ) {
        // The tracking call happens before the first-load size changes and before navigation.
        analyticsTracker.trackOpenOrderDetails(orderDeliveryTime)

        /**
         * Update how many items the pager loads on its first load, so the selected order is included.
         */
        pagingSource.loadSizeOnFirstLoad = calculateLoadSizeForPosition(position)

        navigate {
            orderNavigation.navigateToOrderDetails(
                navController = it.findNavController(),
                orderId = orderId,
                timeSlot = timeSlot,
                address = address,
                store = store
            )
        }
    }

    /**
     * Rounds position up to a multiple of the page size. For example, 20 gives (20 + 14) / 15 = 2,
     * so 30. An input of 15 gives 15, and 0 gives 0.
     */
    private fun calculateLoadSizeForPosition(position: Int): Int {
        val loadPosition = ((position + ORDERS_PAGE_SIZE - 1) / ORDERS_PAGE_SIZE) * ORDERS_PAGE_SIZE
        return loadPosition
    }

    private fun startReservationFlow() {
        // The result listener is set up before the reservation screen opens, so it is already
        // waiting when a result is posted.
        navigate {
            // Navigate back once a reservation has succeeded
            reservationResultJob?.cancel()
            reservationResultJob = launch {
                emptyOrderSlotReservationEventBus.bus
                    .filterIsInstance<EventBusResult>()
                    .first { result -> result is EventBusResult.Success }
                // navigateUp waits until the fragment is resumed again, which means after the user
                // returns from the reservation screen.
                it.lifecycle.whenResumed {
                    it.findNavController().navigateUp()
                }
            }

            // The tracking name is the button's own label, resolved from resources.
            val trackingName = it.resources.getString(R.string.empty_orders_start_ordering)
            analyticsTracker.trackEmptyStateButton(trackingName)

            orderNavigation.navigateToReserveTimeslot(
                context = it.requireContext(),
                previousSlot = null,
                entrySource = "mijn bestellingen"
            )
        }
    }

    /**
     * The click is tracked first, and then the URL from resources is opened.
     */
    fun onNavigateToOnlineOrdering() {
        navigate {
            val trackingName = it.resources.getString(R.string.empty_orders_online_ordering)
            analyticsTracker.trackEmptyStateButton(trackingName)
            val url = it.resources.getString(R.string.empty_orders_online_ordering_url)
            it.openUrl(url)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Closing the Koin scope releases the event bus that startReservationFlow listens on.
        emptyOrderSlotReservationScope.close()
    }

    private fun getOrdersResultFlow(): Flow<PagingData<Order>> {
        // The first load takes one page of 15. The next page is fetched when the list comes within
        // 2 items of the loaded edge. No placeholders stand in for items that are not yet loaded.
        return Pager(
            config = PagingConfig(
                pageSize = ORDERS_PAGE_SIZE,
                prefetchDistance = PREFETCH_DISTANCE,
                enablePlaceholders = false,
                initialLoadSize = ORDERS_PAGE_SIZE
            ),
            pagingSourceFactory = {
                // A new paging source is taken each time the factory runs, as a used one cannot be
                // loaded again. It takes over the first load size that onOrderSelected set.
                get<OrderOverviewPagingSource>().apply {
                    // The pager never loads the constructor pagingSource. It only carries
                    // loadSizeOnFirstLoad from onOrderSelected to the next source that is created.
                    loadSizeOnFirstLoad = pagingSource.loadSizeOnFirstLoad
                    // Clearing the value means the override applies to one created source only.
                    // Later refreshes use the default initial size.
                    pagingSource.loadSizeOnFirstLoad = null
                }
            }
        ).flow
    }

    fun navigateToChatSupport() {
        navigate {
            // Navigation runs first, and then the chat click is tracked.
            orderNavigation.navigateToChatSupport(context = it.requireContext())
            analyticsTracker.trackChatClick()
        }
    }

    companion object {
        /**
         * Page size shared by the PagingConfig and the rounding in calculateLoadSizeForPosition.
         */
        const val ORDERS_PAGE_SIZE = 15
        const val PREFETCH_DISTANCE = 2
    }
}
