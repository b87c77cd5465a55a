/*
 * Switches the app between basket and amend-order modes, saving the choice and exposing the active
 * mode as a state flow and a replayed lifecycle stream. Construction and both enable methods go
 * through switchMode. It cancels the previous repository and collector, starts the new one, saves
 * its mode, then launches a collector that emits Stop and Start and copies the repository's values
 * into _currentAppMode.
 */
package com.obdalio.services.shoppingmode

import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.configuration.preferences.JumboSharedPreferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ShoppingModeManagerImpl(
    private val jumboSharedPreferences: JumboSharedPreferences,
    private val amendOrderRepository: AppModeRepository,
    private val basketRepository: AppModeRepository,
    private val storeIdProvider: StoreIdProvider,
    private val remoteLogger: RemoteLogger,
    context: CoroutineContext = Dispatchers.IO,
) : ShoppingModeManager, CoroutineScope {

    /**
     * Cancelled on every switch so the replaced mode's collector cannot overwrite _currentAppMode.
     */
    private var activeModeJob: Job? = null
    private var activeRepository: AppModeRepository? = null

    /**
     * SupervisorJob keeps one failed collector from cancelling the scope used by later switches.
     */
    override val coroutineContext: CoroutineContext = context + SupervisorJob()

    /**
     * replay = 1 gives late subscribers the most recent Start or Stop event.
     */
    private val _lifecycle = MutableSharedFlow<AppModeLifecycle>(replay = 1)

    override val appModeLifecycle: SharedFlow<AppModeLifecycle> = _lifecycle.asSharedFlow()

    /**
     * Not completed while the initializer below runs, so construction emits no Stop and never
     * reads _currentAppMode before it is assigned. Collectors wait for it before writing values.
     */
    private val initialised = CompletableDeferred<Unit>()

    /**
     * The initial value comes from switchMode, which also launches the collector for the saved
     * mode.
     */
    internal val _currentAppMode: MutableStateFlow<AppMode<*>> = MutableStateFlow(
        when (Mode.getByValue(jumboSharedPreferences.appMode)) {
            Mode.BASKET -> startBasket()
            Mode.AMEND -> startAmendOrder()
        }
    )

    override val currentAppMode: StateFlow<AppMode<*>>
        get() = _currentAppMode

    init {
        initialised.complete(Unit)
    }

    override fun enableAmendOrderMode(orderId: String) {
        jumboSharedPreferences.apply {
            retrieveAmendOriginalProductsForFirstTime = true
            this.orderId = orderId
        }
        startAmendOrder()
    }

    /**
     * Clears every amend-order preference before the basket starts.
     */
    override fun enableBasketMode() {
        jumboSharedPreferences.apply {
            orderId = null
            retrieveAmendOriginalProductsForFirstTime = false
            amendOrderModeBasketImported = false
            hasSeenAmendOrderExceedingPopup = false
        }
        startBasket()
    }

    private fun startAmendOrder(): AppMode<*> {
        // The store id follows the amend order's store, or becomes null when the value is not
        // AmendOrder.
        return switchMode(amendOrderRepository) { appMode ->
            storeIdProvider.setOrderStoreId(
                (appMode as? AppMode.AmendOrder)?.data?.order?.storeId)
        }
    }

    private fun startBasket(): AppMode<*> {
        return switchMode(basketRepository) {
            storeIdProvider.setOrderStoreId(null)
        }
    }

    private fun switchMode(
        stateRepository: AppModeRepository,
        onAppModeChanged: (AppMode<*>) -> Unit,
    ): AppMode<*> {
        activeRepository?.cancelMode()
        activeRepository = stateRepository

        activeModeJob?.cancel()

        // The value is read right away so the mode can be saved and returned before collection
        // begins.
        val startedFlow = stateRepository.startMode()
        val startedAppMode = startedFlow.value.toAppMode()

        // Saved as the enum ordinal, which Mode.getByValue reads back at the next construction.
        jumboSharedPreferences.appMode = startedAppMode.mode.ordinal
        remoteLogger.syncUserContext()

        // During construction _currentAppMode is not yet assigned, so there is no previous mode to
        // stop.
        val previousAppMode = if (initialised.isCompleted) _currentAppMode.value else null
        activeModeJob = launch {
            // The previous mode is only stopped once construction has finished
            if (previousAppMode != null) {
                _lifecycle.emit(AppModeLifecycle.Stop(previousAppMode))
            }

            _lifecycle.emit(AppModeLifecycle.Start(startedAppMode))

            startedFlow.map {
                // Runs for every emitted value, including the first, so the store id stays in
                // step.
                it.toAppMode().apply(onAppModeChanged)
            }.collectLatest {
                // collectLatest drops a value still waiting here if a newer one arrives.
                initialised.await()
                _currentAppMode.value = it
            }
        }

        return startedAppMode
    }

    internal fun AppModeData.toAppMode(): AppMode<out AppModeData> {
        return when (this) {
            is AmendOrderStateData -> AppMode.AmendOrder(this)
            NoStateData -> AppMode.Basket
        }
    }
}
