/*
 * Loads one order's details, turns them into list section view models, and exposes them with the
 * order's date and number through LiveData. The sections and this view model share one event bus
 * from a Koin scope. After the first successful load, a lazily started coroutine listens on that
 * bus and reacts to cancel and button-click events. Loading and cancelling both run under the
 * loader, show an error layout for network failures other than age checks, and log the outcome
 * remotely. onCleared cancels the subscriptions and closes the shared scope.
 */
package com.obdalio.feature.orders.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.core.Text
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.eventbus.SubscriptionManager
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.feature.orders.OrderNavigation
import com.obdalio.feature.orders.details.analytics.OrderDetailsScreenTracking
import com.obdalio.feature.orders.details.monitoring.CancelOrderLog
import com.obdalio.feature.orders.details.monitoring.OrderDetailsLog
import com.obdalio.feature.orders.details.sections.OrderDetailsExpandableViewModel
import com.obdalio.feature.orders.details.sections.OrderDetailsFactory
import com.obdalio.feature.orders.details.sections.title.TitleSection
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.services.order.OrderRepository
import com.obdalio.services.order.analytics.OrderScreenTracker
import com.obdalio.services.order.dto.Order
import com.obdalio.services.service.ServiceChatHelper
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class OrderDetailsViewModel(
    private val orderId: String,
    private val orderRepository: OrderRepository,
    private val orderDetailsFactory: OrderDetailsFactory,
    private val navigation: OrderNavigation,
    override val analyticsTracker: OrderDetailsScreenTracking,
    private val remoteLogger: RemoteLogger,
    private val featureToggleRepository: FeatureToggleRepository,
    serviceChatHelper: ServiceChatHelper,
) : CoroutineBaseViewModel(), NavigationCommander,
    OrderScreenTracker<OrderDetailsScreenTracking> {

    // shared scope so that the sections and this view model use the same event bus
    private val orderDetailsScope = getKoin().getOrCreateScope("order_event_bus_scope_id", named("order_event_bus_scope"))
    /**
     * The manager is built inside the shared scope, with that scope's EventBus as its parameter.
     * Its bus is the stream that sectionEventSubscription collects.
     */
    private val orderDetailsSubscriptionManager: SubscriptionManager = orderDetailsScope
        .get { parametersOf(orderDetailsScope.get<EventBus>()) }

    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    /**
     * Remembers which commanders are already registered, so a repeated load (for example after a
     * retry) does not register the same section twice. Duplicates are detected by set equality of
     * the section objects.
     */
    private val eventsSources = mutableSetOf<NavigationCommander>()

    private val _itemList = MutableLiveData<List<ListItemViewModel>>()
    private val _orderDate = MutableLiveData<String>()
    private val _orderNumber = MutableLiveData<String>()

    private val _event = SingleLiveEvent<Event>()
    val event: LiveData<Event> get() = _event

    val itemList: LiveData<List<ListItemViewModel>> get() = _itemList
    val orderDate: LiveData<String> get() = _orderDate
    val orderNumber: LiveData<String> get() = _orderNumber

    /**
     * Whether the service chat helper shows the chat button.
     */
    private val _isChatEnabled = MutableLiveData<Boolean>(serviceChatHelper.showChatButton)

    /**
     * Whether to display the chat button.
     * Requires both the service chat helper and the customer chat feature toggle.
     */
    fun isChatEnabled(): LiveData<Boolean> = _isChatEnabled.map { chatEnabled ->
        chatEnabled && featureToggleRepository.customerChatEnabled
    }

    /**
     * With LAZY start the collector does not run when the view model is constructed. It is only
     * handed to the subscription manager once an order has loaded, so section events are handled
     * only while sections exist.
     */
    private val sectionEventSubscription = launch(start = CoroutineStart.LAZY) {
        launch {
            orderDetailsSubscriptionManager.eventBus.bus
                .filterIsInstance<OrderDetailsEvent>()
                .collect { event ->
                    when (event) {
                        is OrderDetailsEvent.CancelOrder -> cancelOrder(event.orderId)
                        is OrderDetailsEvent.TrackButtonClick -> analyticsTracker.trackButtonClick(event.clickText)
                    }
                }
        }
    }

    fun loadOrderDetails() {
        // On success this subscribes to section events, fills the title and publishes the built
        // sections. On failure _itemList keeps whatever value it had before.
        launchWithLoader {
            val result = orderRepository.retrieveOrderDetails(orderId)

            // Any result that is not a Success yields null here, so the whole section block is
            // skipped.
            val orderDetails = if (result is CallResult.Success) result.value else null
            if (orderDetails != null) {
                subscribeToSectionEvent()

                setTitleSection(orderDetails)

                val list = orderDetailsFactory.buildSections(orderDetails)
                // Sections are registered as navigation sources before the list is published, so
                // their navigation commands are forwarded.
                addNavigationSources(list.filterIsInstance<NavigationCommander>())
                _itemList.value = list
            }

            val e = if (result is CallResult.Failure) result.exception else null
            // age check failures get no error layout
            if (e is NetworkException && e !is AgeCheckerException) {
                val errorLayoutData = NetworkErrorLayoutFactory.Builder()
                    .apply {
                        // Maintenance mode gets the maintenance layout with the
                        // navigate-to-maintenance action. Every other network exception gets a
                        // retry that reruns the whole load.
                        if (e is MaintenanceModeException) {
                            maintenanceModeException(e, errorViewModel.navigateToMaintenance)
                        } else {
                            mainText(0)
                            onRetry { loadOrderDetails() }
                        }
                    }
                    .build()

                errorViewModel.informError(errorLayoutData)
            }

            // Logging runs after the error handling, and it runs for both outcomes: success as
            // info, failure as an error with its exception.
            val monitoring: CallResultMonitoring = OrderDetailsLog(orderId)
            when (result) {
                is CallResult.Success -> remoteLogger.logInfo(monitoring.successMessage, attributes = monitoring.attributes)
                is CallResult.Failure -> remoteLogger.logError(monitoring.errorMessage, result.exception, monitoring.attributes)
            }
        }
    }

    private fun subscribeToSectionEvent() {
        orderDetailsSubscriptionManager.subscribeIfNeeded(sectionEventSubscription)
    }

    override fun onCleared() {
        super.onCleared()
        // Subscriptions are cancelled before the shared scope is closed. Because the scope is
        // fetched by a fixed id with getOrCreateScope, closing it lets the next screen create a
        // fresh bus.
        orderDetailsSubscriptionManager.cancelAllSubscriptions()
        orderDetailsScope.close()
    }

    /**
     * Reached from a CancelOrder event posted on the bus, or from this method's own retry. The id
     * comes from the event, not from the view model's orderId.
     */
    internal fun cancelOrder(orderId: String) {
        launchWithLoader {
            val result = orderRepository.cancelOrder(orderId)

            if (result is CallResult.Success) {
                // GoBack is sent through a SingleLiveEvent, so an observer that subscribes again
                // does not navigate back a second time.
                _event.value = Event.GoBack
            }

            val e = if (result is CallResult.Failure) result.exception else null
            // age check failures get no error layout
            if (e is NetworkException && e !is AgeCheckerException) {
                val errorLayoutData = NetworkErrorLayoutFactory.Builder()
                    .apply {
                        if (e is MaintenanceModeException) {
                            maintenanceModeException(e, errorViewModel.navigateToMaintenance)
                        } else {
                            mainText(0)
                            onRetry { cancelOrder(orderId) }
                        }
                    }
                    .build()

                errorViewModel.informError(errorLayoutData)
            }

            val monitoring: CallResultMonitoring = CancelOrderLog(orderId)
            when (result) {
                is CallResult.Success -> remoteLogger.logInfo(monitoring.successMessage, attributes = monitoring.attributes)
                is CallResult.Failure -> remoteLogger.logError(monitoring.errorMessage, result.exception, monitoring.attributes)
            }
        }
    }

    private fun setTitleSection(order: Order) {
        // The date text comes from the TitleSection helper. The order number shown is the order's
        // id.
        val deliveryDate = TitleSection.getDeliveryDate(order)
        _orderDate.value = deliveryDate
        _orderNumber.value = order.id
    }

    private fun addNavigationSources(sources: List<NavigationCommander>) {
        sources.forEach { source ->
            if (eventsSources.add(source)) {
                addNavigationSource(source)
            }
        }
    }

    fun trackCollapsableStateChange(expandableItem: OrderDetailsExpandableViewModel) {
        // A collapsed state that is still null is reported as false.
        analyticsTracker.trackCollapsableStateChange(
            expandableItem.isSectionCollapsed.value.orFalse(),
            Text.of(expandableItem.expandableItemName.titleId)
        )
    }

    fun navigateToChatSupport() {
        // Both the chat navigation and the click tracking run inside the navigate lambda with the
        // fragment it supplies. Tracking comes after the navigation call.
        navigate { fragment ->
            navigation.navigateToChatSupport(fragment.requireContext())
            analyticsTracker.trackChatClick()
        }
    }

    /**
     * One-shot events for the screen to consume; GoBack is emitted after a successful
     * cancellation.
     */
    sealed class Event {
        object GoBack : Event()
    }
}
