package com.obdalio.shoppingmode.manager

import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.core.AppModeData
import com.obdalio.network.core.AppModeRepository
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.order.amendorder.repository.AmendOrderRepository
import com.obdalio.shoppingmode.AppMode
import com.obdalio.shoppingmode.AppModeLifecycle
import com.obdalio.shoppingmode.Mode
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

/**
 * Defaults to Dispatchers.IO, so mode collectors and lifecycle emits run there.
 */
class ShoppingModeManagerImpl(
    private val jumboSharedPreferences: JumboSharedPreferences,
    private val amendOrderRepository: AmendOrderRepository,
    private val basketRepository: BasketRepository,
    context: CoroutineContext = Dispatchers.IO,
): ShoppingModeManager, CoroutineScope {

    /**
     * Currently active mode job, used to cancel and switch modes.
     */
    private var activeModeJob: Job? = null

    /**
     * Currently active mode's repository, cancel mode in [enableAmendOrderMode] and [enableBasketMode]
     * when this is not null.
     */
    private var activeRepository: AppModeRepository<*>? = null

    /**
     * SupervisorJob keeps one failing mode job from cancelling the scope and every later switch.
     */
    override val coroutineContext = context.plus(SupervisorJob())

    /**
     * replay = 1 lets late collectors receive the latest Start or Stop.
     */
    private val _lifecycle = MutableSharedFlow<AppModeLifecycle>(replay = 1)
    override val appModeLifecycle: SharedFlow<AppModeLifecycle> = _lifecycle.asSharedFlow()

    private val _currentAppMode: MutableStateFlow<AppMode<*>>
    override val currentAppMode: StateFlow<AppMode<*>>
        get() = _currentAppMode

    /**
     * Completed once _currentAppMode is assigned. switchMode checks it before touching that
     * property, and collectors wait for it before writing values.
     */
    private val initialised = CompletableDeferred<Unit>()

    init {
        /**
         * Initiate the lifecycle for the state set in the [JumboSharedPreferences.appMode]
         * This kicks of the first [AppModeLifecycle.Start] and keeps updating [currentAppMode]
         * on every change in the repository until [enableAmendOrderMode] or [enableBasketMode] is called
         */
        val mode = when (Mode.getByValue(jumboSharedPreferences.appMode)) {
            // switchMode runs here before _currentAppMode exists. It relies on the fields declared
            // above being initialised first.
            Mode.BASKET -> startBasket()
            Mode.AMEND -> startAmendOrder()
        }
        _currentAppMode = MutableStateFlow<AppMode<*>>(mode)
        initialised.complete(Unit)
    }

    override fun enableAmendOrderMode(orderId: String) {
        // Written before startAmendOrder, so its startMode call runs after the new orderId is
        // stored.
        jumboSharedPreferences.retrieveAmendOriginalProductsForFirstTime = true
        jumboSharedPreferences.orderId = orderId
        startAmendOrder()
    }

    override fun enableBasketMode() {
        // Clears every amend-related preference before returning to the basket.
        jumboSharedPreferences.orderId = null
        jumboSharedPreferences.retrieveAmendOriginalProductsForFirstTime = false
        jumboSharedPreferences.amendOrderModeBasketImported = false
        jumboSharedPreferences.hasSeenAmendOrderExceedingPopup = false
        startBasket()
    }

    private fun startAmendOrder() = switchMode(amendOrderRepository) { AppMode.AmendOrder(it) }
    private fun startBasket() = switchMode(basketRepository) { AppMode.Basket }

    private fun <T : AppModeData> switchMode(stateRepository: AppModeRepository<T>,
                                             function: (T) -> AppMode<T>): AppMode<*> {
        // Also runs when the same repository is restarted, e.g. enabling amend mode again for
        // another order.
        activeRepository?.cancelMode()
        activeRepository = stateRepository

        // Stops the old collector so it can no longer write the previous repository's values into
        // _currentAppMode.
        activeModeJob?.cancel()

        // The current value builds the returned mode; later values keep currentAppMode updated.
        val freshStateData = stateRepository.startMode()
        val mode: AppMode<T> = function(freshStateData.value)

        // Persists the ordinal, so reordering Mode entries changes how stored values are read.
        jumboSharedPreferences.appMode = mode.mode.ordinal

        // Read before launching, so a construction-time switch emits no Stop and Stop carries the
        // previous mode.
        val previousAppMode = if (initialised.isCompleted) _currentAppMode.value else null
        activeModeJob = launch {
            if (previousAppMode != null) _lifecycle.emit(AppModeLifecycle.Stop(previousAppMode))
            _lifecycle.emit(AppModeLifecycle.Start(mode))
            // Basket always maps to the same object, so the StateFlow drops repeats. Each amend
            // state makes a new instance and is emitted.
            freshStateData
                    .map { function(it) }
                    .collectLatest {
                        initialised.await()
                        _currentAppMode.value = it
                    }
        }
        // Only init uses this value, as the initial state; the enable methods ignore it.
        return mode
    }
}
